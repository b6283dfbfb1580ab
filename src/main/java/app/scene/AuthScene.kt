/*
 * Defines the authentication scenes and maps incoming scene strings onto them, accepting each
 * scene's own value as well as the request codes rq_video_auth and rq_real_auth.
 */
package app.scene

/**
 * 认证场景枚举
 */
enum class AuthScene(val value: String) {
    FD_BIO_ONLY("fdbioonly"),

    FV_BIO_ONLY("fvbioonly"),

    /**
     * 人脸
     */
    RP_BIO_ONLY("RPBioOnly"),

    /**
     * 无绑定状态
     */
    UNBIND_IO_ONLY("unbindioonly");


    companion object {
        /**
         * 根据 scene 字符串获取认证场景，未知值默认为 FV_BIO_ONLY
         */
        @JvmStatic
        fun of(scene: String?):AuthScene{
            // Matching is exact and case-sensitive, so "rpbioonly" or null falls to the default.
            return when(scene){
                "rq_video_auth"-> FV_BIO_ONLY
                "rq_real_auth"-> RP_BIO_ONLY
                "fdbioonly" -> FD_BIO_ONLY
                "fvbioonly" -> FV_BIO_ONLY
                "RPBioOnly" -> RP_BIO_ONLY
                "unbindioonly" -> UNBIND_IO_ONLY
                else -> FV_BIO_ONLY
            }
        }
    }
}

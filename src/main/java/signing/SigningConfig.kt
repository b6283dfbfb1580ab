package signing

/**
 * 签名信息
 *
 */
data class SigningConfig(

    /**
     * 签名版本
     */
    var version: Int = 1,

    /**
     * 签名使用的密钥
     */
    var key: String = "",

    /**
     * 是否进行签名校验
     */
    var verifySign: Boolean = false,

    ) {
}

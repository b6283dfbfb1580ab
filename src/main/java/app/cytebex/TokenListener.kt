package app.cytebex

/**
 * onError has an empty default body, so implementers may skip it; onResult and onSdkError must be
 * overridden.
 */
interface TokenListener {
    /**
     * 当出现错误时，调用此方法
     *
     * @param msg     错误描述
     * @param source  来源
     */
    fun onError(code: Int, msg: String, action: String, source: String) {
    }


    /**
     * 返回获取结果
     *
     * @param success   是否成功
     * @param error     错误描述
     * @param token     设备指纹
     * @param source    来源
     */
    fun onResult(
        success: Boolean,
        code: Int,
        error: String,
        token: String,
        cost: Int,
        source: String
    )

    fun onSdkError(
        success: Boolean,
        code: Int,
        sdkCode: Int,
        error: String,
        tryCount: Int,
        cost: Int,
        sdkCost: Int,
        source: String
    )
}

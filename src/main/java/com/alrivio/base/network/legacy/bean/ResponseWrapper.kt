/*
 * Mutable response envelope; unlike ResultBean, it also carries a token, and its code defaults to
 * zero.
 */
package com.alrivio.base.network.legacy.bean

import androidx.annotation.Keep

/**
 * 请求结果默认数据格式
 */
@Keep
class ResponseWrapper<T> {
    var error: String? = null
    var token: String? = null

    var code: Int = 0
    var data: T? = null
}

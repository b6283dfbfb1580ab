/*
 * Authorization result holding a token and a mutable code; expired_minute defaults to zero, not
 * null.
 */
package com.alrivio.base.network.legacy.auth.bean

import androidx.annotation.Keep

@Keep
data class AuthorizationBean(
    val token: String? = null,
    val expired_minute: Long? = 0,
    var code: String? = null
)

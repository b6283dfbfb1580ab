/*
 * Nullable id and code pair; as a plain class, its equality is by reference.
 */
package com.alrivio.base.network.legacy.auth.bean

import androidx.annotation.Keep

@Keep
class AuthorizationParametersBean(
    val id: String? = null,
    val code: String? = null
)

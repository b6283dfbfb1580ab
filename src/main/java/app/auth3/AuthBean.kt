/*
 * Mutable holder of token, token time, auth codes, result code and error.
 */
package app.auth3

data class AuthBean @JvmOverloads constructor(
    var token: String? = null,
    var tokenTime: Long? = 0L,
    var requestAuthCode: String? = null,
    var authCode: String? = null,
    var code: Int? = 0,
    var error: String? = null,
)

/*
 * Mutable holder for a token result; every field is nullable, so absent values stay null.
 */
package com.alrivio.apm.core.reporter.upload.token

import androidx.annotation.Keep

@Keep
class TokenResult {
    var access_key_id: String? = null
    var access_key_secret: String? = null
    var access_token: String? = null
    var expiration: Long? = null
    var status_code: String? = null
}

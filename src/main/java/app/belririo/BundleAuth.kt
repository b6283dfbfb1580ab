/*
 * Rebuilds an AuthResponse from a result Bundle by reading each fixed key, and no missing key
 * makes it throw.
 */
package app.belririo

import android.os.Bundle

fun Bundle.toAuthResponse(): AuthResponse {
    // An absent or null value gives an empty string here and for the granted permissions, getInt
    // gives 0 for a missing error code, and the other getters give null.
    val authCode = getString("_bytedance_params_authcode", "")
    val state = getString("_bytedance_params_state")
    val grantedPermissions =
        getString("_bytedance_params_granted_permission", "")
    val errorCode = getInt("_bytedance_params_error_code")
    val errorMsg = getString("_bytedance_params_error_msg")
    val extra = getBundle("_bytedance_params_extra")
    val authError = getString("_bytedance_params_auth_error")
    val authErrorDescription = getString("_bytedance_params_auth_error_description")

    return AuthResponse(
        authCode = authCode,
        state = state,
        grantedPermissions = grantedPermissions,
        errorCode = errorCode,
        extras = extra,
        errorMsg = errorMsg,
        authError = authError,
        authErrorDescription = authErrorDescription,
    )
}

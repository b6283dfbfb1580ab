/*
 * Data result of an authorization, carrying the code, granted permissions, echoed state and error
 * details, with its response type fixed at 2.
 */
package app.belririo

import android.os.Bundle
import app.openapi.OpenSdkResponse

data class AuthResponse(
    val authCode: String,
    val state: String?,
    val grantedPermissions: String,
    override val errorCode: Int,
    override val errorMsg: String?,
    override val extras: Bundle? = null,
    val authError: String? = null,
    val authErrorDescription: String? = null,
) : OpenSdkResponse() {

    override val type: Int = 2
}

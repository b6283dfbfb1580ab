// Stand-in for the TikTok app's sign-in (the open platform's authorize screen, a host program that
// the request is handed to and that hands back a code). There is no TikTok app here, so it answers
// at once, as that screen does: a valid request (client key, scope, redirect URI and a code
// challenge) is granted a fresh authorization code for the scope it asked; any other is refused.
package app.belririo

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.UUID

class AuthApi(private val activity: Activity) {

    /** Hands [request] to the sign-in; [onResult] gets its answer bundle (read by toAuthResponse) on the main thread. */
    fun authorize(request: AuthRequest, onResult: (Bundle) -> Unit) {
        val params = request.toBundle()
        val valid = request.isValid() && !params.getString("_bytedance_params_code_challenge").isNullOrEmpty()
        val answer = Bundle().apply {
            putString("_bytedance_params_state", params.getString("_bytedance_params_state"))
            if (valid) {
                putString("_bytedance_params_authcode", UUID.randomUUID().toString())
                putString("_bytedance_params_granted_permission", params.getString("_bytedance_params_scope"))
            } else {
                putInt("_bytedance_params_error_code", ERROR_INVALID_REQUEST)
                putString("_bytedance_params_error_msg", "invalid request")
            }
        }
        Handler(Looper.getMainLooper()).post { if (!activity.isFinishing) onResult(answer) }
    }

    companion object {
        const val ERROR_INVALID_REQUEST = -2
    }
}

/*
 * Signs the user out of Google in two independent steps: the sign-in client's sign-out, then
 * clearing Credential Manager state in a main-thread coroutine. Neither step waits for the other,
 * and each logs its own errors.
 */
package login.google

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import app.common2.AppState
import app.login.LoginLog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shared log tag, also used by GoogleClientHolder in this package.
 */
internal const val LOG_TAG = "feature:login"

/**
 * Google 登录工具类
 * 提供 Google 账号相关操作
 */
object GoogleLogout {
    fun signOutGoogle() {
        try {
            // Skipped when the client could not be built; only a successful sign-out is logged.
            GoogleClientHolder.getGoogleClient()?.signOut()?.addOnSuccessListener {
                LoginLog.logger.i(LOG_TAG, "google account sign out")
            }
        } catch (e: Exception) {
            LoginLog.logger.error(LOG_TAG, e, "google account sign out error")
        }

        MainScope().launch {
            try {
                val credentialManager = CredentialManager.create(AppState.context)
                val clearCredentialRequest = ClearCredentialStateRequest()
                credentialManager.clearCredentialState(clearCredentialRequest)
            } catch (e: Throwable) {
                LoginLog.logger.e(LOG_TAG, "clearCredentialState error:${e.message}")
            }
        }
    }
}

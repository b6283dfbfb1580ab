/*
 * Sends the revoke request through a LoginApi service from NetworkManager and reports the outcome
 * to a callback as a success flag plus an error text.
 */
package cn.com.alrivio.login.api.repo

import app.common2.AppState
import com.alrivio.login.common.bean.LoginBean
import app.errorhandling.ApiErrorHandler
import app.client.NetworkManager

class LoginRepo {

    //撤销注销登记
    fun removeAccountDelete(
        loginInfo: LoginBean,
        cb: (Boolean, String) -> Unit
    ) {
        NetworkManager.createService(LoginApi::class.java).revokeAccountDelete(
            memberId = loginInfo.id ?: "",
            token = loginInfo.token ?: ""
        ).enqueue {
            // The success flag passes through unchanged, and a null error becomes an empty string.
            setResponseCallback { success, response ->
                cb(success, response.error ?: "")
            }
            setFailureCallback {
                // The callback runs with false before the exception is shown.
                cb(false, "")
                ApiErrorHandler.showException(AppState.context, it)
            }
        }
    }
}

/*
 * Starts account logout by recording a tracking event and asking the server for an audit result.
 * Phone authentication opens only when that result's code is 0. Otherwise the server error is
 * shown, or the failure is passed to the shared error handler.
 */
package logout

import app.route.Route2

import app.api.LogoutApi
import app.common2.AppState
import app.client.NetworkManager
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.navigation2.NavigationManager
import tracker.EventTrackerKT
import com.cydanix.feature.member.delete.bean.AuditResult
import com.cydanix.feature.member.delete.view.PhoneAuthenticationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LogoutHelper {

    fun goLogoutAccount(requireRoute: Route2) {
        // Tracking is wrapped so that an exception there cannot stop the audit request below.
        try {
            EventTrackerKT.getInstance().track("/logout/gologoutaccount2/") {
                put("params", requireRoute.parameters.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NetworkManager.createService(LogoutApi::class.java).getAuditResult().enqueue(object : Callback<AuditResult> {
            override fun onResponse(call: Call<AuditResult>?, response: Response<AuditResult>?) {
                // A null or unsuccessful response goes to ApiErrorHandler. A successful one with a
                // missing body or a nonzero code toasts result?.error, which may itself be null.
                if (response != null && response.isSuccessful) {
                    val result = response.body()
                    if (result != null && result.code == 0) {
                        NavigationManager.navigate(PhoneAuthenticationFragment())
                    } else {
                        ToastUtils.show(result?.error)
                    }
                } else {
                    ApiErrorHandler.handleResponse(AppState.context, response)
                }
            }

            override fun onFailure(call: Call<AuditResult>?, t: Throwable?) {
                ApiErrorHandler.showException(AppState.context, t, "request fail")
            }
        })
    }
}

package logout

import app.route.Route2

import app.api.LogoutApi
import app.common2.AppState
import app.common2.ToastUtil
import app.nav.FragmentNavigator
import app.nav.MainNavHost
import app.errorhandling.ApiErrorHandler
import app.net.ApiService
import app.track.Tracker
import com.cydanix.feature.member.delete.bean.AuditResult
import com.cydanix.feature.member.delete.view.PhoneAuthenticationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LogoutHelper {

    fun goLogoutAccount(requireRoute: Route2) {
        // Tracking errors are swallowed so they never stop the audit request.
        try {
            Tracker.instance().track("/logout/gologoutaccount2/") {
                put("params", requireRoute.params.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Asynchronous; navigation or error handling happens only in the callbacks.
        ApiService.create(LogoutApi::class.java).getAuditResult().enqueue(object : Callback<AuditResult> {
            override fun onResponse(call: Call<AuditResult>?, response: Response<AuditResult>?) {
                if (response != null && response.isSuccessful) {
                    val result = response.body()
                    // Only a successful HTTP response whose body has code 0 opens phone
                    // authentication; a null body shows a toast with null text.
                    if (result != null && result.code == 0) {
                        FragmentNavigator.open(MainNavHost, PhoneAuthenticationFragment())
                    } else {
                        ToastUtil.show(result?.error)
                    }
                } else {
                    // The response may be null here.
                    ApiErrorHandler.handleError(AppState.context, response)
                }
            }

            override fun onFailure(call: Call<AuditResult>?, t: Throwable?) {
                ApiErrorHandler.handleFailure(AppState.context, t, "request fail")
            }
        })
    }
}

package login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import app.callback.CallbackSlot
import app.login.LoginListenable
import app.route.Route2
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.login.common.bean.LoginBean
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.velneto.feature.login.huawei.HuaweiAuthApi
import com.velneto.feature.login.hwbusiness.HuaweiLoginDialog
import core.common.CoreCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Outcome
import referrer.ReferrerReporter

/**
 * The HUAWEI ID sign-in behind LoginHuaweiModule's two routes: the sign-in dialog of the login
 * guide's Huawei button, and the one silent sign-in the guide tries on the Huawei channel.
 */
object LoginHuaweiModule2 {

    /** Shows the sign-in dialog in the fragment manager the route's extra carries. */
    fun createLoginDialog(requireRoute: Route2): LoginListenable {
        return HuaweiLoginDialog.showIn(requireRoute.extra?.intent as? FragmentManager)
    }

    /**
     * Signs in silently with the HUAWEI ID already on the device (the route's extra carries the
     * activity), then trades its authorization code for the member's login at the server, as
     * HuaweiAuthFragment does. The slot gets one result, posted to the main thread after the caller
     * has registered: the login, or the failure of the sign-in or of the request.
     */
    fun signInSilently(requireRoute: Route2): CallbackSlot<Outcome<LoginBean>> {
        val slot = CallbackSlot<Outcome<LoginBean>>()
        val activity = requireRoute.extra?.intent as? Activity
        if (activity == null) {
            // Posted, like every other result, so the caller has registered its callback first.
            Handler(Looper.getMainLooper()).post {
                slot.dispatch(Outcome.failure(IllegalStateException("no activity to sign in from")))
            }
            return slot
        }
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setProfile()
            .setAuthorizationCode()
            .createParams()
        val task = AccountAuthManager.getService(activity, authParams).silentSignIn()
        task.addOnSuccessListener { authAccount ->
            CoreCommon.appScope.launchSafe {
                val outcome = try {
                    val bean = HuaweiAuthApi.api.loginWithHuaweiAuth(
                        authAccount.authorizationCode,
                        ReferrerReporter.instance.installReferer()
                    )
                    if (bean != null) {
                        bean.avatar = authAccount.avatarUriString
                        Outcome.success(bean)
                    } else {
                        Outcome.failure(IllegalStateException("empty huawei login"))
                    }
                } catch (e: Throwable) {
                    Outcome.failure(e)
                }
                withContext(Dispatchers.Main) { slot.dispatch(outcome) }
            }
        }
        task.addOnFailureListener { e ->
            slot.dispatch(Outcome.failure(e))
        }
        return slot
    }
}

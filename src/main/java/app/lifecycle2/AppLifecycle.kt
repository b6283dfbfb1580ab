/*
 * Bundles small callbacks that the app hands to other components around login and startup. A token
 * handler starts the risk module and reports a status event. A setter writes a member id into an
 * analytics config, and a launcher registers an auto-login listener after a delay. A reporter
 * pushes the current member's profile to analytics and the picker, and a bridge forwards bubble
 * resource checks and downloads. Apart from ConfigValueSetter's value, none of them keeps state,
 * and each does its work only when invoked.
 */
package app.lifecycle2

import app.analytics3.AnalyticsSdk
import android.content.Context
import app.auth5.AuthManager
import chatbubble.BubbleResourceLoader
import com.cydanix.DangerousFuncChecker
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.data.ConversationRef
import app.event.EventBusHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import app.log2.LogFacade
import risky.RiskyManager
import analytics.Analytics

internal object AppLifecycle {
    private const val TAG = "AppLifecycle"

    /**
     * Returns a lambda instead of acting now; the captured context is reused every time a token
     * arrives. A blank token is logged but skips both the init and the tracking event.
     */
    fun riskyInit(context: Context): (String) -> Unit = { token ->
        LogFacade.info(TAG, "onLogin :: refreshToken, token = ***")
        if (!token.isBlank()) {
            RiskyManager.initWhenReady(context, token)
            // The status event follows initWhenReady, so each non-blank token yields exactly one
            // report.
            Analytics.getTracker().track("risky/report_status") {
                put("status", "refreshToken")
            }
        }
    }

    /**
     * Each instance fixes one value; invoking it on a config overwrites that config's memberId.
     */
    internal class ConfigValueSetter(val value: String) : (AnalyticsSdk.AnalyticsConfig) -> Unit {
        override fun invoke(config: AnalyticsSdk.AnalyticsConfig) {
            config.memberId = value
        }
    }

    object AutoLoginLauncher : () -> Unit {
        override fun invoke() {
            // Every invocation creates a fresh MainScope and its own delayed coroutine, so
            // repeated calls schedule separate registrations.
            MainScope().launchSafe {
                // Give the login flow a moment to settle before the auto login check
                delay(2500L)
                DangerousFuncChecker.addListener(null, "autoLogin", true)
            }
        }
    }

    internal object UserProfileReporter : (String?) -> Unit {
        override fun invoke(result: String?) {
            EventBusHelper.post2(ConversationRef())

            // Null profile fields become empty strings so these keys never carry null; sex and age
            // pass through unchanged.
            val member = AuthManager.memberManager.getMember()
            AnalyticsSdk.putUserExtras(
                mapOf(
                    "member_id" to (member.member_id ?: ""),
                    "nick_name" to (member.nickname ?: ""),
                    "gender" to member.sex,
                    "signup_time" to (member.created_at ?: ""),
                    "age" to member.age
                )
            )

            // Unlike the extras map, this receives member_id without the empty-string fallback.
            PickerDelegateFragment.Companion.setMemberId(member.member_id)
        }
    }

    internal class CallbackBridge : BubbleResourceLoader {
        /**
         * Both overrides delegate with the same id and callback; the outcome reaches the caller
         * only through callback.
         */
        override fun checkResource(id: Int, callback: (Boolean) -> Unit) {
            invokeQueryAd(id, callback)
        }

        override fun downloadResource(id: Int, callback: (Boolean) -> Unit) {
            invokeLoadAd(id, callback)
        }
    }
}

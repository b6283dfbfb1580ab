/*
 * Sets whether the third-party login binding panel is visible after fetching the member's auth
 * types on resume. The panel is shown only when isNotReviewing is false and EmailAuth is the only
 * type, and hidden in every other case.
 */
package home.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.auth.AuthService2
import app.log2.LogFacade
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.member.api.databinding.IncludeLoginBindThirdBinding
import com.alrivio.core.common.api.launchHttp
import config.isNotReviewing

class HomeAuthComponent {

    companion object {
        private const val TAG = "HomeAuthComponent"
    }

    // 当前只有EmailAuth认证
    fun hasOnlyEmailAuth(data: List<String>): Boolean {
        // Needs an exact single entry, so ["EmailAuth"] is true, while an empty list or
        // ["EmailAuth", "Phone"] is false.
        return data.size == 1 && data[0] == "EmailAuth"
    }

    fun onResume(lifecycle: Lifecycle, binding: IncludeLoginBindThirdBinding?) {
        // Each call starts a new request in the lifecycle's coroutine scope, which is cancelled
        // when that lifecycle is destroyed.
        lifecycle.coroutineScope.launchHttp(onError = { coroutineContext, throwable, resultBean ->
            LogFacade.error(TAG, "onCreate: resultBean=$resultBean")
        }) {
            val response = AuthService2.api.getMemberAuthTypes()

            LogFacade.debug(TAG, "onCreate: response=$response")

            // A null response or binding leaves visibility unchanged, and failures only log.
            response?.let {
                binding?.root?.let { view ->
                    val persistedConfig = DangerousFuncChecker.getPersistedConfig()
                    if (persistedConfig.isNotReviewing() || !hasOnlyEmailAuth(it)) {
                        ViewUtils.setVisible(view, false)
                    } else {
                        ViewUtils.setVisible(view, true)
                    }
                }
            }
        }
    }
}

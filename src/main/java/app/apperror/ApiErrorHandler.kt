/*
 * Turns server error responses into UI reactions. handleResponse logs each response and then
 * dispatches on the business status code: 10001 goes to a ban dialog, 10020 goes to a
 * forbidden-content reaction, and any other code is only logged. Both handlers post their work
 * through ThreadUtils.runOnMainDelayed rather than running it inline. The appealShowing flag is
 * shared across calls so that only one ban dialog is up at a time.
 */
package app.apperror

import android.util.Log
import androidx.fragment.app.DialogFragment
import app.common2.AppState
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.util5.JsonUtils
import com.cydanix.feature.echo.echo_api.ui.ForbiddenWordsDialogUI
import com.alrivio.core.uikit.component.hintDialog
import okhttp3.HttpUrl
import org.json.JSONObject

object ApiErrorHandler {

    private val TAG = ApiErrorHandler::class.java.simpleName

    /**
     * Keeps a second ban dialog from stacking when several responses report the ban. The back
     * listener and the quit button clear it.
     */
    private var appealShowing = false

    /**
     * Routing depends on statusCode alone, and httpCode and httpUrl are only logged. The try/catch
     * covers the dispatch itself, such as JsonUtils.toMap throwing, and logs the stack trace
     * instead of propagating it. Failures inside the blocks posted later by the handlers are not
     * caught here.
     */
    fun handleResponse(httpCode: Int, statusCode: Int, error: String?, data: JSONObject?, httpUrl: HttpUrl?) {
        LogFacade.error(TAG, "handle :: httpCode = $httpCode code = $statusCode, error = $error, params = $data")
        try {
            when (statusCode) {
                10001 -> {
                    handleAppeal(error)
                }
                10020 -> {
                    // The JSON payload becomes a plain map, and handleForbidden reads only its
                    // text, ts and window keys.
                    handleForbidden(error, JsonUtils.toMap(data))
                }
                else -> Unit
            }
        } catch (e: Exception) {
            LogFacade.error(TAG, "handle :: error ${Log.getStackTraceString(e)}")
        }
    }

    /**
     * 被禁封。禁止进入app
     */
    fun handleAppeal(message: String?) {
        ThreadUtils.runOnMainDelayed {
            // The flag is tested and set inside the deferred block. Of two queued calls, the
            // second sees it already true and returns without building a dialog.
            if (appealShowing) {
                LogFacade.info(TAG, "handleAppeal :: is showing dialog, skipped")
                return@runOnMainDelayed
            }
            appealShowing = true
            LogFacade.info(TAG, "handleAppeal :: disable appeal dialog")
            val dialog: DialogFragment = hintDialog(false, false) {
                setTitle(LocaleManager.getString(R.string.app_forbidden).toString())
                setHint(message ?: "")
                setSingleButton(LocaleManager.getString(R.string.app_quit_app).toString()) {
                    appealShowing = false
                    // With no top activity, the flag is still cleared but nothing is finished.
                    AppState.topActivity?.finish()
                }
                setOnBackListener {
                    appealShowing = false
                }
            }
            NavigationManager.showDialog(dialog)
        }
    }

    fun handleForbidden(error: String?, params: Map<String, Any?>) {
        ThreadUtils.runOnMainDelayed {
            LogFacade.info(TAG, "handleForbidden :: error:" + error)
            // Each field is parsed leniently. A missing or non-numeric ts becomes null, and window
            // counts only when its text equals "true" ignoring case. Anything else, including a
            // missing key, takes the toast path.
            val content: String? = params["text"]?.toString()
            val ts: Long? = params["ts"]?.toString()?.toLongOrNull()
            val isWindow = params["window"]?.toString()?.toBoolean()
            if (isWindow == true) {
                LogFacade.info(TAG, "handleForbidden :: window ::" + isWindow + " " )
                val forbiddenWordDialog = ForbiddenWordsDialogUI().apply {
                    setCancelable(false)
                    this.content = content
                    time = ts
                }
                NavigationManager.showDialog(forbiddenWordDialog)
            } else {
                // A null error with no window flag shows nothing at all.
                error?.let {
                    ToastUtils.showTextToast(it)
                }
            }
        }
    }


}

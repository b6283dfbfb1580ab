/*
 * Reports Facebook login steps to the analytics tracker as named events with string properties,
 * and shows toast text. trackCanOpen and trackResult catch and print any Throwable from tracking,
 * while trackClick lets it propagate to the caller.
 */
package login.facebook

import analytics.Analytics
import app.common2.ToastUtils

object FacebookLoginTracker {

    fun trackCanOpen(canOpen: Boolean) {
        try {
            Analytics.getTracker().track("facebook/login/app/can/open") {
                this["canOpen"] = canOpen.toString()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun trackClick(facebookEnableUse: Boolean) {
        Analytics.getTracker().track("facebook/login/click") {
            this["facebookEnableUse"] = facebookEnableUse.toString()
        }
    }

    fun trackResult(result: String, exception: Exception? = null) {
        try {
            Analytics.getTracker().track("facebook/login/result") {
                this["result"] = result
                // With no exception the chain yields null, and toString on it stores the text
                // "null".
                this["exception"] = exception?.stackTraceToString().toString()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun showToast(text: String) {
        ToastUtils.showTextToast(text)
    }
}

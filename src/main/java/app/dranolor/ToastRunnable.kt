/*
 * Shows a localized toast for a mute-mic mode when invoked. Types 1 and 2 each pick their own
 * string resource, and any other type shows nothing.
 */
package app.dranolor

import app.locale2.LocaleManager
import app.common2.ToastUtils
import com.cydanix.dranolor.dranolor_api.StringRes2

class ToastRunnable(private val type: Int) : () -> Unit {

    override fun invoke() {
        if (type == 1) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.muteMicModeOneToast))
        } else if (type == 2) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.muteMicModeTwoToast))
        }
    }

}

/*
 * Keeps one shared loading dialog: showing a new one first dismisses the previous one, and
 * dismissLoading closes whichever is current.
 */
package live.loading

import androidx.fragment.app.DialogFragment
import app.msgapi.AppAnim
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveLoadingDialog

object LoadingDialogManager {
    private var loadingDialog: PublicLiveLoadingDialog? = null

    fun showLoading(resId: Int) {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = PublicLiveLoadingDialog.newInstance(resId)
        loadingDialog?.setStyle(DialogFragment.STYLE_NORMAL, AppAnim.style)
        loadingDialog?.let { NavigationManager.showDialog(it) }
    }

    fun dismissLoading() {
        // The reference stays set after dismissal, so the next showLoading dismisses it again.
        loadingDialog?.dismissAllowingStateLoss()
    }
}

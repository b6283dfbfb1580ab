/*
 * Click handler that opens the gift PK help dialog and ignores the clicked view.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.gpk.dialog.GPKHelpDialog

object GiftPkHelpClick : (View) -> Unit {
    override fun invoke(view: View) {
        NavigationManager.showDialog(GPKHelpDialog.newInstance())
    }
}

/*
 * Click handler for subscribing to an activity. With confirm set it opens a common dialog
 * configured by SubscribeDialogConfigurer; otherwise it calls subscribeActivity directly.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.alrivio.core.uikit.component.showCommonDialog

class SubscribeClickListener(
    private val confirm: Boolean,
    private val dialog: RoomLevelGuestDialog,
    private val bean: PreHeatActivityBean
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        if (confirm) {
            showCommonDialog(SubscribeDialogConfigurer(dialog, bean))
        } else {
            dialog.subscribeActivity(bean)
        }
    }
}

/*
 * Fills a TextHintDialogApi with the localized subtitle, negative and confirm texts for cancelling
 * an activity. Its single-click callback is a CancelActivityAction holding the same guest dialog
 * and bean, so confirming passes that bean to cancelActivity.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.uikit.component.TextHintDialogApi
import app.locale2.LocaleManager

class CancelDialogConfigurer(
    private val dialog: RoomLevelGuestDialog,
    private val bean: PreHeatActivityBean
) : (TextHintDialogApi) -> Unit {
    override fun invoke(showCommonDialog: TextHintDialogApi) {
        showCommonDialog.setSubtitle(LocaleManager.getString2(StringRes2.cancelActivitySubtitle))
        showCommonDialog.setNegativeText(LocaleManager.getString2(StringRes2.cancelActivityNegative))
        showCommonDialog.setBottomText(LocaleManager.getString2(StringRes2.cancelActivityConfirm))
        showCommonDialog.setOnSingleClick(CancelActivityAction(dialog, bean))
    }
}

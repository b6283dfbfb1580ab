/*
 * Fills a text hint dialog for changing a relation, with the same content and button text as the
 * clear dialog but the change title. Its exit checks the balance for the fragment's targetId, read
 * when the exit fires, and its back press does nothing.
 */
package com.alrivio.zalvonor

import app.locale2.LocaleManager
import com.alrivio.core.uikit.component.TextHintDialogApi

class ZalvonorFragmentRelationDialogConfigAlt(
    private val days: Long,
    private val fragment: ZalvonorFragment
) : (TextHintDialogApi) -> Unit {
    override fun invoke(dialog: TextHintDialogApi) {
        dialog.apply {
            // days is the format argument for RELATION_CHANGE_TITLE.
            setTitle(LocaleManager.getFormattedString(ZalvonorStrings.RELATION_CHANGE_TITLE, days))
            setContent(LocaleManager.getString2(ZalvonorStrings.CONFIRM_CONTENT))
            setSingleText(LocaleManager.getString2(ZalvonorStrings.OK_TEXT))
            setOnExitListener(ZalvonorFragmentLoadTargetAction(fragment))
            setOnBackListener(ZalvonorFragmentNoOpDialogAction)
        }
    }
}

/*
 * Fills a text hint dialog for clearing a relation, with a title built from days, the shared
 * content and single button text. Its exit runs the clear action, which checks the balance with an
 * empty string, and its back press does nothing.
 */
package com.alrivio.zalvonor

import app.locale2.LocaleManager
import com.alrivio.core.uikit.component.TextHintDialogApi

class ZalvonorFragmentRelationDialogConfig(
    private val days: Long,
    private val fragment: ZalvonorFragment
) : (TextHintDialogApi) -> Unit {
    override fun invoke(dialog: TextHintDialogApi) {
        dialog.apply {
            // days is the format argument for RELATION_CLEAR_TITLE.
            setTitle(LocaleManager.getFormattedString(ZalvonorStrings.RELATION_CLEAR_TITLE, days))
            setContent(LocaleManager.getString2(ZalvonorStrings.CONFIRM_CONTENT))
            setSingleText(LocaleManager.getString2(ZalvonorStrings.OK_TEXT))
            setOnExitListener(ZalvonorFragmentClearRelationAction(fragment))
            setOnBackListener(ZalvonorFragmentNoOpAction)
        }
    }
}

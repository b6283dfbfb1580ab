/*
 * Dispatches a picked dialog option to one of two callbacks by matching its text.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.locale2.LocaleManager
import res.CrashReporter

internal class ChoiceDialogHandler(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Both texts are looked up on every call, so they follow the current locale, and any
        // unmatched string does nothing.
        if (it == LocaleManager.getString2(CrashReporter.firstChoiceText)) {
            firstAction.invoke()
        } else if (it == LocaleManager.getString2(CrashReporter.secondChoiceText)) {
            secondAction.invoke()
        }
    }
}

/*
 * Shows the upload progress as text in the fragment's loading view.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.locale2.LocaleManager
import res.CrashReporter

internal class ShowProgressMessageAction(
    private val progress: Float,
    private val fragment: PublishMomentFragment
) : () -> Unit {

    override fun invoke() {
        // Progress is truncated, not rounded, so 42.9 becomes "42%", which fills the localized
        // upload-progress format.
        val format = LocaleManager.getFormattedString(CrashReporter.uploadProgressText, progress.toInt().toString() + "%")
        fragment.binding.loadingView.show(format, false)
    }
}

/*
 * Acts on the draft dialog's choice. Saving stores the current view data and discarding clears the
 * stored draft; either one then returns to the root screen.
 */
package com.alrivio.business.moment.publish.ui.publish

import app.navigation2.NavigationManager
import kotlin.jvm.internal.Ref

internal class DraftChoiceHandler(
    private val saveDraftText: Ref.ObjectRef<String>,
    private val fragment: PublishMomentFragment,
    private val discardDraftText: Ref.ObjectRef<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Both texts are read from their refs on each call, so later reassignments are seen, and
        // any other string does nothing.
        if (it == saveDraftText.element) {
            fragment.storeViewData()
            NavigationManager.popToRoot()
        } else if (it == discardDraftText.element) {
            fragment.mPublishStorageManager.clearStorage()
            NavigationManager.popToRoot()
        }
    }
}

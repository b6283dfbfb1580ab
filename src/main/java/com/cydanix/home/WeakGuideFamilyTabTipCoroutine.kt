/*
 * Decides whether the join-family weak guide appears on the mine tab, dismissing it when the
 * fragment disallows it and otherwise handing a new JoinFamilyGuideStep to the controller.
 */
package com.cydanix.home

import app.guide.GuideStep
import app.guide.HomeWeakGuideController
import kotlin.coroutines.Continuation

internal object WeakGuideFamilyTabTipCoroutine {

    /**
     * Both query helpers return the fragment's Boolean at once and ignore the continuation.
     */
    fun canShowFamilyTabTipSuspend(fragment: MainFragment, continuation: Continuation<Boolean>): Any? {
        return queryFamilyTabTip(fragment, continuation)
    }

    fun queryFamilyTabTip(fragment: MainFragment, continuation: Continuation<Boolean>): Any? {
        return fragment.canShowWeakGuideFamilyTabTip()
    }

    suspend fun showFamilyTabTipGuide(fragment: MainFragment) {
        // With a null binding, the method returns without either showing or dismissing a guide.
        val binding = fragment.binding ?: return
        val allowFamilyTab = fragment.canShowWeakGuideFamilyTabTip()
        if (!allowFamilyTab) {
            HomeWeakGuideController.dismissByType(GuideStep.JoinFamilyGuideStep::class)
            return
        }
        val bar = binding.bottomNavigationBar
        val mineTabKey = HomeTabFactory.mineTabKey
        val mineTab = bar.getTabAt(mineTabKey)
        // If the bar has no tab at the mine key, no step is produced and no earlier step is
        // dismissed.
        if (mineTab != null) {
            // The step receives the check itself rather than its current result.
            HomeWeakGuideController.produce(
                GuideStep.JoinFamilyGuideStep(
                    binding.rootView,
                    mineTab,
                    fragment::canShowWeakGuideFamilyTabTip
                )
            )
        }
    }
}

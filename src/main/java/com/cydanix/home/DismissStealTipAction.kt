/*
 * Dismisses the fragment's steal-playmate weak guide tip, but only while the controller is showing
 * a StealGuideStep.
 */
package com.cydanix.home

import app.guide.GuideStep
import app.guide.HomeWeakGuideController

class DismissStealTipAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        if (HomeWeakGuideController.isShowingType(GuideStep.StealGuideStep::class)) {
            fragment.dismissWeakGuideStealPlaymateTip()
        }
    }
}

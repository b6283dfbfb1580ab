/*
 * Wraps MainFragment.canShowAnchorPlanTaskTips as a one-argument function taking a Continuation,
 * so it fits where a suspending Boolean check is expected.
 */
package com.cydanix.home

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Suspend-converted reference to MainFragment.canShowAnchorPlanTaskTips.
class AnchorPlanTaskTipsRef(fragment: MainFragment) :
    AdaptedFunctionReference(
        1,
        fragment,
        MainFragment::class.java,
        "canShowAnchorPlanTaskTips",
        "canShowAnchorPlanTaskTips()Z",
        4
    ), Function1<Continuation<Boolean>, Any?> {
    /**
     * Returns the fragment's Boolean at once without suspending, and the continuation is unused.
     */
    override fun invoke(continuation: Continuation<Boolean>): Any? {
        return (receiver as MainFragment).canShowAnchorPlanTaskTips()
    }
}

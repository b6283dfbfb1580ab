/*
 * Wraps MainFragment.canShowWeakGuideStealPlaymateTip as a function taking a Continuation, for
 * callers expecting a suspending Boolean check.
 */
package com.cydanix.home

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Suspend-converted reference to MainFragment.canShowWeakGuideStealPlaymateTip.
class WeakGuideStealPlaymateTipRef(fragment: MainFragment) :
    AdaptedFunctionReference(
        1,
        fragment,
        MainFragment::class.java,
        "canShowWeakGuideStealPlaymateTip",
        "canShowWeakGuideStealPlaymateTip()Z",
        4
    ), Function1<Continuation<Boolean>, Any?> {
    /**
     * Returns the fragment's Boolean directly without suspending, and the continuation is unused.
     */
    override fun invoke(continuation: Continuation<Boolean>): Any? {
        return (receiver as MainFragment).canShowWeakGuideStealPlaymateTip()
    }
}

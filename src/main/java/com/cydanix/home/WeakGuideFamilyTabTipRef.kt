/*
 * Wraps MainFragment.canShowWeakGuideFamilyTabTip as a function taking a Continuation, routing the
 * call through the family tab helper object.
 */
package com.cydanix.home

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Suspend-converted reference to MainFragment.canShowWeakGuideFamilyTabTip.
class WeakGuideFamilyTabTipRef(fragment: MainFragment) :
    AdaptedFunctionReference(
        1,
        fragment,
        MainFragment::class.java,
        "canShowWeakGuideFamilyTabTip",
        "canShowWeakGuideFamilyTabTip()Z",
        4
    ), Function1<Continuation<Boolean>, Any?> {
    /**
     * The helper still returns the fragment's Boolean without suspending.
     */
    override fun invoke(continuation: Continuation<Boolean>): Any? {
        return WeakGuideFamilyTabTipCoroutine.canShowFamilyTabTipSuspend(receiver as MainFragment, continuation)
    }
}

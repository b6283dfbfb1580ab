/*
 * Acts as a FlowCollector whose emitted value is ignored. The two BooleanRefs it shares with
 * PublicLiveFragmentLiveMemberFlagsCoroutine decide what updateLiveMembersUI redraws.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.model.LiveMemberFlagsState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class PublicLiveFragmentLiveMemberEmitter(
    private val flagOneRef: Ref.BooleanRef,
    private val flagTwoRef: Ref.BooleanRef,
    private val fragment: PublicLiveFragment
) : FlowCollector<LiveMemberFlagsState> {
    // Consumes the accumulated flags and resets them before refreshing the UI
    override suspend fun emit(value: LiveMemberFlagsState) {
        val shouldUpdate1 = flagOneRef.element
        val shouldUpdate2 = flagTwoRef.element
        // Clearing happens before the UI call. If three flagOne states were recorded before one
        // emit, the result is a single updateLiveMembersUI(true, false).
        flagOneRef.element = false
        flagTwoRef.element = false
        fragment.updateLiveMembersUI(shouldUpdate1, shouldUpdate2)
    }

}

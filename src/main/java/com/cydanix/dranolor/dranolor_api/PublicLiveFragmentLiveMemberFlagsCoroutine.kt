/*
 * Records live member flags into shared BooleanRefs. A true flag sets its ref, and a false flag
 * leaves the ref unchanged, so clearing is left to PublicLiveFragmentLiveMemberEmitter.emit.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.model.LiveMemberFlagsState
import kotlin.jvm.internal.Ref

class PublicLiveFragmentLiveMemberFlagsCoroutine(
    private val flagOneRef: Ref.BooleanRef,
    private val flagTwoRef: Ref.BooleanRef
) {
    fun updateFlags(value: LiveMemberFlagsState) {
        if (value.flagOne) {
            flagOneRef.element = true
        }
        if (value.flagTwo) {
            flagTwoRef.element = true
        }
    }

}

/*
 * Wires an API call's handlers so every outcome dispatches one Int to the slot: the returned state
 * on success, otherwise 0.
 */
package com.cydanix.dranolor.dranolor_api

import app.callback.CallbackSlot
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import app.errorhandling.ApiCallbacks

internal class FamilyApplyRequest(private val callback: CallbackSlot<Int>) : (ApiCallbacks<FamilyApplyResultBean>) -> Unit {

    override fun invoke(onDefer: ApiCallbacks<FamilyApplyResultBean>) {
        onDefer.setOnSuccess { _, data: FamilyApplyResultBean? ->
            val state = data?.state ?: 0
            callback.dispatch(state)
        }
        onDefer.setOnFailure { _, _ ->
            callback.dispatch(0)
        }
        onDefer.setOnError { _, _ ->
            callback.dispatch(0)
        }
    }
}

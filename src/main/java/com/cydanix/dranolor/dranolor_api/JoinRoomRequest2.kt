/*
 * Wires the three join-room outcomes onto an ApiCallbacks. Success goes to JoinRoomSuccessCallback
 * with the bean and source, an error result to JoinRoomErrorCallback, and a thrown failure to
 * JoinRoomFailureHandler.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.data.live.LiveParamsBean

class JoinRoomRequest2(private val bean: LiveParamsBean, private val source: String?) :
    (ApiCallbacks<DranoLorRoom>) -> Unit {
    override fun invoke(p1: ApiCallbacks<DranoLorRoom>) {
        configureRequest(p1)
    }

    private fun configureRequest(request: ApiCallbacks<DranoLorRoom>) {
        request.onSuccess = JoinRoomSuccessCallback(bean, source)
        request.onError = JoinRoomErrorCallback(bean)
        request.onFailure = JoinRoomFailureHandler(bean)
    }
}

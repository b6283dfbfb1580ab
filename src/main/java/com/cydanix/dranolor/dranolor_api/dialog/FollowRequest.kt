/*
 * Wires the follow-state callbacks into an API request and passes the room and dialog on so each
 * outcome can update them.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.errorhandling.ApiCallbacks
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

internal class FollowRequest(
    private val room: DranoLorRoom?,
    private val dialog: PublicLiveTopMenuDialogV2,
) : Function1<ApiCallbacks<Any>, Unit> {
    override fun invoke(request: ApiCallbacks<Any>) {
        request.onSuccess(FollowSuccessCallback(room, dialog))
        // onFailure takes the Throwable-typed handler and onError takes the ApiResult-typed
        // handler, matching each callback's second parameter.
        request.onFailure(FollowErrorCallback(dialog))
        request.onError(FollowFailureCallback(dialog))
    }
}

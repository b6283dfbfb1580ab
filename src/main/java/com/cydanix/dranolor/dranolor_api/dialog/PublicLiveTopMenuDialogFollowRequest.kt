/*
 * Attaches success, failure and error handlers to the follow request, each built around the same
 * dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.errorhandling.ApiCallbacks
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

class PublicLiveTopMenuDialogFollowRequest(
        private val room: DranoLorRoom?,
        private val dialog: PublicLiveTopMenuDialog,
) : (ApiCallbacks<Any>) -> Unit {
    override fun invoke(request: ApiCallbacks<Any>) {
        // Success also takes the room, because it clears that room's followed flag.
        request.onSuccess = PublicLiveTopMenuDialogFollowSuccess(room, dialog)
        request.onFailure = PublicLiveTopMenuDialogFollowFailure(dialog)
        request.onError = PublicLiveTopMenuDialogFollowError(dialog)
    }
}

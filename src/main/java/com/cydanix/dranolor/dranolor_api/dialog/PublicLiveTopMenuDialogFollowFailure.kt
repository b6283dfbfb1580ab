/*
 * Handles a follow request that ended with a thrown exception the same way as an error response,
 * by calling sensorFollow(false) on the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

class PublicLiveTopMenuDialogFollowFailure(private val dialog: PublicLiveTopMenuDialog) :
        (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(
            apiCall: ApiCall<ResponseBaseBean<Any>>,
            failure: Throwable?,
    ) {
        dialog.sensorFollow(false)
    }
}

/*
 * Reports a failed gift-open request by passing its throwable, which may be null, to the shared
 * error handler with the application context.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common2.AppState
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftSend
import network.ApiCall
import app.errorhandling.ApiErrorHandler

object OpenGiftError : Function2<ApiCall<ResponseBaseBean<GiftSend>>, Throwable?, Unit> {
    override fun invoke(p1: ApiCall<ResponseBaseBean<GiftSend>>, p2: Throwable?) {
        ApiErrorHandler.showException(AppState.context, p2)
    }
}

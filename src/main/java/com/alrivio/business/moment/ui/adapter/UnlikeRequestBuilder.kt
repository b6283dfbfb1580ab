/*
 * Configures an ignore request's callbacks by registering UnlikeSuccessCallback for the card as
 * the success handler.
 */
package com.alrivio.business.moment.ui.adapter

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.api.ApiResult

class UnlikeRequestBuilder(private val type: MomentType) :
    (ApiCallbacks<ApiResult>) -> Unit {

    override fun invoke(unlikeMoment: ApiCallbacks<ApiResult>) {
        unlikeMoment.onSuccess(UnlikeSuccessCallback(type))
    }
}

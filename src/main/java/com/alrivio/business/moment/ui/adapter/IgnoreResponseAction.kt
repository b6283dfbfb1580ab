package com.alrivio.business.moment.ui.adapter

import network.Response2 as ApiResponse
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

/**
 * Accepts a response and discards it without any action.
 */
object IgnoreResponseAction : (ApiResponse<ResponseBaseBean<Moment>>) -> Unit {
    override fun invoke(response: ApiResponse<ResponseBaseBean<Moment>>) {
    }
}

/*
 * Gives a MomentType card a callback that takes a call and its ApiResult, ignores both, and only
 * sets the card's deleting flag to true.
 */
package com.alrivio.business.moment.ui.adapter

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

class ApiResultCallback(private val type: MomentType) :
    (ApiCall<ResponseBaseBean<Moment>>, ApiResult?) -> Unit {

    override fun invoke(
        it: ApiCall<ResponseBaseBean<Moment>>,
        data: ApiResult?
    ) {
        type.deleting = true
    }
}

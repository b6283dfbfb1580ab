/*
 * Sets canDelete to true on the held NoClickMomentType when a result arrives, matching
 * DeleteMomentErrorCallback so the flag ends up true on either outcome. The call and the result
 * are unused.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import network.ApiCall

class DeleteMomentResultCallback(private val type: NoClickMomentType) : (ApiCall<ResponseBaseBean<Moment>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Moment>>, result: ApiResult?) {
        type.canDelete = true
    }
}

/*
 * Sets canDelete to true on the held NoClickMomentType whenever the call fails. The call and the
 * throwable are ignored.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import network.ApiCall

class DeleteMomentErrorCallback(private val type: NoClickMomentType) : (ApiCall<ResponseBaseBean<Moment>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Moment>>, e: Throwable?) {
        type.canDelete = true
    }
}

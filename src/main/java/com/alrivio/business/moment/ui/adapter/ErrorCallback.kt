/*
 * Gives a MomentType card an error callback that ignores the call and the throwable and sets the
 * card's deleting flag to true.
 */
package com.alrivio.business.moment.ui.adapter

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

class ErrorCallback(private val type: MomentType) :
    (ApiCall<ResponseBaseBean<Moment>>, Throwable?) -> Unit {

    override fun invoke(
        it: ApiCall<ResponseBaseBean<Moment>>,
        e: Throwable?
    ) {
        type.deleting = true
    }
}

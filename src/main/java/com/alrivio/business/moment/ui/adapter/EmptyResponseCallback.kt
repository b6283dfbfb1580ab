package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import network.Response2

/**
 * Shared no-op for requests whose response needs no handling.
 */
object EmptyResponseCallback : (Response2<ResponseBaseBean<Moment>>?) -> Unit {

    override fun invoke(response: Response2<ResponseBaseBean<Moment>>?) {

    }
}

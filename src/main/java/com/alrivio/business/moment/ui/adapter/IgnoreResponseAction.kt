/*
 * Response handler for a Moment response that does nothing, so the response is dropped unread.
 */
package com.alrivio.business.moment.ui.adapter

import retrofit2.Response
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

object IgnoreResponseAction : (Response<ResponseBaseBean<Moment>>) -> Unit {
    override fun invoke(response: Response<ResponseBaseBean<Moment>>) {
    }
}

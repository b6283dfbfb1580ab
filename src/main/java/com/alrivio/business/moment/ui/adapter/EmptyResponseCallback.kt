/*
 * A shared handler that accepts any Retrofit response wrapping a Moment envelope, or null, and
 * ignores it.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import retrofit2.Response

object EmptyResponseCallback : (Response<ResponseBaseBean<Moment>>?) -> Unit {

    override fun invoke(response: Response<ResponseBaseBean<Moment>>?) {

    }
}

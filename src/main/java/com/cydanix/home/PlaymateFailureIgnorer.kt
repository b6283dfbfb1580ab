/*
 * Serves as a no-op failure callback for the playmate list request, and any error passed in is
 * dropped unlogged.
 */
package com.cydanix.home

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.relation.PlaymateListBean

object PlaymateFailureIgnorer : (ApiCall<ResponseBaseBean<PlaymateListBean>>, Throwable?) -> Unit {
    override fun invoke(apiCall: ApiCall<ResponseBaseBean<PlaymateListBean>>, error: Throwable?) {
    }
}

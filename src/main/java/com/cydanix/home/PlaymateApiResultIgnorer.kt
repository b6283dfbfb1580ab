/*
 * Serves as a no-op result callback for the playmate list request, so the ApiResult passed in is
 * discarded.
 */
package com.cydanix.home

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.relation.PlaymateListBean

object PlaymateApiResultIgnorer : (ApiCall<ResponseBaseBean<PlaymateListBean>>, ApiResult?) -> Unit {
    override fun invoke(apiCall: ApiCall<ResponseBaseBean<PlaymateListBean>>, result: ApiResult?) {
    }
}

/*
 * Handler for an intimacy-relation list request that takes an ApiResult and does nothing with it,
 * for callers that must pass a handler but ignore the result.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

object IgnoreSuccessCallback : Function2<ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, result: ApiResult?) {

    }

}

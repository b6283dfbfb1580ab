/*
 * API error handler for the intimacy relation request that takes the call and the ApiResult and
 * does nothing, so an API error leaves the relation lines as they are.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import java.util.ArrayList

/**
 * 亲密关系 lambda - API错误回调
 */
object IntimacyRelationApiErrorHandler : (ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, ApiResult?) -> Unit {
    override operator fun invoke(
        call: ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>,
        result: ApiResult?
    ) {
    }
}

/*
 * Failure handler for the intimacy relation request that takes the call and the Throwable and does
 * nothing, so the relation lines keep their current state.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.alrivio.core.common.api.ResponseBaseBean
import java.util.ArrayList

/**
 * 亲密关系 lambda - 失败回调
 */
object IntimacyRelationFailureHandler : (ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, Throwable?) -> Unit {
    override operator fun invoke(
        call: ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>,
        e: Throwable?
    ) {
    }
}

/*
 * Error handler for an intimacy-relation list request that does nothing, for callers that must
 * pass a handler but don't react to failures.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

object IgnoreErrorCallback : Function2<ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, Throwable?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, e: Throwable?) {

    }

}

/*
 * Takes the relation out of a successful relation response and forwards it to the callback.
 */
package com.cydanix.member.info.frament

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

class RelationSuccessCallback(
    private val callback: (AllRelation?) -> Unit
) : (ApiCall<ResponseBaseBean<AllRelationWrapper>>, AllRelationWrapper?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<AllRelationWrapper>>,
        wrapper: AllRelationWrapper?
    ) {
        // A null wrapper and a missing relation_ship both give null, the same value that errors
        // report.
        callback(wrapper?.relation_ship)
    }
}

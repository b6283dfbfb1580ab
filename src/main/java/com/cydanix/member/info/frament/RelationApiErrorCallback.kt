/*
 * Reports an API error on the relation request as a null relation, the same value that
 * RelationFailureCallback reports for a thrown failure.
 */
package com.cydanix.member.info.frament

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

class RelationApiErrorCallback(
    private val callback: (AllRelation?) -> Unit
) : (ApiCall<ResponseBaseBean<AllRelationWrapper>>, ApiResult?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<AllRelationWrapper>>,
        result: ApiResult?
    ) {
        callback(null)
    }
}

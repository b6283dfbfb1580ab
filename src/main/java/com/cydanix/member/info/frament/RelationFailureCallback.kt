/*
 * Reports a thrown failure of the relation request as a null relation, so the callback gets the
 * same null whether the call threw or returned an error.
 */
package com.cydanix.member.info.frament

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

class RelationFailureCallback(
    private val callback: (AllRelation?) -> Unit
) : (ApiCall<ResponseBaseBean<AllRelationWrapper>>, Throwable?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<AllRelationWrapper>>,
        e: Throwable?
    ) {
        callback(null)
    }
}

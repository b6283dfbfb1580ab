/*
 * Connects the three outcome handlers of a relation request to one callback: success passes the
 * unwrapped relation, while API errors and failures pass null.
 */
package com.cydanix.member.info.frament

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

class RelationRequestBuilder(
    private val callback: (AllRelation?) -> Unit
) : (ApiCallbacks<AllRelationWrapper>) -> Unit {
    override fun invoke(request: ApiCallbacks<AllRelationWrapper>) {
        request.onSuccess = RelationSuccessCallback(callback)
        request.onError = RelationApiErrorCallback(callback)
        request.onFailure = RelationFailureCallback(callback)
    }
}

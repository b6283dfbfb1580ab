/*
 * Attaches handlers to a member list request, so success gives true and the wrapper, and failure
 * or error gives false and null.
 */
package family

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper

class MemberListRequest(private val callback: (Boolean, Any?) -> Unit) : (ApiCallbacks<MemberListWrapper>) -> Unit {
    override fun invoke(request: ApiCallbacks<MemberListWrapper>) {
        bindRequest(request)
    }

    /**
     * Each handler calls the callback; none of them keeps state in this object.
     */
    fun bindRequest(request: ApiCallbacks<MemberListWrapper>) {
        request.setOnSuccess { call, wrapper ->
            callback(true, wrapper)
        }
        request.setOnFailure { call, e ->
            callback(false, null)
        }
        request.setOnError { call, result ->
            callback(false, null)
        }
    }
}

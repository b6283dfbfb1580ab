/*
 * Attaches handlers to a task list request, reporting success as true with its data and any other
 * outcome as false.
 */
package family

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskListData

class FamilyTaskListRequest(private val callback: (Boolean, Any?) -> Unit) : (ApiCallbacks<FamilyTaskListData>) -> Unit {
    override fun invoke(request: ApiCallbacks<FamilyTaskListData>) {
        bindRequest(request)
    }

    fun bindRequest(request: ApiCallbacks<FamilyTaskListData>) {
        // The payload comes in as Any?, so the receiver must cast it back to the task list type.
        request.setOnSuccess { call, data ->
            callback(true, data)
        }
        request.setOnFailure { call, e ->
            callback(false, null)
        }
        // Errors send false with null, the same as failures.
        request.setOnError { call, result ->
            callback(false, null)
        }
    }
}

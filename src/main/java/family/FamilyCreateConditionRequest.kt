/*
 * Sets up a family create condition request by registering a single success handler, which reports
 * (true, condition) to the callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import app.errorhandling.ApiCallbacks

class FamilyCreateConditionRequest(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCallbacks<FamilyCreateCondition>) -> Unit {
    /**
     * This class registers no failure or error handler.
     */
    fun configureRequest(request: ApiCallbacks<FamilyCreateCondition>) {
        request.onSuccess(FamilyCreateConditionSuccess(callback))
    }

    override fun invoke(request: ApiCallbacks<FamilyCreateCondition>) = configureRequest(request)
}

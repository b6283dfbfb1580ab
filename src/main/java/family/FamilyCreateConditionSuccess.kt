/*
 * Forwards a successful family create condition response to the shared callback as (true,
 * condition).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyCreateConditionSuccess(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyCreateCondition>>, FamilyCreateCondition?) -> Unit {
    /**
     * The condition is nullable and passed on unchecked, so a true flag does not guarantee a
     * payload.
     */
    fun onSuccess(call: ApiCall<ResponseBaseBean<FamilyCreateCondition>>, condition: FamilyCreateCondition?) {
        callback(true, condition)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyCreateCondition>>, condition: FamilyCreateCondition?) =
        onSuccess(call, condition)
}

/*
 * Forwards a successful family info response to the shared callback as (true, bean).
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyInfoSuccess(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyInfoBean>>, FamilyInfoBean?) -> Unit {
    /**
     * The bean is nullable and not checked, so true may arrive with a null payload.
     */
    fun onSuccess(call: ApiCall<ResponseBaseBean<FamilyInfoBean>>, bean: FamilyInfoBean?) {
        callback(true, bean)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyInfoBean>>, bean: FamilyInfoBean?) =
        onSuccess(call, bean)
}

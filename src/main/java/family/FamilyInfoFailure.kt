/*
 * Reports a transport failure on the family info call as (false, null) on the shared callback.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class FamilyInfoFailure(private val callback: (Boolean, Any?) -> Unit) :
    (ApiCall<ResponseBaseBean<FamilyInfoBean>>, Throwable?) -> Unit {
    /**
     * The throwable is ignored, which gives the same outcome as an API error.
     */
    fun onFailure(call: ApiCall<ResponseBaseBean<FamilyInfoBean>>, throwable: Throwable?) {
        callback(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyInfoBean>>, throwable: Throwable?) =
        onFailure(call, throwable)
}

/*
 * Turns a failed MidAutumnInfoBean API call into a call of an optional (Boolean, Any?) listener.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class MidAutumnInfoFailureCallback(val callback: ((Boolean, Any?) -> Unit)?): Function2<ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, ApiResult?, Unit> {

    override fun invoke(_apiCall: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, error: ApiResult?) {
        // Reports false with null and drops the ApiResult; a null callback makes this a no-op.
        callback?.invoke(false, null)
    }
}

/*
 * Turns an API-level error for the mid-autumn info request into false with null data. The
 * ApiResult is not forwarded, so the callback cannot see the server's error detail.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class MidAutumnApiErrorCallback(private val callback: ((Boolean?, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, ApiResult?) -> Unit {

    fun onApiError(call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, result: ApiResult?) {
        callback?.invoke(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, result: ApiResult?) {
        onApiError(call, result)
    }

}

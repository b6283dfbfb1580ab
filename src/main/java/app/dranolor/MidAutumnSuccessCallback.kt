/*
 * Passes the mid-autumn info bean, which may be null, to the callback together with true. The
 * callback's first parameter is a nullable Boolean, but these handlers only pass true or false.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

class MidAutumnSuccessCallback(private val callback: ((Boolean?, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, MidAutumnInfoBean?) -> Unit {

    fun onSuccess(call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, bean: MidAutumnInfoBean?) {
        callback?.invoke(true, bean)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, bean: MidAutumnInfoBean?) {
        onSuccess(call, bean)
    }

}

/*
 * Reports a transport failure of the mid-autumn info request as false with null data. Unlike the
 * PK and chat failure paths, it does not go through the room manager, and the throwable is not
 * forwarded.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

class MidAutumnErrorCallback(private val callback: ((Boolean?, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, Throwable?) -> Unit {

    fun onError(call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, e: Throwable?) {
        callback?.invoke(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, e: Throwable?) {
        onError(call, e)
    }

}

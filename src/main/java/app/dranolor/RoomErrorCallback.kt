/*
 * Reports a transport failure of the room request as false with null data. The throwable is not
 * passed on, and the room manager is not involved.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ResponseBaseBean

class RoomErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<DranoLorRoom>>, Throwable?) -> Unit {

    fun onError(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, e: Throwable?) {
        callback?.invoke(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, e: Throwable?) {
        onError(call, e)
    }

}

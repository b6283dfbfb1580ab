/*
 * Retrofit callback that passes the data field of a ResponseBaseBean<InRoomState> body to a
 * nullable callback.
 */
package api.callbacks

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.alrivio.core.common.api.ResponseBaseBean

class InRoomStateCallback(private val callback: (InRoomState?) -> Unit) : Callback<ResponseBaseBean<InRoomState>> {
    override fun onResponse(
        call: ApiCall<ResponseBaseBean<InRoomState>>,
        response: Response<ResponseBaseBean<InRoomState>>
    ) {
        // Retrofit returns a null body for unsuccessful HTTP responses, so bean?.data gives null
        // there as well.
        val bean = response.body()
        callback.invoke(bean?.data)
    }

    override fun onFailure(call: ApiCall<ResponseBaseBean<InRoomState>>, t: Throwable) {
        // The Throwable is not passed on; the caller only receives null.
        callback.invoke(null)
    }
}

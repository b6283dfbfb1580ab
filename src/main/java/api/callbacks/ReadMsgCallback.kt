package api.callbacks

import app.errorhandling.ApiResponseCallback
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import retrofit2.Call

/**
 * Reply of chats/v6/read: only a successful read with data reaches the callback; errors and
 * failures leave the local read state as it is.
 */
class ReadMsgCallback(private val callback: (ReadMsgBean) -> Unit) : ApiResponseCallback<ReadMsgBean>() {
    override fun onSuccess(call: Call<ResponseBaseBean<ReadMsgBean>>, data: ReadMsgBean?) {
        data?.let { callback(it) }
    }

    override fun onError(call: Call<ResponseBaseBean<ReadMsgBean>>, result: ApiResult?) {
    }

    override fun onException(call: Call<ResponseBaseBean<ReadMsgBean>>, t: Throwable) {
    }
}

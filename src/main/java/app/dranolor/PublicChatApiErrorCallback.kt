/*
 * Handles an API-level error for sending a public chat message. It logs the ApiResult under the
 * manager's tag and then reports failure to the optional callback.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import app.log2.LogFacade

class PublicChatApiErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, ApiResult?) -> Unit {

    fun onApiError(call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, result: ApiResult?) {
        LogFacade.e(manager.TAG, "sendChatMessage ::\nresult = " + result)
        // The ApiResult itself is passed as the data, so the caller can inspect the server's
        // error. The mid-autumn error path passes null instead.
        callback?.invoke(false, result)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, result: ApiResult?) {
        onApiError(call, result)
    }

}

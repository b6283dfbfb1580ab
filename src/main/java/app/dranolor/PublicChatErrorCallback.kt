/*
 * Handles a transport failure of the public chat send. It passes the callback and the throwable to
 * LiveRoomManager.handleFailureFromInner instead of invoking the callback here.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.api.ResponseBaseBean

class PublicChatErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, Throwable?) -> Unit {

    fun onError(call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, e: Throwable?) {
        manager.handleFailureFromInner(callback, e)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, e: Throwable?) {
        onError(call, e)
    }

}

/*
 * Reports a successful public chat send by passing true and the returned PublicLiveChatMsgBean,
 * which may be null, to the callback. When no callback was supplied, nothing happens.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.api.ResponseBaseBean

class PublicChatSuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, PublicLiveChatMsgBean?) -> Unit {

    fun onSuccess(call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, bean: PublicLiveChatMsgBean?) {
        callback?.invoke(true, bean)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, bean: PublicLiveChatMsgBean?) {
        onSuccess(call, bean)
    }

}

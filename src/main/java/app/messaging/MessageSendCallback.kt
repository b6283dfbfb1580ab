/*
 * Handles the Retrofit reply to a message send. On a successful response, it passes any body
 * through MsgContentCrypto.decryptMsgBean, hands it to the listener, and then runs the next queued
 * task. On an error response or a transport failure, it reports the error through ApiErrorHandler,
 * passes null to the listener and clears the queue, so later queued tasks do not run.
 */
package app.messaging

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import app.badge2.MsgContentCrypto
import app.badge2.RunnableQueue
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import chat.ui.SendMsgCallback
import com.cydanix.msg.msg_common.msg.bean.MsgBean

class MessageSendCallback(
        val messageQueue: RunnableQueue?,
        val listener: SendMsgCallback
) : Callback<MsgBean>{
    override fun onResponse(call: ApiCall<MsgBean>, response: Response<MsgBean>) {
        if(response.isSuccessful) {
            val msg = response.body()

            if(msg != null) {
                MsgContentCrypto.decryptMsgBean(msg)
                listener.onSendMsgResult(msg);
            }

            // This runs even when the body is null, so a successful but empty reply still moves
            // the queue forward without notifying the listener.
            messageQueue?.runNext()
        } else {
            val error = ApiErrorHandler.toApiResult(response)
            ApiErrorHandler.handleApiError(AppState.context,error)
            listener.onSendMsgResult(null);
            messageQueue?.clear()
        }
    }

    override fun onFailure(call: ApiCall<MsgBean>, t: Throwable) {
        ApiErrorHandler.handleException(AppState.context,t,"send fail")
        listener.onSendMsgResult(null);
        messageQueue?.clear()
    }
}

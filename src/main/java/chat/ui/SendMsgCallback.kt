/*
 * Result callback for sending a message; error defaults to null.
 */
package chat.ui

import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.msg.bean.MsgBean

interface SendMsgCallback {

    fun onSendMsgResult(msg: MsgBean?, error: SendMsgError? = null)

}

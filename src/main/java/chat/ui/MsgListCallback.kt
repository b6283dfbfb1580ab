/*
 * Callback handing back a nullable, mutable list of loaded messages.
 */
package chat.ui

import com.cydanix.msg.msg_common.msg.bean.MsgBean

interface MsgListCallback {
    fun onMessagesLoaded(msgList: MutableList<MsgBean>?)
}

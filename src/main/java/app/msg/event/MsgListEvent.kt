/*
 * Event carrying a read-only list of message beans to receivers.
 */
package app.msg.event

import app.event.EventBase
import com.cydanix.msg.msg_common.msg.bean.MsgBean

class MsgListEvent(val msgList: List<MsgBean>) : EventBase() {
}

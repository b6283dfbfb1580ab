/*
 * Event wrapping exactly one non-null message bean for its receivers.
 */
package app.msg.event

import app.event.EventBase
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class MsgEvent(val msg: MsgBeanImpl) : EventBase()

/*
 * Event pairing an optional message id with an optional image.
 */
package app.msg.event

import app.event.EventBase
import com.cydanix.msg.msg_common.msg.bean.Image

class ImageMsgEvent(val msgId: String?, val image: Image?) : EventBase()

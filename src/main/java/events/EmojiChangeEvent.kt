/*
 * Event carrying an optional emoji-change IM payload, which may be null.
 */
package events

import app.event.EventBase
import com.alrivio.business.moment.bean.IMEmojiChangeBean

class EmojiChangeEvent(var imData: IMEmojiChangeBean?) : EventBase()

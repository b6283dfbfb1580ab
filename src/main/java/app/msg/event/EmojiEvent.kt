/*
 * Event carrying an emoji URL string, which may be null.
 */
package app.msg.event

import app.event.EventBase

class EmojiEvent(val emojiUrl: String?) : EventBase() {
}

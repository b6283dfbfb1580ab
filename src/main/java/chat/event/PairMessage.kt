/*
 * Event naming a sender and a receiver by non-null, immutable ids.
 */
package chat.event

import app.event.EventBase

class PairMessage(
    val senderId: String,
    val receiverId: String           //接收者
) : EventBase()

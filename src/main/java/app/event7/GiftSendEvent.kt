/*
 * Event wrapping a nullable GiftSend that is fixed at construction and read back only through
 * getGiftSend.
 */
package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.gift.GiftSend

class GiftSendEvent(private var giftSend: GiftSend?) : EventBase() {

    fun getGiftSend(): GiftSend? {
        return giftSend
    }

}

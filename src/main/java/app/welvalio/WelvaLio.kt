/*
 * Contract for a gift display that shows GiftSend data, reports a count, and can be started and
 * cleared.
 */
package app.welvalio

import app.mic.MicSeatLayout
import com.alrivio.core.common.data.gift.GiftSend

interface WelvaLio {
    fun getCount():Int
    fun setListener(listener: MicSeatLayout)
    fun <T: GiftSend?> showGift(data:T?)
    fun clear()
    fun start()
}

/*
 * Wraps one nullable hit message as an event payload; getData returns the mutable field unchanged.
 */
package app.dranolor.model

import app.event.EventBase
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData

class GoldPigHitHolder(var goldPigMsgData: PublicLiveHitGoldPigMsgData?) : EventBase() {

    fun getData(): PublicLiveHitGoldPigMsgData? {
        return goldPigMsgData
    }
}

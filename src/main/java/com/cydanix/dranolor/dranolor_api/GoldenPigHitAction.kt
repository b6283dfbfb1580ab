/*
 * Builds a golden pig hit message from the fragment's current member, its room id and the sent
 * gift's pig data, then shows the hit dialog with it.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData

class GoldenPigHitAction(private val fragment: PublicLiveFragment, private val send: GiftSend?) : (() -> Unit) {
    override fun invoke() {
        val hitData = PublicLiveHitGoldPigMsgData()
        hitData.action = 1
        hitData.member = fragment.mCurrentMember
        // A null or non-integer room id leaves room_id null.
        hitData.room_id = fragment.roomId?.toIntOrNull()
        hitData.watchers = null
        hitData.golden_pig = send?.golden_pig
        fragment.showHitPigDialog(hitData)
    }
}

/*
 * Builds an action-1 hit-gold-pig message from the fragment's member, room id and the gift's
 * golden_pig, then passes it to showHitPigDialog.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData

internal class ShowGoldPigDialog(private val fragment: PublicLiveFragment, private val send: GiftSend?) : Function0<Unit> {
    override fun invoke() {
        PublicLiveHitGoldPigMsgData().apply {
            action = 1
            member = fragment.mCurrentMember
            // toIntOrNull yields null for "abc" or out-of-range ids.
            room_id = fragment.roomId?.toIntOrNull()
            watchers = null
            golden_pig = send?.golden_pig
        }.also(fragment::showHitPigDialog)
    }
}

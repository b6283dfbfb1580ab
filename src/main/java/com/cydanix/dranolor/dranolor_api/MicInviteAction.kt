/*
 * For a member not on the mic, calls handleInvitedMicNum with second argument 0 and no reply
 * callback.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.DranoLorMember

private class MicInviteAction(
    private val isOnMic: Boolean,
    private val fragment: PublicLiveFragment,
    private val member: DranoLorMember
) : () -> Unit {
    override fun invoke() {
        // Members already on the mic are skipped.
        if (isOnMic) {
            return
        }
        // Without a presenter nothing is sent; a missing room id is passed on as null.
        val presenter = fragment.mDranoLorPresenter ?: return
        val roomId = fragment.mDranoLorManager?.currentRoom?.id
        // A missing request_id or mic_num becomes 0.
        val requestId = member.request_id ?: 0
        val micNum = member.mic_num ?: 0
        presenter.handleInvitedMicNum(
            roomId,
            0,
            requestId,
            micNum,
            null
        )
    }
}

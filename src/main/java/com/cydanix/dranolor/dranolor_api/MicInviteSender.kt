/*
 * Calls handleInvitedMicNum with second argument 1 for the member and ignores its own success
 * flag; a missing presenter stops it.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.DranoLorMember

internal class MicInviteSender(
    private val fragment: PublicLiveFragment,
    private val member: DranoLorMember
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val presenter = fragment.mDranoLorPresenter ?: return
        val roomId = fragment.mDranoLorManager?.currentRoom?.id
        // Only accepted == true counts as acceptance, so a null reply reaches
        // SensorMicAcceptCallback as false.
        presenter.handleInvitedMicNum(
            roomId,
            1,
            member.request_id ?: 0,
            member.mic_num ?: 0,
            { accepted -> SensorMicAcceptCallback(fragment)(accepted == true) }
        )
    }
}

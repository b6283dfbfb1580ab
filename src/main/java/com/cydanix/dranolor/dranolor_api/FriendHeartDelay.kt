/*
 * Only when msg is non-null with is_friend true, passes 500 and a HeartSvgaPlayer to
 * fragment.uiThread; otherwise does nothing.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal class FriendHeartDelay(
    private val msg: DranoLorRoomMsg?,
    private val fragment: PublicLiveFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (msg != null && msg.is_friend) {
            fragment.uiThread(500, HeartSvgaPlayer(fragment))
        }

    }
}

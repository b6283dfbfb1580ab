/*
 * Plays the bottom-heart SVGA asset on the binding's svgaImageView, with FallbackRes.bottomHeart
 * as fallback drawable, directly and only when msg is non-null with is_friend true.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import app.gift3.showSvgaEffectOrFallback

internal class FriendHeartSvga(
    private val msg: DranoLorRoomMsg?,
    private val fragment: PublicLiveFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (msg != null && msg.is_friend) {
            fragment.mBinding?.svgaImageView?.showSvgaEffectOrFallback(
                assetsName = "three_person_room_bottom_heart.svga",
                drawableId = FallbackRes.bottomHeart,
            )
        }

    }
}

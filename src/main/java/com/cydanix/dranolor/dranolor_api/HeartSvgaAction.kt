/*
 * Plays the bottom-heart SVGA asset, FallbackRes.bottomHeart as fallback, on the binding's
 * svgaImageView; skipped when binding or view is null.
 */
package com.cydanix.dranolor.dranolor_api

import app.gift3.showSvgaEffectOrFallback

internal class HeartSvgaAction(private val fragment: PublicLiveFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.mBinding?.svgaImageView?.showSvgaEffectOrFallback(
            assetsName = "three_person_room_bottom_heart.svga",
            drawableId = FallbackRes.bottomHeart,
        )
    }
}

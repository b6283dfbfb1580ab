package com.cydanix.dranolor.dranolor_api

/**
 * Still images shown in place of the room's SVGA effects on devices that skip them (low memory).
 */
object FallbackRes {
    /** The heart at the bottom of the three-person room. */
    val bottomHeart: Int = R.drawable.public_live_bottom_heart
}

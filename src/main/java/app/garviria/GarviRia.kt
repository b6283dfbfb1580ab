package app.garviria

import app.util5.dpToPx

/**
 * Both sizes are computed once, via dpToPx, when GarviRia is first accessed.
 */
object GarviRia {
    val redPacketLimit = 100.dpToPx()
    val redPacketTimeout = 178.dpToPx()
}

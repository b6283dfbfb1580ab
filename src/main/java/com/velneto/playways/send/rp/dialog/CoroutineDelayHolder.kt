package com.velneto.playways.send.rp.dialog

/**
 * Marks the spot in FRPGrabRedPacketDialog where the grab result waits for the opening animation
 * (the wait itself is the delay that follows); it holds nothing.
 */
internal object CoroutineDelayHolder

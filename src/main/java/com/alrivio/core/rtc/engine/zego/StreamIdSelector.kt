/*
 * Maps a Zego stream to its stream ID. Its type fits a joinToString transform.
 */
package com.alrivio.core.rtc.engine.zego

import im.zego.zegoexpress.entity.ZegoStream

object StreamIdSelector : (ZegoStream) -> CharSequence {
    override fun invoke(it: ZegoStream): CharSequence {
        return it.streamID
    }
}

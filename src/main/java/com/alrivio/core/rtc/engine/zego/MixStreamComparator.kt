/*
 * Orders transcoding users by ascending zOrder by returning the difference of the two values, so
 * zOrder 1 against 3 gives -2.
 */
package com.alrivio.core.rtc.engine.zego

import io.agora.rtc.live.LiveTranscoding

object MixStreamComparator :
    (LiveTranscoding.TranscodingUser, LiveTranscoding.TranscodingUser) -> Int {
    override fun invoke(o1: LiveTranscoding.TranscodingUser, o2: LiveTranscoding.TranscodingUser): Int {
        return o1.zOrder - o2.zOrder
    }
}

/*
 * Acts as a video frame consumer that passes only texture frames on to the adapter's Zego engine
 * as custom capture data. Byte array and byte buffer frames are accepted and dropped without any
 * processing.
 */
package com.alrivio.core.rtc.engine.zego

import im.zego.zegoexpress.constants.ZegoVideoFlipMode

import io.agora.rtc.mediaio.IVideoFrameConsumer

import java.nio.ByteBuffer

import rtc.log.RtcLogger

class OnStartVideoFrameConsumer(private val adapter: ZRTCEngineAdapter) : IVideoFrameConsumer {
    override fun consumeByteArrayFrame(
        data: ByteArray,
        format: Int,
        width: Int,
        height: Int,
        rotation: Int,
        timestamp: Long
    ) {
    }
    
    override fun consumeByteBufferFrame(
        buffer: ByteBuffer,
        format: Int,
        width: Int,
        height: Int,
        rotation: Int,
        timestamp: Long
    ) {
    }
    
    override fun consumeTextureFrame(
        textureId: Int,
        format: Int,
        width: Int,
        height: Int,
        rotation: Int,
        timestamp: Long,
        matrix: FloatArray
    ) {
        RtcLogger.getLogger().v(adapter.TAG, "zero consumeTextureFrame :: textureId = $textureId")
        // Ignore the data if the texture id is invalid.
        if (textureId < 0) {
            return
        }
        // The flip mode is reset to NONE before each texture is sent, so the texture goes out
        // without mirroring.
        adapter.ZRtcEngine?.setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.NONE)
        // Format, rotation and the matrix are not passed to the engine. If ZRtcEngine is null,
        // both calls are skipped.
        adapter.ZRtcEngine?.sendCustomVideoCaptureTextureData(
            textureId,
            width,
            height,
            timestamp
        )
    }
}

/*
 * Single-method callback that receives each video frame, usable as a lambda.
 */
package com.alrivio.base.media.camera.camera

import video.frame.VideoFrame

fun interface FrameListener {
    fun onFrame(frame: VideoFrame)
}

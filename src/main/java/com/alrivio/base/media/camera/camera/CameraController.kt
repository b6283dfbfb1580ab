/*
 * Declares camera operations: preview and texture binding, the open/resume/pause/stop lifecycle,
 * frame delivery to a listener, an overlay bitmap, and saving to a file with a result callback.
 */
package com.alrivio.base.media.camera.camera

import android.graphics.Bitmap
import android.view.TextureView
import video.frame.VideoFrame

interface CameraController {

    fun setPreview(textureView: TextureView?)
    fun bindTexture(texId: Int)
    fun resume()
    fun pause()
    fun open()
    fun stop()
    fun isOpen(): Boolean
    fun setFrameListener(listener: FrameListener?)
    fun setOverlay(bitmap: Bitmap?)
    fun saveToFile(path: String, cb: (ok: Boolean, width: Int, height: Int) -> Unit)
    fun processFrame(frame: VideoFrame): Boolean
}

/*
 * Adapts a bitmap callback to the camera. Each invocation logs the bitmap's config and sets the
 * bitmap as the camera overlay, and does nothing when the implementation has no camera.
 */
package com.alrivio.core.rtc.service

import android.graphics.Bitmap
import rtc.log.RtcLogger

internal class RtcServiceImplOverlayCallback(val impl: RtcServiceImpl) : (Bitmap?) -> Unit {
    fun setOverlay(bitmap: Bitmap?) {
        RtcLogger.getLogger().w(impl.TAG, "setOverlay :: bitmap = " + bitmap?.config)
        impl.mCamera?.setOverlay(bitmap)
    }

    override fun invoke(p1: Bitmap?) {
        setOverlay(p1)
    }
}

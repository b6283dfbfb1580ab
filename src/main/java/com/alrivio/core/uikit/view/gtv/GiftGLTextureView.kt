package com.alrivio.core.uikit.view.gtv

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet

/**
 * The GL surface the gift videos are drawn on: a GLSurfaceView whose background can be made
 * see-through ([setOpaque] false), so the transparent parts of a gift video show what lies
 * behind the view.
 */
open class GiftGLTextureView : GLSurfaceView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var opaque = true

    /** False gives the surface an alpha channel and puts it above the window. */
    fun setOpaque(opaque: Boolean) {
        this.opaque = opaque
        holder.setFormat(if (opaque) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT)
        setZOrderOnTop(!opaque)
    }

    override fun isOpaque(): Boolean = opaque
}

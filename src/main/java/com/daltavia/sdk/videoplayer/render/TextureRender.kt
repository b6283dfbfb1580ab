/*
 * Shows video through a TextureView by wrapping its SurfaceTexture in a Surface, which is passed
 * to the attached player only when that player is a MediaPlayer2. The Surface is created on the
 * first onSurfaceTextureAvailable and then kept, and attachToPlayer hands it over if it is already
 * valid, so attaching and surface availability can happen in either order. Because
 * onSurfaceTextureDestroyed returns false, the texture outlives the view's surface lifecycle until
 * release frees both the Surface and the SurfaceTexture. Measuring, scale and rotation follow the
 * same MeasureHelper pattern as the SurfaceView render.
 */
package com.daltavia.sdk.videoplayer.render

import player.MediaPlayer2
import player.VideoRender

import media.AbstractMediaPlayer

import logging.Logger
import util.MeasureHelper

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View

class TextureRender : TextureView, VideoRender, TextureView.SurfaceTextureListener {

    private val TAG = TextureRender::class.java.simpleName

    private var mMediaPlayer: AbstractMediaPlayer? = null
    private var mMeasureHelper: MeasureHelper? = MeasureHelper()
    private var mSurfaceTexture: SurfaceTexture? = null
    private var mSurface: Surface? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        surfaceTextureListener = this //设置画面就绪监听
    }

    override fun setScaleType(scaleType: Int) {
        mMeasureHelper?.setScaleType(scaleType)
        requestLayout()
    }

    override fun attachToPlayer(player: AbstractMediaPlayer?) {
        Logger.instance.log(TAG, ":: attachToPlayer() player=$player")
        mMediaPlayer = player

        // A Surface that has not been created yet, or has already been released, fails this check;
        // onSurfaceTextureAvailable delivers it later.
        if (mSurface?.isValid == true) {
            (mMediaPlayer as? MediaPlayer2)?.setSurface(mSurface)
        }
    }

    override fun getRenderView(): View = this

    override fun setVideoRotation(degree: Int) {
        mMeasureHelper?.setVideoRotation(degree)
        rotation = degree.toFloat()
    }

    override fun setVideoSize(width: Int, height: Int) {
        // A non-positive width or height is dropped and leaves the layout untouched.
        if (width > 0 && height > 0) {
            mMeasureHelper?.setVideoSize(width, height)
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val arr = mMeasureHelper?.doMeasure(widthMeasureSpec, heightMeasureSpec)
        // If the helper gives no usable array, the incoming measure spec values are passed to
        // setMeasuredDimension unchanged.
        if (arr?.isEmpty() != false) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(arr[0], arr[1])
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Logger.instance.log(TAG, ":: onSurfaceTextureAvailable() surface=$surface, width=$width, height=$height")

        // Only the first texture is wrapped and sent to the player. On a later call, for example
        // after the view is detached and attached again, the saved texture is put back on the view
        // so the player keeps drawing to the same Surface and the new texture is not used.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface
            mSurface = Surface(surface)
            (mMediaPlayer as? MediaPlayer2)?.setSurface(mSurface)
        } else {
            //之前SurfaceTexture已经创建过了，使用之前的
            setSurfaceTexture(mSurfaceTexture!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the texture itself, which keeps
        // mSurfaceTexture usable for the reuse branch above; release() frees it.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun release() {
        mMediaPlayer = null
        // The Surface is released before the texture it wraps, and both are set to null, so a
        // later onSurfaceTextureAvailable would create a new pair.
        mSurface?.release()
        mSurface = null

        mSurfaceTexture?.release()
        mSurfaceTexture = null

        Logger.instance.log(TAG, ":: release()")
    }
}

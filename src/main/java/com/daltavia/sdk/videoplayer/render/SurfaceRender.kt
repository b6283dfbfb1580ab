/*
 * Shows video through a SurfaceView and hands its SurfaceHolder to the AbstractMediaPlayer that is
 * attached. The holder becomes known only when surfaceChanged fires, and both attachToPlayer and
 * surfaceChanged call setDisplay, so the player receives the holder whichever of the two happens
 * first. Size, rotation and scale settings go into a MeasureHelper, and onMeasure uses its result
 * to size the view. release drops only the player reference.
 */
package com.daltavia.sdk.videoplayer.render

import player.VideoRender

import media.AbstractMediaPlayer

import logging.Logger
import util.MeasureHelper

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

class SurfaceRender : SurfaceView, VideoRender, SurfaceHolder.Callback {

    private val TAG = SurfaceRender::class.java.simpleName

    private var mSurfaceHolder: SurfaceHolder? = null
    private var mMediaPlayer: AbstractMediaPlayer? = null
    private var mMeasureHelper: MeasureHelper? = MeasureHelper()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Registering the callback lets surfaceChanged deliver the holder; RGBA_8888 requests a
        // 32-bit surface with an alpha channel.
        holder.addCallback(this)
        holder.setFormat(PixelFormat.RGBA_8888)
    }

    override fun setScaleType(scaleType: Int) {
        Logger.instance.log(TAG, ":: setScaleType() scaleType=$scaleType")
        mMeasureHelper?.setScaleType(scaleType)
        // requestLayout makes onMeasure run again so the new scale type takes effect.
        requestLayout()
    }

    override fun attachToPlayer(player: AbstractMediaPlayer?) {
        Logger.instance.log(TAG, ":: attachToPlayer() player=$player")
        mMediaPlayer = player
        // mSurfaceHolder stays null until the first surfaceChanged, so an early attach passes
        // null. surfaceChanged then passes the holder to the attached player.
        player?.setDisplay(mSurfaceHolder)
    }

    override fun getRenderView(): View = this

    override fun setVideoRotation(degree: Int) {
        mMeasureHelper?.setVideoRotation(degree)
        // The angle is used twice: the helper takes it into account when measuring, and the view
        // itself is rotated by it; for example, 90 turns the view a quarter turn.
        rotation = degree.toFloat()
    }

    override fun setVideoSize(width: Int, height: Int) {
        // A zero or negative size, such as before the stream reports its dimensions, is ignored,
        // so the helper keeps its previous size.
        if (width > 0 && height > 0) {
            mMeasureHelper?.setVideoSize(width, height)
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val arr = mMeasureHelper?.doMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is true when the helper is null, when doMeasure returns null or when it returns an
        // empty array; each case falls back to normal SurfaceView measuring. Otherwise arr[0] and
        // arr[1] are used as width and height.
        if (arr?.isEmpty() != false) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(arr[0], arr[1])
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        //当surface被创建的时候被调用
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        //surface的大小发生改变的时候调用
        Logger.instance.log(TAG, ":: surfaceChanged() holder=$holder, width=$width, height=$height")
        // The holder is stored so that a player attached later receives it in attachToPlayer.
        mSurfaceHolder = holder
        mMediaPlayer?.setDisplay(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        //当surface被摧毁的时候被调用
    }

    override fun release() {
        // The surface and holder are kept; only the player link is cut, so later surfaceChanged
        // calls reach no player.
        mMediaPlayer = null
        Logger.instance.log(TAG, ":: release()")
    }
}

/*
 * Serves as a FrameLayout base for video controller overlays and holds the render view, the
 * attached player and a map of control components keyed by component key. setPlayState and
 * setScreenState call the overridable hook first, which notifies the listeners, and then pass the
 * state to each component. getRender replaces any current render with a new one at child index 0,
 * so components stay above it. releasePlay drops the player and the render but keeps the
 * components, while destroy also destroys and removes every component.
 */
package com.daltavia.sdk.videoplayer.controller

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.daltavia.sdk.videoplayer.render.SurfaceRender
import com.daltavia.sdk.videoplayer.render.TextureRender

import playerapi.ControlComponent
import player.VideoPlayer2
import player.VideoRender
import playerapi.VideoScreenListener
import playerapi.VideoStateListener

import logging.Logger

abstract class BaseVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = BaseVideoController::class.java.simpleName
    private var mPlayState: Int? = null
    private var mScreenState: Int? = null
    private var mRender: VideoRender? = null
    var mVideoPlayer: VideoPlayer2? = null
    /**
     * Stays null until setScaleType is called; while it is null, getRender uses the scale type
     * passed to it.
     */
    private var mScaleType: Int? = null

    private val componentItems = mutableMapOf<String, ControlComponent>()

    private var mVideoStateListener: VideoStateListener? = null
    private var mVideoScreenListener: VideoScreenListener? = null

    /**
     * Posted by showFadeIn, so every component is hidden again 3000 ms after it is shown.
     */
    private val mHideRunnable = Runnable {
        hideFadeOut()
    }

    private fun releaseRender() {
        Logger.log(TAG, ":: releaseRender()")
        removeView(mRender?.renderView)
        mRender?.release()
        mRender = null
    }

    abstract val layoutId: Int

    /**
     * This runs inside the base constructor, so subclass overrides of initView and layoutId
     * execute before the subclass's own property initializers.
     */
    init {
        initView()
    }

    open fun getRender(renderType: Int, scaleType: Int): VideoRender? {
        // The previous render is removed and released first, so only one render view is attached
        // at a time.
        releaseRender()
        // Render type 2 selects TextureRender; any other value, such as 0 or 1, gets
        // SurfaceRender.
        val render: VideoRender = if (renderType == 2) {
            TextureRender(context)
        } else {
            SurfaceRender(context)
        }
        mRender = render
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        // Index 0 places the render view beneath every component view added with addView.
        addView(mRender?.renderView, 0, layoutParams)
        mRender?.setScaleType(mScaleType ?: scaleType)
        Logger.log(TAG, ":: getRender()")
        return mRender
    }

    open fun initView() {
        setBackgroundColor(Color.BLACK)
        // A layoutId of 0 or less, as in EmptyVideoController, skips inflation and leaves only the
        // black background.
        if (layoutId > 0) {
            inflate(context, layoutId, this)
        }
    }

    open fun setVideoPlayer(videoPlayer: VideoPlayer2?) {
        mVideoPlayer = videoPlayer
        for (component in componentItems.values) {
            component.videoPlayer = videoPlayer
        }
    }

    open fun setPlayState(playState: Int) {
        mPlayState = playState
        onPlayStateChange(playState)
        for (component in componentItems.values) {
            component.setPlayState(playState)
        }
    }

    open fun setScreenState(screenState: Int) {
        mScreenState = screenState
        onScreenStateChange(screenState)
        for (component in componentItems.values) {
            component.setScreenState(screenState)
        }
    }

    open fun setScaleType(scaleType: Int) {
        mScaleType = scaleType
    }

    /**
     * Maps play codes -1 through 7 to listener callbacks and ignores other codes; for example,
     * setPlayState(3) reaches onPlaying before any component sees the state.
     */
    open fun onPlayStateChange(playState: Int) {
        when (playState) {
            -1 -> mVideoStateListener?.onError(mVideoPlayer)
            0 -> mVideoStateListener?.onIdle()
            1 -> mVideoStateListener?.onPreparing(mVideoPlayer)
            2 -> mVideoStateListener?.onPrepared(mVideoPlayer)
            3 -> mVideoStateListener?.onPlaying(mVideoPlayer)
            4 -> mVideoStateListener?.onPaused(mVideoPlayer)
            5 -> mVideoStateListener?.onCompleted(mVideoPlayer)
            6 -> mVideoStateListener?.onBufferingEnd(mVideoPlayer)
            7 -> mVideoStateListener?.onBufferingStart(
                mVideoPlayer
            )
        }
    }

    /**
     * Codes 1, 2 and 3 select normal, full and tiny screen; any other code calls nothing.
     */
    open fun onScreenStateChange(screenState: Int) {
        when (screenState) {
            1 -> mVideoScreenListener?.onNormalScreen()
            2 -> mVideoScreenListener?.onFullScreen()
            3 -> mVideoScreenListener?.onTinyScreen()
        }
    }

    open fun setVideoStateListener(videoStateListener: VideoStateListener?) {
        mVideoStateListener = videoStateListener
    }

    open fun setVideoScreenListener(videoScreenListener: VideoScreenListener?) {
        mVideoScreenListener = videoScreenListener
    }

    open fun showFadeIn() {
        for (component in componentItems.values) {
            component.show()
        }
        postDelayed(mHideRunnable, 3000)
    }

    open fun hideFadeOut() {
        for (component in componentItems.values) {
            component.hide()
        }
    }

    fun addControlComponent(component: ControlComponent) {
        // A component whose key is already present is ignored, even if it is a different object. A
        // new component receives the current player and is drawn above the existing children.
        if (!componentItems.containsKey(component.key)) {
            componentItems[component.key] = component
            component.videoPlayer = mVideoPlayer
            val view = component.view
            addView(view)
        }
    }

    /**
     * Unlike clearControlComponents, this does not call destroy on the component.
     */
    fun removeControlComponent(component: ControlComponent) {
        component.videoPlayer = null
        removeView(component.view)
        componentItems.remove(component.key)
    }

    fun clearControlComponents() {
        // Each component is destroyed and its view removed before the map is emptied.
        componentItems.entries.iterator().forEach {
            it.value.destroy()
            removeView(it.value.view)
        }
        componentItems.clear()
    }

    open fun releasePlay() {
        Logger.log(TAG, ":: releasePlay()")
        mVideoPlayer = null
        releaseRender()

        // The components keep their views but lose the player, so a later setVideoPlayer can
        // attach them again.
        for (component in componentItems.values) {
            component.videoPlayer = null
        }
    }

    open fun destroy() {
        Logger.log(TAG, ":: destroy()")
        mVideoPlayer = null
        releaseRender()

        // This step is the difference from releasePlay: components are destroyed as well.
        clearControlComponents()
    }
}

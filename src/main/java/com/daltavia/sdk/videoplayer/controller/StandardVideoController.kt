/*
 * Links a video controller layout's loading indicator, start button and thumbnail to the player
 * held by BaseVideoController. initView looks up the three views and registers the start button's
 * clicks, so it must run before any state change can update them. Each view field is nullable and
 * every update uses a safe call, so a layout that lacks one of the views skips it. A click toggles
 * the player between pause and start, and onPlayStateChange first lets the base class handle the
 * state, then shows or hides each view and calls play or pause on the button.
 */
package com.daltavia.sdk.videoplayer.controller

import playerres.ControllerLayoutIds.listVideo as LAYOUT
import playerres.ControllerViewIds.loading as LOADING_VIEW
import playerres.ControllerViewIds.startBtn as START_BTN
import playerres.ControllerViewIds.thumbImage as THUMB_IMAGE

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.sdk.videoplayer.view.ENDownloadView
import com.daltavia.sdk.videoplayer.view.ENPlayView

class StandardVideoController : BaseVideoController, View.OnClickListener {

    private var mStartBtn: ENPlayView? = null
    private var mThumbImageView: ImageView? = null
    private var mLoadingView: ENDownloadView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val layoutId: Int
        get() = LAYOUT

    /**
     * Returns null until initView has run, so callers that set a cover image need the view to be
     * initialised first.
     */
    fun getThumbImageView() = mThumbImageView

    override fun initView() {
        super.initView()
        // Each lookup depends on the id existing in the layout; a missing id leaves the field
        // null, and the matching updates in onPlayStateChange then do nothing.
        mLoadingView = findViewById(LOADING_VIEW)
        mStartBtn = findViewById(START_BTN)
        mThumbImageView = findViewById(THUMB_IMAGE)
        // Only the start button uses this listener, so onClick receives no other views of this
        // class.
        mStartBtn?.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Any other id skips the toggle and reaches only the tracking call below.
        if (v?.id == START_BTN) {
            // With no player, the comparison with true is false and the else branch's safe call
            // skips start(), so nothing happens.
            if (mVideoPlayer?.isPlaying() == true) {
                mVideoPlayer?.pause()
            } else {
                mVideoPlayer?.start()
            }
        }
        // Every click is reported to the Sensors Data auto-track helper, whether or not it toggled
        // playback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onPlayStateChange(playState: Int) {
        super.onPlayStateChange(playState)

        // Shows the loading view, start button and thumbnail according to the play state
        when (playState) {
            -1,
            0,
            5 -> {
                // These states reset and hide the loading view, show the start button in its
                // paused form, and show the thumbnail over the player.
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.VISIBLE
                mStartBtn?.pause()
                mThumbImageView?.visibility = View.VISIBLE
            }
            3,
            7 -> {
                // Here loading view, button and thumbnail are all hidden, and the button is set to
                // its play form while hidden.
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.GONE
                mStartBtn?.play()
                mThumbImageView?.visibility = View.GONE
            }
            // This is the same as the first branch except the thumbnail stays hidden, so the
            // button is shown without the still image behind it.
            4 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.VISIBLE
                mStartBtn?.pause()
                mThumbImageView?.visibility = View.GONE
            }
            6 -> {
                // The view is made visible before its animation starts; the button and thumbnail
                // are hidden.
                mLoadingView?.visibility = View.VISIBLE
                mLoadingView?.start()
                mStartBtn?.visibility = View.GONE
                mThumbImageView?.visibility = View.GONE
            }
            // This uses the same loading display as the branch above but keeps the thumbnail
            // visible behind it.
            1 -> {
                mLoadingView?.visibility = View.VISIBLE
                mLoadingView?.start()
                mStartBtn?.visibility = View.GONE
                mThumbImageView?.visibility = View.VISIBLE
            }
            2 -> {
                // Loading is cleared and the button is hidden in its play form while the thumbnail
                // stays shown; state values not listed in this when leave every view unchanged.
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.GONE
                mStartBtn?.play()
                mThumbImageView?.visibility = View.VISIBLE
            }
        }
    }
}

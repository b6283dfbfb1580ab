/*
 * Controls one list item, showing a play button, a loading indicator and a thumbnail, and plays
 * through a player looked up by key from VideoPlayerManager. A tap on the start button releases
 * that player if it holds another list position, then gives it this controller's URL, headers and
 * position and starts it. onPlayStateChange notifies the listeners through the base class first
 * and then sets the visibility of the three views for each play state.
 */
package com.daltavia.sdk.videoplayer.controller

import playerres.ControllerLayoutIds
import playerres.ControllerViewIds

import app.video.player.VideoPlayerManager

import logging.Logger

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.daltavia.sdk.videoplayer.view.ENDownloadView
import com.daltavia.sdk.videoplayer.view.ENPlayView

class ListVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr), View.OnClickListener {

    private var TAG = ListVideoController::class.java.simpleName

    private var mStartBtn: ENPlayView? = null
    private var mLoadingView: ENDownloadView? = null
    private var mThumbImageView: ImageView? = null

    private var mVideoUrl: String? = null
    private var mHeaders: Map<String, String>? = null

    /**
     * Key passed to VideoPlayerManager.getPlayer on every lookup; controllers given the same key
     * look up the same entry.
     */
    private var mVideoPlayerKey = "MiVideoPlayer"
    /**
     * Stays -1 until setPosition is called; it is passed to setPlayPosition and compared with the
     * player's position in onClick.
     */
    private var mPosition = -1

    override val layoutId: Int
        get() = ControllerLayoutIds.listVideo

    val thumbImageView: ImageView?
        get() = mThumbImageView

    fun setPosition(position: Int) {
        mPosition = position
    }

    fun setVideoPlayerKey(videoPlayerKey: String) {
        mVideoPlayerKey = videoPlayerKey
    }

    /**
     * Only stores the values; nothing plays until the start button is clicked.
     */
    fun setVideoUrl(videoUrl: String, headers: Map<String, String>? = null) {
        this.mVideoUrl = videoUrl
        this.mHeaders = headers
    }

    /**
     * The URL, headers, this controller and the position are all set before start. The log line
     * looks the player up a second time.
     */
    private fun startPlay(url: String) {
        VideoPlayerManager.getPlayer(context, mVideoPlayerKey)
            .setUrl(url, mHeaders)
            .setVideoController(this@ListVideoController)
            .setPlayPosition(mPosition)
            .start()

        Logger.log(
            TAG,
            "startPlay() :: videoPlayer=${VideoPlayerManager.getPlayer(context, mVideoPlayerKey).player},  playPosition=$mPosition"
        )
    }

    /**
     * super.initView inflates the list layout first, so these lookups can find the inflated views.
     */
    override fun initView() {
        super.initView()
        mLoadingView = findViewById(ControllerViewIds.loading)
        mStartBtn = findViewById(ControllerViewIds.startBtn)
        mThumbImageView = findViewById(ControllerViewIds.thumbImage)
        mStartBtn?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A click with no URL set does nothing; otherwise, whitespace at either end is trimmed
            // before playing.
            ControllerViewIds.startBtn -> mVideoUrl?.also {
                val url = it.trim()
                var videoPlayer = VideoPlayerManager.getPlayer(context, mVideoPlayerKey)
                //如果当前列表播放器已经开启了其它位置的视频，那么需要释放该播放器，开启当前位置新的视频播放
                val playPosition = videoPlayer.playPosition
                // Any non-negative position other than this controller's own position counts as
                // in use.
                if (playPosition >= 0 && playPosition != mPosition) {
                    videoPlayer.release()
                }
                startPlay(url)
            }
        }
    }

    override fun onPlayStateChange(playState: Int) {
        super.onPlayStateChange(playState)
        when (playState) {
            // Idle (0), error (-1) and completed (5) all return to the start button in its paused
            // look, with the thumbnail shown.
            0, -1, 5 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.VISIBLE
                mStartBtn?.pause()
                mThumbImageView?.visibility = View.VISIBLE
            }
            1 -> {
                mLoadingView?.visibility = View.VISIBLE
                mLoadingView?.start()
                mStartBtn?.visibility = View.GONE
                mThumbImageView?.visibility = View.VISIBLE
            }
            // Prepared (2) hides the button but keeps the thumbnail, which code 3 or 7 later
            // hides.
            2 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.GONE
                mStartBtn?.play()
                mThumbImageView?.visibility = View.VISIBLE
            }
            // Code 7 is handled the same as playing (3): loading and button hidden, thumbnail
            // gone.
            3, 7 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.GONE
                mStartBtn?.play()
                mThumbImageView?.visibility = View.GONE
            }
            4 -> {
                mLoadingView?.reset()
                mLoadingView?.visibility = View.GONE
                mStartBtn?.visibility = View.VISIBLE
                mStartBtn?.pause()
                mThumbImageView?.visibility = View.GONE
            }

            // Code 6 shows the running loading indicator while the thumbnail stays hidden.
            6 -> {
                mLoadingView?.visibility = View.VISIBLE
                mLoadingView?.start()
                mStartBtn?.visibility = View.GONE
                mThumbImageView?.visibility = View.GONE
            }
        }
    }
}

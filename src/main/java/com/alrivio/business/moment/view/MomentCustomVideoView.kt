/*
 * A video player layout that shows a cover image and a loading indicator until its inner VideoView
 * is ready, then plays the video and reports player events to a listener. setUp must run first: it
 * stores the path, shows the cover and wires every player callback. start and stop only act on
 * that stored path. The cover comes from the given URL, or else from a video frame read on an IO
 * thread. frameRequestId lets a late frame result be recognised as belonging to an earlier setUp
 * or a destroy, so it is dropped.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.annotation.RequiresApi
import com.alrivio.business.moment.databinding.MomentViewVideoPlayBinding
import com.alrivio.business.moment.utils.MomentUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.ids.group2.StringRes2
import app.common2.ToastUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MomentCustomVideoView : RelativeLayout {

    private val TAG: String = MomentCustomVideoView::class.java.simpleName

    private var videoPath: String? = null
    private var view: MomentViewVideoPlayBinding? = null
    /**
     * Reset to false by each setUp and set true in onPrepared, so a frame that arrives after
     * preparation does not cover the playing video.
     */
    private var hasVideoPrepared = false
    /**
     * Each setUp takes a new value and destroy bumps it. For example, setUp captures 1, destroy
     * raises it to 2, and a frame arriving later with requestId 1 is ignored.
     */
    private var frameRequestId = 0
    /**
     * Cleared by destroy, so the delayed cover hide posted in onPrepared is silently skipped
     * afterwards.
     */
    private var mHandler: Handler? = null
    private var listener: CustomVideoViewListener? = null

    interface CustomVideoViewListener {
        /**
         * state is one of the companion codes; code is 0 for prepared and completion, and the
         * MediaPlayer what value for error and info.
         */
        fun onStateChanged(videoView: VideoView?, state: Int, code: Int)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Attaches the inflated layout to this view; the whole view starts hidden.
        view = MomentViewVideoPlayBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = GONE
        mHandler = Handler()
    }

    fun destroy() {
        mHandler = null
        frameRequestId++
        view!!.videoView.stopPlayback()
    }

    fun getVideoView(): VideoView? {
        return if (view != null) {
            view!!.videoView
        } else {
            null
        }
    }

    fun setCustomVideoViewListener(listener: CustomVideoViewListener) {
        this.listener = listener
    }

    enum class PlayMode {
        AUTO_PLAY
    }

    companion object {

        /**
         * Only the error and prepared codes are exposed, through the getters below; completion and
         * info can be recognised only by their raw values.
         */
        private val ON_PREPARED_STATE = 0

        private val ON_COMPLETION_STATE = 1

        private val ON_ERROR_STATE = 2

        private val ON_INFO_STATE = 3

        val errorState: Int
            get() = ON_ERROR_STATE

        val preparedState: Int
            get() = ON_PREPARED_STATE
    }

    @Suppress("SameParameterValue")
    @RequiresApi
    fun setUp(videoPath: String, imageurl: String?, mode: PlayMode) {
        // An empty path returns before any state, cover or listener is touched.
        if (TextUtils.isEmpty(videoPath)) return
        this.videoPath = videoPath
        hasVideoPrepared = false
        val requestId = ++frameRequestId
        view!!.loading.show()
        view!!.coverImage.visibility = VISIBLE
        if (!TextUtils.isEmpty(imageurl)) {
            view!!.coverImage.let { ImageLoader.loadUrlWithDefaults(it, imageurl) }
        } else {
            // Without a cover url, use the first frame of the video as cover until playback is prepared
            Observable.create<Bitmap> { e ->
                val bitmap = MomentUtils.extractVideoFrame(videoPath)
                // With no frame nothing is emitted, so the cover keeps whatever it showed before.
                if (bitmap != null) {
                    e.onNext(bitmap)
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap ->
                        if (bitmap != null && !hasVideoPrepared && requestId == frameRequestId)
                            // Only applied if playback has not started yet and no newer setUp or
                            // destroy has happened since this request.
                            view!!.coverImage.setImageBitmap(bitmap)
                    }
        }
        view!!.videoView.visibility = VISIBLE

        // AUTO_PLAY starts at once; any other mode waits for the play button.
        if (mode == PlayMode.AUTO_PLAY) {
            start()
            view!!.loading.show()
        } else {
            view!!.playButton.visibility = VISIBLE
        }
        view!!.videoView.setOnPreparedListener { player ->
            Log.i(TAG, "onPrepared: ")
            // The cover stays up for 500 ms after preparation before being hidden.
            mHandler?.postDelayed({ view!!.coverImage?.visibility = GONE }, 500)
            view!!.loading.hide()
            view!!.playButton?.visibility = GONE
            hasVideoPrepared = true
            if (listener != null) {
                listener!!.onStateChanged(view?.videoView, ON_PREPARED_STATE, 0)
            }
        }

        view!!.videoView.setOnCompletionListener { mp ->
            Log.i(TAG, "onCompletion: ")
            // start() sets the path again, so auto-play restarts the video from the beginning,
            // giving a loop.
            view!!.videoView.stopPlayback()
            // Auto-play loops; otherwise show the cover and play button again
            if (mode == PlayMode.AUTO_PLAY) {
                start()
            } else {
                view!!.playButton?.visibility = VISIBLE
                view!!.coverImage?.visibility = VISIBLE
            }
            if (listener != null) {
                listener!!.onStateChanged(view?.videoView, ON_COMPLETION_STATE, 0)
            }
        }

        view!!.videoView.setOnErrorListener { mp, what, extra ->
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.videoPlayFailed))
            if (listener != null) {
                listener!!.onStateChanged(view?.videoView, ON_ERROR_STATE, what)
            }
            // Returning false marks the error as unhandled, so VideoView goes on with its own
            // default error handling after the toast.
            false
        }
        view!!.videoView.setOnInfoListener { mp, what, extra ->
            Log.i(TAG, "onInfo:  what ::$what   extra::  $extra")
            // Any info event hides the cover; rendering start hides the loading indicator and
            // buffering start shows it again.
            view!!.coverImage?.visibility = GONE
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                view!!.loading.hide()
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                view!!.loading.show()
            }
            if (listener != null) {
                listener!!.onStateChanged(view?.videoView, ON_INFO_STATE, what)
            }
            false
        }
        // The button stops playback and then restarts from the beginning, since start always
        // reloads the path.
        view!!.playButton?.setOnClickListener {
            view!!.loading.show()
            stop()
            start()
        }
    }

    fun start() {
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.videoPlayFailed))
            return
        }
        // Setting the path on every call makes each start play from the beginning rather than
        // resume.
        view!!.videoView.setVideoPath(videoPath)
        view!!.videoView.start()
    }

    fun stop() {
        view!!.videoView.stopPlayback()
    }
}

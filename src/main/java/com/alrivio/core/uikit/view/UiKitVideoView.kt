/*
 * Wraps a VideoView from an inflated layout, adding a cover image, a loading indicator and a play
 * button. The view starts GONE and setUp does not change that, so the caller must make it visible.
 * setUp stores the path, picks the cover and registers the player callbacks; start reopens the
 * stored path and plays it. videoPath, hasVideoPrepared and mHandler are shared between setUp, its
 * callbacks, start and destroy.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.annotation.RequiresApi
import com.alrivio.core.uikit.databinding.UikitViewVideoBinding
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import app.uikit.StringResources
import video.VideoThumbnails

class UiKitVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val TAG = UiKitVideoView::class.java.simpleName
    private var _binding: UikitViewVideoBinding? = null
    private val binding get() = _binding!!

    private var view: View? = null
    private var listener: CustomVideoViewListener? = null
    private var videoPath: String? = null
    private var mHandler: Handler? = null
    /**
     * Set by the prepared callback and checked by the asynchronous thumbnail callback, so a late
     * thumbnail does not replace the cover once the video is ready.
     */
    private var hasVideoPrepared = false

    init {
        _binding = UikitViewVideoBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = View.GONE
        // Created on the thread that builds the view and used only to hide the cover after a
        // delay.
        mHandler = Handler()
    }

    fun getVideoView(): VideoView = binding.videoView

    fun destroy() {
        // Once the handler is null, later prepared callbacks no longer schedule the delayed cover
        // hide.
        mHandler = null
        binding.videoView.stopPlayback()
    }

    fun setCustomVideoViewListener(listener: CustomVideoViewListener) {
    }

    enum class PlayMode { AUTO_PLAY, NORMAL }

    /**
     * 播放地址
     * 预览图地址
     * 播放模式
     */
    @RequiresApi
    fun setUp(videoPath: String, imageurl: String?, mode: PlayMode) {
        // A nullish path returns before any state changes, so an earlier path and its listeners
        // stay in place.
        if (isNullish(videoPath)) return
        this@UiKitVideoView.videoPath = videoPath
        hasVideoPrepared = false
        binding.loading.show()
        binding.coverView.visibility = View.VISIBLE
        // A usable image URL takes priority; otherwise a thumbnail is taken from the video itself.
        if (imageurl != null && !isNullish(imageurl)) {
            ImageLoader.loadUrlWithDefaults(binding.coverView, imageurl)
        } else {
            VideoThumbnails.getVideoThumbnail(videoPath) { bitmap ->
                if (null != bitmap && !hasVideoPrepared) {
                    binding.coverView.setImageBitmap(bitmap)
                }
            }
        }

        binding.videoView.visibility = View.VISIBLE
        // AUTO_PLAY starts playback right away. NORMAL shows the play button and waits for a tap.
        if (PlayMode.AUTO_PLAY == mode) {
            start()
            binding.loading.show()
        } else {
            binding.playButton.visibility = View.VISIBLE
        }

        binding.videoView.setOnPreparedListener {
            Log.i(TAG, "onPrepared: ")
            // The cover stays up for 500ms after prepare before it is hidden.
            mHandler?.postDelayed({
                binding.coverView.visibility = View.GONE
            }, 500)
            binding.loading.hide()
            binding.playButton.visibility = View.GONE
            hasVideoPrepared = true
        }

        binding.videoView.setOnCompletionListener {
            Log.i(TAG, "onCompletion: ")
            binding.videoView.stopPlayback()
            // In AUTO_PLAY, start reopens the path, so playback loops. In NORMAL, the cover and
            // play button come back.
            if (PlayMode.AUTO_PLAY == mode) {
                start()
            } else {
                binding.playButton.visibility = View.VISIBLE
                binding.coverView.visibility = View.VISIBLE
            }
        }

        // After the toast, returning false lets VideoView carry on with its own error handling.
        binding.videoView.setOnErrorListener { _, _, _ ->
            ToastUtils.showTextToast(LocaleManager.getString(StringResources.failedToLoad))
            this@UiKitVideoView.javaClass
            false
        }

        binding.videoView.setOnInfoListener { _, what, extra ->
            Log.i(TAG, "onInfo:  what ::$what   extra::  $extra")
            // Any info event hides the cover, whatever its code.
            binding.coverView.visibility = View.GONE
            // The indicator is hidden when frames start rendering and shown when buffering starts;
            // other codes leave it as it is. Returning false marks the event as not handled.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.loading.hide()
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                binding.loading.show()
            }
            false
        }

        // Stopping and then starting reopens the stored path, so a tap always plays from the
        // beginning.
        binding.playButton.setOnClickListener {
            binding.loading.show()
            stop()
            start()
        }
    }

    fun start() {
        // Guards a call to start made before setUp has stored a path.
        if (isNullish(videoPath)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringResources.failedToLoad))
            return
        }
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.start()
    }

    fun stop() {
        binding.videoView.stopPlayback()
    }

    interface CustomVideoViewListener {
        // 可在此处处理视频相关事件
    }

    companion object {
        private val ON_PREPARED_STATE = 0
        private val ON_COMPLETION_STATE = 1
        private val ON_ERROR_STATE = 2
        private val ON_INFO_STATE = 3
    }
}

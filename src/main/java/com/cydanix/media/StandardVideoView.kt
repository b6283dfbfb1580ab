/*
 * Wraps a VideoView in a frame that plays one file or URI, takes looping and mute from
 * PlayerOptions, and reports the video's size. Options are read only when the player is prepared,
 * so options set after preparation take effect only at the next prepare. A lifecycle given to
 * injectLifecycle pauses playback on ON_PAUSE, restarts it on ON_RESUME only if it was playing,
 * and calls destroy on ON_DESTROY.
 */
package com.cydanix.media

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.cydanix.media.base.PlayerOptions
import player.MediaInfo

/**
 * A video view playing one [MediaInfo] with the given [PlayerOptions] (looping, mute), paused and
 * resumed with the lifecycle it is injected into and released when that ends.
 */
class StandardVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView(context)
    private var options: PlayerOptions? = null
    private var sizeListener: ((Int, Int) -> Unit)? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Records whether the video was playing at the last ON_PAUSE; a video the user had already
     * paused stays paused on resume.
     */
    private var playingWhenPaused = false
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                playingWhenPaused = videoView.isPlaying
                videoView.pause()
            }
            Lifecycle.Event.ON_RESUME -> if (playingWhenPaused) videoView.start()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> Unit
        }
    }

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        videoView.setOnPreparedListener { player ->
            player.isLooping = options?.looping == true
            if (options?.mute == true) player.setVolume(0f, 0f)
            player.setOnVideoSizeChangedListener { _, width, height -> sizeListener?.invoke(width, height) }
            // Reports the size known at preparation right away; later size changes arrive through
            // the listener set just above.
            sizeListener?.invoke(player.videoWidth, player.videoHeight)
        }
    }

    fun injectLifecycle(lifecycle: Lifecycle) {
        // Detaches from any earlier lifecycle so the view follows only the latest one; injecting
        // the same lifecycle again just removes and re-adds the observer.
        this.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    fun setPlayerConfig(options: PlayerOptions) {
        this.options = options
    }

    fun setMediaInfo(mediaInfo: MediaInfo) {
        val path = mediaInfo.path ?: return
        // Type 1 is handed over as a file path, and any other type is parsed as a URI. A null path
        // returns early and leaves the current source untouched.
        if (mediaInfo.type == 1) videoView.setVideoPath(path) else videoView.setVideoURI(Uri.parse(path))
    }

    fun setOnVideoSizeChangedListener(listener: (width: Int, height: Int) -> Unit) {
        sizeListener = listener
    }

    fun start() {
        videoView.start()
    }

    fun destroy() {
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
        videoView.stopPlayback()
    }
}

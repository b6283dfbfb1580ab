package media

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import logging.Logger
import player.MediaPlayer2

/**
 * The platform player (android.media.MediaPlayer) behind the AbstractMediaPlayer calls. Its info
 * codes are turned into this package's: rendering start -> 2, buffering start -> 3, buffering
 * end -> 4. The cache flag is kept, but the video is read from its URL as it is: this player has
 * no local cache of its own. A call that fails reports the error afterwards on the main thread, as
 * the platform player reports its own errors, so the caller's state change for the call comes first.
 */
class DefaultMediaPlayer(context: Context) : AbstractMediaPlayer(), MediaPlayer2 {

    private val TAG = DefaultMediaPlayer::class.java.simpleName
    private val appContext: Context = context.applicationContext ?: context
    private var mediaPlayer: MediaPlayer? = null
    private var bufferedPercentage = 0
    private var speed = 1f
    private var loopCount = 1
    private var playedCount = 0
    private var cacheEnable = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private var hasDataSource = false

    override fun init() {
        val player = MediaPlayer()
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
        )
        player.setOnPreparedListener { preparedListener?.onPrepared() }
        player.setOnVideoSizeChangedListener { _, width, height ->
            videoSizeChangeListener?.onVideoSizeChange(width, height)
        }
        player.setOnCompletionListener { mp ->
            playedCount++
            // Plays the video again until it has run loopCount times; a negative count never ends.
            if (loopCount < 0 || playedCount < loopCount) {
                mp.seekTo(0)
                mp.start()
            } else {
                completionListener?.onCompletion()
            }
        }
        player.setOnErrorListener { _, what, extra ->
            Logger.e(TAG, "onError what=$what extra=$extra")
            errorListener?.onError()
            true
        }
        player.setOnSeekCompleteListener { seekCompleteListener?.onSeekComplete() }
        player.setOnBufferingUpdateListener { _, percent -> bufferedPercentage = percent }
        player.setOnInfoListener { _, what, extra ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> infoListener?.onInfo(2, extra)
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> infoListener?.onInfo(3, extra)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> infoListener?.onInfo(4, extra)
            }
            true
        }
        mediaPlayer = player
    }

    private fun postError() {
        mainHandler.post { errorListener?.onError() }
    }

    override fun setDataSource(url: String, headers: Map<String, String>?) {
        Logger.i(TAG, "setDataSource() url=$url cacheEnable=$cacheEnable")
        try {
            mediaPlayer?.setDataSource(appContext, Uri.parse(url), headers)
            hasDataSource = mediaPlayer != null
        } catch (e: Exception) {
            Logger.e(TAG, "setDataSource() failed: $e")
            postError()
        }
    }

    override fun prepareAsync() {
        playedCount = 0
        bufferedPercentage = 0
        // Without a source (setDataSource failed and reported it) there is nothing to prepare.
        if (!hasDataSource) return
        try {
            mediaPlayer?.prepareAsync()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, "prepareAsync() failed: $e")
            postError()
        }
    }

    override fun start() {
        val player = mediaPlayer ?: return
        try {
            player.start()
            // Setting playback params starts a prepared player as well, so the speed goes on
            // only together with start.
            if (speed != 1f) {
                player.playbackParams = player.playbackParams.setSpeed(speed)
            }
        } catch (e: IllegalStateException) {
            Logger.e(TAG, "start() failed: $e")
            postError()
        }
    }

    override fun pause() {
        try {
            mediaPlayer?.pause()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, "pause() failed: $e")
        }
    }

    override fun reset() {
        hasDataSource = false
        playedCount = 0
        bufferedPercentage = 0
        mediaPlayer?.reset()
    }

    override fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        hasDataSource = false
    }

    override fun seekTo(positionMs: Long) {
        try {
            mediaPlayer?.seekTo(positionMs.toInt())
        } catch (e: IllegalStateException) {
            Logger.e(TAG, "seekTo() failed: $e")
        }
    }

    override fun isPlaying(): Boolean {
        return try {
            mediaPlayer?.isPlaying ?: false
        } catch (e: IllegalStateException) {
            false
        }
    }

    override fun getBufferedPercentage(): Int = bufferedPercentage

    override fun getCurrentPosition(): Long {
        return try {
            mediaPlayer?.currentPosition?.toLong() ?: 0L
        } catch (e: IllegalStateException) {
            0L
        }
    }

    override fun getDuration(): Long {
        return try {
            mediaPlayer?.duration?.toLong() ?: 0L
        } catch (e: IllegalStateException) {
            0L
        }
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    override fun setSpeed(speed: Float) {
        this.speed = speed
        val player = mediaPlayer ?: return
        // A speed change on a running video applies at once; otherwise start() applies it.
        if (isPlaying()) {
            player.playbackParams = player.playbackParams.setSpeed(speed)
        }
    }

    override fun setLoopCount(loopCount: Int) {
        this.loopCount = loopCount
    }

    override fun setCacheEnable(cacheEnable: Boolean) {
        this.cacheEnable = cacheEnable
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        mediaPlayer?.setDisplay(holder)
    }

    override fun setSurface(surface: Surface?) {
        mediaPlayer?.setSurface(surface)
    }
}

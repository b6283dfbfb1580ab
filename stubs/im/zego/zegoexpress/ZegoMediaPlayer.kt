// Stand-in for the Zego Express media player (im.zego.zegoexpress.ZegoMediaPlayer), with the members
// the project calls. It plays local files (or URLs the platform player opens) through
// android.media.MediaPlayer and reports state and progress to its handlers on the main thread.
// Mixing the sound into a published stream (aux, publish volume) needs the RTC service, which the
// stand-in engine never reaches, so those settings are only kept.
package im.zego.zegoexpress

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoMediaPlayerState

/**
 * Holds at most one platform MediaPlayer: each load releases the old one, every state change goes
 * through setState, and while PLAYING a one-second tick reports progress until another state or
 * release stops it.
 */
class ZegoMediaPlayer internal constructor(val index: Int) {

    private val main = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var eventHandler: IZegoMediaPlayerEventHandler? = null
    private var eventWithDataHandler: ((ZegoMediaPlayer, String, String?) -> Unit)? = null
    private var stateHandler: ((ZegoMediaPlayer, ZegoMediaPlayerState) -> Unit)? = null
    private var repeat = false
    private var auxEnabled = false

    var currentState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
        private set
    val playVolume: Int get() = playVolumeValue
    val publishVolume: Int get() = publishVolumeValue
    private var playVolumeValue = 60
    private var publishVolumeValue = 60

    val totalDuration: Long
        get() = try {
            player?.duration?.toLong()?.coerceAtLeast(0L) ?: 0L
        } catch (e: IllegalStateException) {
            0L
        }

    val currentProgress: Long
        get() = try {
            player?.currentPosition?.toLong() ?: 0L
        } catch (e: IllegalStateException) {
            0L
        }

    private val progressTick = object : Runnable {
        override fun run() {
            if (currentState != ZegoMediaPlayerState.PLAYING) return
            eventHandler?.onMediaPlayerPlayingProgress(this@ZegoMediaPlayer, currentProgress)
            main.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    fun setEventHandler(handler: IZegoMediaPlayerEventHandler?) {
        eventHandler = handler
    }

    fun setEventWithDataHandler(eventHandler: ((ZegoMediaPlayer, String, String?) -> Unit)?) {
        eventWithDataHandler = eventHandler
    }

    fun setPlayerStateUpdateHandler(stateHandler: ((ZegoMediaPlayer, ZegoMediaPlayerState) -> Unit)?) {
        this.stateHandler = stateHandler
    }

    @JvmOverloads
    fun loadResource(path: String?, callback: IZegoMediaPlayerLoadResourceCallback? = null) {
        loadResourceWithPosition(path, 0L, callback)
    }

    fun loadResourceWithPosition(path: String?, startPosition: Long, callback: IZegoMediaPlayerLoadResourceCallback?) {
        releasePlayer()
        setState(ZegoMediaPlayerState.NO_PLAY, 0)
        val code = if (path.isNullOrEmpty()) ERROR_LOAD else try {
            val mp = MediaPlayer()
            mp.setDataSource(path)
            // prepare() blocks the calling thread until the file or URL is ready, where the SDK
            // loads in the background; only the callback is posted.
            mp.prepare()
            if (startPosition > 0) mp.seekTo(startPosition.toInt())
            mp.isLooping = repeat
            applyVolume(mp)
            mp.setOnCompletionListener {
                if (!repeat) {
                    setState(ZegoMediaPlayerState.PLAY_ENDED, 0)
                    eventWithDataHandler?.invoke(this, "STOPPED", null)
                }
            }
            mp.setOnErrorListener { _, what, _ ->
                setState(ZegoMediaPlayerState.NO_PLAY, ERROR_PLAY)
                eventWithDataHandler?.invoke(this, "PLAY_FAILED", what.toString())
                true
            }
            player = mp
            0
        } catch (e: Exception) {
            ERROR_LOAD
        }
        if (callback != null) main.post { callback.onLoadResourceCallback(code) }
    }

    fun start() {
        val mp = player
        if (mp == null) {
            setState(ZegoMediaPlayerState.NO_PLAY, ERROR_PLAY)
            eventWithDataHandler?.invoke(this, "PLAY_FAILED", null)
            return
        }
        try {
            mp.start()
            setState(ZegoMediaPlayerState.PLAYING, 0)
            main.removeCallbacks(progressTick)
            main.postDelayed(progressTick, PROGRESS_INTERVAL_MS)
        } catch (e: IllegalStateException) {
            setState(ZegoMediaPlayerState.NO_PLAY, ERROR_PLAY)
            eventWithDataHandler?.invoke(this, "PLAY_FAILED", e.message)
        }
    }

    fun pause() {
        val mp = player ?: return
        if (currentState != ZegoMediaPlayerState.PLAYING) return
        try {
            mp.pause()
        } catch (ignored: IllegalStateException) {
        }
        setState(ZegoMediaPlayerState.PAUSING, 0)
    }

    fun resume() {
        val mp = player ?: return
        if (currentState != ZegoMediaPlayerState.PAUSING) return
        try {
            mp.start()
            setState(ZegoMediaPlayerState.PLAYING, 0)
            main.postDelayed(progressTick, PROGRESS_INTERVAL_MS)
        } catch (ignored: IllegalStateException) {
        }
    }

    fun stop() {
        val mp = player ?: return
        try {
            mp.pause()
            mp.seekTo(0)
        } catch (ignored: IllegalStateException) {
        }
        if (currentState != ZegoMediaPlayerState.NO_PLAY) {
            setState(ZegoMediaPlayerState.NO_PLAY, 0)
            eventWithDataHandler?.invoke(this, "STOPPED", null)
        }
    }

    fun seekTo(millisecond: Long, callback: IZegoMediaPlayerSeekToCallback?) {
        val mp = player
        val code = if (mp == null) ERROR_PLAY else try {
            mp.seekTo(millisecond.toInt())
            0
        } catch (e: IllegalStateException) {
            ERROR_PLAY
        }
        if (callback != null) main.post { callback.onSeekToTimeCallback(code) }
    }

    fun enableRepeat(enable: Boolean) {
        repeat = enable
        player?.isLooping = enable
    }

    fun enableAux(enable: Boolean) {
        auxEnabled = enable
    }

    fun setVolume(volume: Int) {
        playVolumeValue = volume
        publishVolumeValue = volume
        player?.let { applyVolume(it) }
    }

    fun setPlayVolume(volume: Int) {
        playVolumeValue = volume
        player?.let { applyVolume(it) }
    }

    fun setPublishVolume(volume: Int) {
        publishVolumeValue = volume
    }

    /** Frees the platform player; called when the engine destroys this player. */
    fun release() {
        releasePlayer()
        currentState = ZegoMediaPlayerState.NO_PLAY
    }

    private fun releasePlayer() {
        main.removeCallbacks(progressTick)
        player?.let {
            try {
                it.release()
            } catch (ignored: Exception) {
            }
        }
        player = null
    }

    private fun applyVolume(mp: MediaPlayer) {
        // Volume 0–200 maps linearly onto MediaPlayer's 0–1, e.g. the default 60 gives 0.3 and 200
        // gives 1, so nothing is ever amplified.
        val v = (playVolumeValue.coerceIn(0, 200) / 200f).coerceIn(0f, 1f)
        try {
            mp.setVolume(v, v)
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun setState(state: ZegoMediaPlayerState, errorCode: Int) {
        if (state == currentState && errorCode == 0) return
        currentState = state
        if (state != ZegoMediaPlayerState.PLAYING) main.removeCallbacks(progressTick)
        val run = Runnable {
            eventHandler?.onMediaPlayerStateUpdate(this, state, errorCode)
            stateHandler?.invoke(this, state)
        }
        // On the main thread, handlers hear the change before setState returns; elsewhere it is
        // posted. A repeat of the current state with code 0 is not reported.
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else main.post(run)
    }

    companion object {
        /** The file could not be opened. */
        const val ERROR_LOAD = 1008001
        /** Nothing loaded, or the platform player failed. */
        const val ERROR_PLAY = 1008002
        private const val PROGRESS_INTERVAL_MS = 1000L
    }
}

/*
 * Defines the control calls an implementation such as DefaultMediaPlayer carries out, and the six
 * listener slots it reports back through. Each slot holds one listener, so a second set call
 * replaces the first rather than adding to it, and null turns that event off. Calls follow the
 * order init, setDataSource, prepareAsync, then start once onPrepared has fired. In
 * DefaultMediaPlayer, prepareAsync after a failed setDataSource does nothing, and a start the
 * platform rejects reaches the error listener.
 */
package media

import android.view.SurfaceHolder

/**
 * The media player a VideoPlayer drives, with the listeners it reports back through. Info codes
 * (OnInfoListener.onInfo what): 1 video rotation (extra = degrees), 2 first frame drawn,
 * 3 buffering started, 4 buffering ended.
 */
abstract class AbstractMediaPlayer {

    interface OnPreparedListener {
        fun onPrepared()
    }

    interface OnVideoSizeChangeListener {
        fun onVideoSizeChange(width: Int, height: Int)
    }

    interface OnCompletionListener {
        fun onCompletion()
    }

    interface OnErrorListener {
        fun onError()
    }

    interface OnSeekCompleteListener {
        fun onSeekComplete()
    }

    interface OnInfoListener {
        fun onInfo(what: Int, extra: Int)
    }

    /**
     * Protected so a subclass can fire events from its own callbacks; each slot is null until set
     * and again after clearListeners, so every call site needs ?. as DefaultMediaPlayer uses.
     */
    protected var preparedListener: OnPreparedListener? = null
    protected var videoSizeChangeListener: OnVideoSizeChangeListener? = null
    protected var completionListener: OnCompletionListener? = null
    protected var errorListener: OnErrorListener? = null
    protected var seekCompleteListener: OnSeekCompleteListener? = null
    protected var infoListener: OnInfoListener? = null

    fun setOnPreparedListener(listener: OnPreparedListener?) {
        preparedListener = listener
    }

    fun setOnVideoSizeChangeListener(listener: OnVideoSizeChangeListener?) {
        videoSizeChangeListener = listener
    }

    fun setOnCompletionListener(listener: OnCompletionListener?) {
        completionListener = listener
    }

    fun setOnErrorListener(listener: OnErrorListener?) {
        errorListener = listener
    }

    fun setOnSeekCompleteListener(listener: OnSeekCompleteListener?) {
        seekCompleteListener = listener
    }

    fun setOnInfoListener(listener: OnInfoListener?) {
        infoListener = listener
    }

    fun clearListeners() {
        preparedListener = null
        videoSizeChangeListener = null
        completionListener = null
        errorListener = null
        seekCompleteListener = null
        infoListener = null
    }

    /** Creates the underlying player; called once before anything else. */
    abstract fun init()

    abstract fun setDataSource(url: String, headers: Map<String, String>?)

    abstract fun prepareAsync()

    abstract fun start()

    abstract fun pause()

    abstract fun reset()

    abstract fun release()

    /**
     * Position is in milliseconds; DefaultMediaPlayer logs and drops a seek the platform rejects
     * in its current state, so no error listener hears of it.
     */
    abstract fun seekTo(positionMs: Long)

    abstract fun isPlaying(): Boolean

    /**
     * In DefaultMediaPlayer this is the last percentage the platform's buffering callback gave,
     * set back to 0 by prepareAsync and reset.
     */
    abstract fun getBufferedPercentage(): Int

    abstract fun getCurrentPosition(): Long

    abstract fun getDuration(): Long

    abstract fun setVolume(leftVolume: Float, rightVolume: Float)

    abstract fun setSpeed(speed: Float)

    /** How many times a video plays through before it completes; below 0 it loops for good. */
    abstract fun setLoopCount(loopCount: Int)

    abstract fun setCacheEnable(cacheEnable: Boolean)

    abstract fun setDisplay(holder: SurfaceHolder?)
}

/*
 * Plays an MP4 whose frames hold two halves side by side. A MediaPlayer feeds a GL texture view,
 * and onMeasure sizes the view to the aspect ratio of one half. Each setVideo* call runs reset,
 * setDataSource and a MediaMetadataRetriever size read on the one-thread singleExecute pool, then
 * onDataSourceSet stores the size back on the caller's context. Preparation starts at whichever
 * comes second, the renderer's surface-created callback or the data source, tracked by
 * isSurfaceCreated and isDataSourceSet. The state field follows the player lifecycle, and start,
 * pause, stop and reset check it before touching the player.
 */
package com.alrivio.core.uikit.view.gtv

import app.gift3.GiftMp4Checker
import app.log2.LogFacade
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.media.AudioManager
import android.media.MediaDataSource
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.media.MediaPlayer
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.media.MediaPlayer.OnSeekCompleteListener
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import androidx.annotation.MainThread
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileDescriptor
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Display alpha video
 */
@SuppressLint("ViewConstructor")
class GiftTransparentVideoViewV2 : GiftGLTextureView {
    /**
     * Scale-type values for setScaleType, read by onMeasure; any other value is measured the same
     * as FIX_XY.
     */
    companion object {
        const val CENTER_INSIDE = 0
        const val CENTER_CROP = 1
        const val FIX_XY = 2

        private const val TAG = "TransparentVideoView"
        /**
         * Width-over-height ratio used by onMeasure until calculateVideoAspectRatio replaces it
         * with the ratio of one half of a real frame.
         */
        private const val VIEW_ASPECT_RATIO = 1.3333334f
        private const val GL_CONTEXT_VERSION = 2
        private const val NOT_DEFINED = -1
        private const val NOT_DEFINED_COLOR = 0
    }

    /**
     * NOT_PREPARED after creation or reset, PREPARED once prepareAsync completes, STARTED while
     * playing, PAUSED after pause or playback completion, STOPPED after stop, RELEASE after
     * release.
     */
    enum class PlaybackState {
        NOT_PREPARED, PREPARED, STARTED, PAUSED, STOPPED, RELEASE
    }

    /**
     * Null until reset creates it through initMediaPlayer, and null again after release; outside
     * code can read it but only this class replaces it.
     */
    var mediaPlayer: MediaPlayer? = null
        private set
    private var renderer: VideoRenderer? = null
    private var errorListener: ErrorListener? = null
    private var onVideoStartedListener: OnVideoStartedListener? = null
    private var onVideoEndedListener: OnVideoEndedListener? = null
    var state = PlaybackState.NOT_PREPARED
        private set

    /**
     * Width over height of one half of the frame, not of the whole frame.
     */
    private var videoAspectRatio = VIEW_ASPECT_RATIO

    private var mScaleType = 0
    /**
     * Half the source width and the full source height, or 0 when unknown or after stop, reset or
     * release; zero sends onMeasure's CENTER_CROP path to the ratio arithmetic.
     */
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    /**
     * Full frame size as read from metadata, used by checkMp4SizeSupport and passed to
     * onVideoSizeChanged.
     */
    private var mVideoWidthOriginal = 0//原始mp4的宽高
    private var mVideoHeightOriginal = 0
    /**
     * Surface from the renderer callback, kept so that a player created later by initMediaPlayer
     * can be attached to it.
     */
    private var mSurface: Surface? = null
    /**
     * Together with isDataSourceSet this decides when to prepare: whichever of surface creation
     * and onDataSourceSet happens second finds the other flag set and calls
     * prepareAndStartMediaPlayer.
     */
    private var isSurfaceCreated = false
    private var isDataSourceSet = false
    /**
     * Size cached by onMeasure or set by setWidth/setHeight; once positive it overrides the sizes
     * in the measure specs.
     */
    private var mWidth = 0
    private var mHeight = 0

    /**
     * Limits reportVideoSizeSupport to one codec query per view instance.
     */
    private var hasReportMpeSize: Boolean = false


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        obtainRendererOptions(attrs)
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Sets up GL and installs the renderer. Each new decoded frame calls requestRender, and
     * surface creation hands the surface to the player and may start preparation.
     */
    private fun init() {
        setEGLContextClientVersion(GL_CONTEXT_VERSION)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        renderer = VideoRenderer()
        renderer!!.setOnFrameAvailableListener(object : VideoRenderer.OnFrameAvailableListener {
            override fun onFrameAvailable() {
                requestRender()
            }
        })
        renderer!!.setOnSurfaceCreatedListener(object : VideoRenderer.OnSurfaceCreatedListener {
            override fun onSurfaceCreated(surface: Surface?) {
                try {
                    isSurfaceCreated = true
                    mSurface = surface
                    // With no player yet, the stored mSurface is attached later in initMediaPlayer
                    // instead.
                    if (mediaPlayer != null) {
                        mediaPlayer!!.setSurface(surface)
                        // The Surface object is released after handing it over unless
                        // isOppoLowVersion is true.
                        if (!isOppoLowVersion()) {
                            surface?.release()
                        }
                    }
                    // A source that is already set means onDataSourceSet ran before the surface
                    // existed and skipped preparing, so preparation starts here.
                    if (isDataSourceSet) {
                        prepareAndStartMediaPlayer()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })
        setRenderer(renderer)
        renderMode = 0
        preserveEGLContextOnPause = true
        setOpaque(false)
    }

    private fun obtainRendererOptions(attrs: AttributeSet?) {}

    /**
     * Creates a player only when none exists, so repeated reset calls keep the current one. A new
     * player starts in NOT_PREPARED and gets the stored surface, the screen-on flag and the
     * completion listener.
     */
    private fun initMediaPlayer() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                state = PlaybackState.NOT_PREPARED
                if (mSurface != null && mediaPlayer != null) {
                    mediaPlayer!!.setSurface(mSurface)
                    if (!isOppoLowVersion()) {
                        mSurface!!.release()
                    }
                }
                setScreenOnWhilePlaying(true)
                if (mediaPlayer != null) {
                    // Completion sets PAUSED, so a later start() takes the PAUSED branch and calls
                    // mediaPlayer.start() without preparing again.
                    mediaPlayer!!.setOnCompletionListener { mp ->
                        state = PlaybackState.PAUSED
                        if (onVideoEndedListener != null) {
                            onVideoEndedListener!!.onVideoEnded()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * No core thread and at most one worker, which ends after 10 idle seconds; the
     * SynchronousQueue hands each task straight to that worker. All setVideo* calls run their
     * player and metadata work here.
     */
    private val singleExecute = ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS, SynchronousQueue())

    /**
     * True only when the lowercased Build.BRAND contains the brand string below and
     * Build.VERSION.RELEASE starts with "6" or "7"; for example "7.1.1" matches and "8.0" does
     * not. Every call logs both values.
     */
    private fun isOppoLowVersion(): Boolean {
        var result = false
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val version = Build.VERSION.RELEASE

        LogFacade.info(
            TAG, "isOppoLowVersion brand = $brand, version = $version"
        )

        if (brand.contains("oppo", false)) {
            if (version.startsWith("6", false) || version.startsWith(
                    "7",
                    false
                )
            ) {
                result = true
                LogFacade.info(TAG, "isOppoLowVersion true")
            }
        }

        return result
    }

    /**
     * The player is released on detach only when isOppoLowVersion is true; otherwise the owner
     * must call release.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isOppoLowVersion()) {
            release()
        }
    }

    /**
     * Runs on the caller's context after the background source setup. w and h are the full frame
     * size, and either is 0 when its metadata key was missing.
     */
    private fun onDataSourceSet(w: Int, h: Int) {
        //若要使用mp4检测功能必须设置此变量
        mVideoWidthOriginal = w
        mVideoHeightOriginal = h
        logI("onDataSourceSet w ${w}  h ${h}")

        calculateVideoAspectRatio(w, h)
        isDataSourceSet = true
        // If the surface is not ready, only an error message goes out; the surface callback in
        // init starts preparation later because isDataSourceSet is now true.
        if (isSurfaceCreated) {
            prepareAndStartMediaPlayer()
        } else {
            trackError("isSurfaceCreated is not true")
        }
    }

    /**
     * Chains preparation to start(), which then sees PREPARED and fires the started listener.
     */
    private fun prepareAndStartMediaPlayer() {
        prepareAsync(object : OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                start()
            }
        })
    }

    /**
     * Example: a 1440x1280 frame gives a ratio of 1440 / 2 / 1280 = 0.5625, mVideoWidth 720 and
     * mVideoHeight 1280. With a zero dimension the old ratio stays, but the stored sizes still
     * change.
     */
    private fun calculateVideoAspectRatio(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            //the frame holds two halves side by side
            videoAspectRatio = width / 2f / height
        }
        mVideoWidth = width / 2
        mVideoHeight = height
        // requestLayout makes onMeasure run again with the new ratio and sizes.
        requestLayout()
        invalidate()
    }

    /**
     * Asynchronously prepares the media player for playback.
     * The given listener is invoked as soon as the preparation is completed.
     */
    private fun prepareAsync(onPreparedListener: OnPreparedListener) {
        // Only a NOT_PREPARED or STOPPED player is prepared; no player or any other state is
        // reported through trackError, and the listener is never called.
        if (mediaPlayer != null && (state == PlaybackState.NOT_PREPARED || state == PlaybackState.STOPPED)) {
            // The wrapper sets PREPARED before forwarding, so a start() call inside the listener
            // sees the new state.
            mediaPlayer!!.setOnPreparedListener { mp ->
                state = PlaybackState.PREPARED
                onPreparedListener.onPrepared(mp)
            }
            try {
                mediaPlayer?.prepareAsync()
            } catch (e: Throwable) {
                Log.i("GiftTransparentVideo", Log.getStackTraceString(e))
                trackError("mediaPlayer.prepareAsync() error, detail=${e.message}")
            }
        } else {
            trackError("prepareAsync:: (mediaPlayer != null)=${mediaPlayer != null},state=$state")
        }
    }

    /**
     * Starts or resumes playback, preparing the media player first if it was stopped.
     */
    fun start() {
        // Does nothing when there is no player.
        if (mediaPlayer != null) {
            when (state) {
                PlaybackState.PREPARED -> {
                    mediaPlayer!!.start()
                    state = PlaybackState.STARTED
                    if (onVideoStartedListener != null) {
                        onVideoStartedListener!!.onVideoStarted()
                    }
                }

                PlaybackState.PAUSED -> {
                    mediaPlayer!!.start()
                    state = PlaybackState.STARTED
                }

                // A stopped player must be prepared again; the started listener fires once
                // preparation finishes and playback begins.
                PlaybackState.STOPPED -> prepareAsync(object : OnPreparedListener {
                    override fun onPrepared(mp: MediaPlayer?) {
                        if (mediaPlayer != null) {
                            mediaPlayer!!.start()
                            state = PlaybackState.STARTED
                            if (onVideoStartedListener != null) {
                                onVideoStartedListener!!.onVideoStarted()
                            }
                        }
                    }
                })

                else -> if (onVideoEndedListener != null) {
                    onVideoEndedListener!!.onVideoEnded()
                }
            }
        }
    }

    /**
     * Pauses playback.
     */
    fun pause() {
        // Ignored in every state except STARTED.
        if (mediaPlayer != null && state == PlaybackState.STARTED) {
            mediaPlayer!!.pause()
            state = PlaybackState.PAUSED
        }
    }

    /**
     * Stops playback after playback has been started or paused.
     */
    fun stop() {
        LogFacade.info(TAG, "stop :: ")
        if (mediaPlayer != null && (state == PlaybackState.STARTED || state == PlaybackState.PAUSED)) {
            mediaPlayer!!.stop()
            state = PlaybackState.STOPPED
        }
        // Cleared even when no stop happened, so the next CENTER_CROP measure uses the ratio
        // arithmetic.
        mVideoWidth = 0
        mVideoHeight = 0
    }

    /**
     * Resets all the state of MediaPlayer.
     * @see MediaPlayer.reset
     */
    fun reset() {
        // First creates a player if none exists, for example after release, so each setVideo* call
        // has a player for its source. Only STARTED, PAUSED or STOPPED players go through
        // MediaPlayer.reset; others keep their state.
        initMediaPlayer()
        if (mediaPlayer != null &&
            (state == PlaybackState.STARTED || state == PlaybackState.PAUSED || state == PlaybackState.STOPPED)
        ) {
            mediaPlayer!!.reset()
            state = PlaybackState.NOT_PREPARED
        }
        mVideoWidth = 0
        mVideoHeight = 0
    }

    /**
     * Make sure you call this when you don't reference VideoView anymore.
     * This should be before it is dereference-ed
     */
    fun release() {
        // The state becomes RELEASE only if a player existed; a later reset creates a fresh player
        // and sets NOT_PREPARED.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
            state = PlaybackState.RELEASE
        }
        mVideoWidth = 0
        mVideoHeight = 0
    }


    /**
     * Checks whether MediaPlayer is playing.
     *
     * @return true if currently playing, false otherwise
     */
    val isPlaying: Boolean
        get() = state == PlaybackState.STARTED


    /**
     * Checks whether MediaPlayer is stopped.
     *
     * @return true if currently stopped, false otherwise
     */
    val isStopped: Boolean
        get() = state == PlaybackState.STOPPED

    /**
     * Checks whether MediaPlayer is paused.
     *
     * @return true if currently paused, false otherwise
     */
    val isPaused: Boolean
        get() = state == PlaybackState.PAUSED

    /**
     * Checks whether MediaPlayer is released.
     *
     * @return true if currently released, false otherwise
     */
    val isReleased: Boolean
        get() = state == PlaybackState.RELEASE

    /**
     * Returns the current position.
     *
     * @return The current position.
     */
    val currentPosition: Int
        get() = if (mediaPlayer != null) mediaPlayer!!.currentPosition else 0

    /**
     * Seeks to specified time position.
     *
     * @param msec the offset in milliseconds from the start to seek to
     */
    fun seekTo(msec: Int) {
        // No state check; the offset goes straight to the player.
        if (mediaPlayer != null) {
            mediaPlayer!!.seekTo(msec)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        logI(" onLayout w ${measuredWidth} h ${measuredHeight}")
    }

    /**
     * Measures the view from the given measure specs, the aspect ratio of the video
     * and the current scale type.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // A positive cached size wins, so once the first measure stores its sizes, later spec
        // sizes are ignored until setWidth or setHeight changes them. A 0 spec size stays
        // uncached.
        var widthSize = if (mWidth <= 0) MeasureSpec.getSize(widthMeasureSpec) else mWidth
        var heightSize = if (mHeight <= 0) MeasureSpec.getSize(heightMeasureSpec) else mHeight

        mWidth = widthSize
        mHeight = heightSize

        // Double division, so a heightSize of 0 gives Infinity or NaN instead of throwing.
        val currentAspectRatio = widthSize / heightSize.toDouble()

        LogFacade.info(
            TAG,
            "currentAspectRatio = $currentAspectRatio videoAspectRatio = $videoAspectRatio widthSize = $widthSize heightSize = $heightSize"
        )

        when (mScaleType) {
            CENTER_INSIDE -> {
                // Example: width 1080 with a ratio of 0.5625 gives a height of 1920.
                heightSize = (widthSize / videoAspectRatio).toInt()
            }

            CENTER_CROP -> {
                // Video size unknown: one side changes to fit the ratio. Example: a 1080x1920 view
                // (0.5625) with a video ratio of 0.5 is wider, so the height becomes 1080 / 0.5 =
                // 2160. Equal ratios change nothing.
                if (mVideoWidth <= 0 || mVideoHeight <= 0) {
                    when {
                        currentAspectRatio > videoAspectRatio -> {
                            heightSize = (widthSize / videoAspectRatio).toInt()
                        }

                        currentAspectRatio < videoAspectRatio -> {
                            widthSize = (heightSize * videoAspectRatio).toInt()
                        }
                    }
                } else {
                    // Video size known: the renderer gets the half-frame size and the cached view
                    // size, and the view is measured from the original specs.
                    renderer?.updateVideoSize(mVideoWidth, mVideoHeight, mWidth, mHeight)
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    return
                }
            }

            // FIX_XY keeps the spec or cached sizes unchanged.
            FIX_XY -> {}
        }

        logI("onMeasure: widthSize $widthSize heightSize $heightSize")
        // The adjusted sizes keep the original spec modes.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, widthMode),
            MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        )
    }

    override fun onPause() {
        super.onPause()
        LogFacade.info(TAG, "pause :: ")
    }

    /**
     * Sets video scale type
     *
     * @param type One of [CENTER_INSIDE], [CENTER_CROP] , [FIX_XY]
     */
    fun setScaleType(type: Int) {
        // Takes effect at the next measure; no layout is requested here.
        mScaleType = type
    }

    /**
     * Keeps the screen on while the video is playing.
     *
     * @param screenOn Whether to keep the screen on during playback.
     */
    fun setScreenOnWhilePlaying(screenOn: Boolean) {
        // Reaches only the current player; a player created later gets the flag from
        // initMediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer!!.setScreenOnWhilePlaying(screenOn)
        }
    }


    private fun logI(msg: String) {
        LogFacade.info(TAG, msg)
    }

    private fun logE(msg: String) {
        LogFacade.error(TAG, msg)
    }

    /** Failures to set a video source go to the crash log, beside the error listener (trackError). */
    private fun postError(msg: String) {
        // Writes a log line to Crashlytics only; no exception is recorded.
        Firebase.crashlytics.log("$TAG: $msg")
    }

    fun interface OnVideoStartedListener {
        fun onVideoStarted()
    }

    fun interface OnVideoEndedListener {
        fun onVideoEnded()
    }

    /**
     * Receives every trackError message and, from setVideoFromUri only, the full frame size.
     */
    interface ErrorListener {
        /**
         * check msg step by step, and maybe we can find where the error is
         */
        fun onError(msg: String)

        /**
         * this function is invoked when the size of a video set from a uri is known
         *
         * @param videoWidth  original video width
         * @param videoHeight original video height
         */
        fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int)
    }

    /**
     * The player and metadata work switches to singleExecute, and onDataSourceSet runs back on the
     * caller's context. Any throw, including a non-numeric metadata value in toInt, goes to the
     * log, Crashlytics and the error listener.
     */
    @MainThread
    suspend fun setVideoFromFile(
        fileDescriptor: FileDescriptor
    ) {
        try {
            // Carries width and height out of withContext; a null result means there was no
            // player, and nothing else happens.
            data class WandH(val w: Int, val h: Int)

            val wh = withContext(singleExecute.asCoroutineDispatcher()) {
                reset()
                mediaPlayer?.setDataSource(fileDescriptor)
                /**
                 * Ends the block when reset could not create a player.
                 */
                if (mediaPlayer == null) {
                    return@withContext null
                }
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(fileDescriptor)
                    // A missing metadata key gives 0.
                    val w = (media.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0)
                    val h = (media.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0)
                    WandH(w, h)
                } finally {
                    media.release()
                }
            }
            if (wh != null) {
                onDataSourceSet(wh.w, wh.h)
            }
        } catch (e: Throwable) {
            logE(e.toString())
            postError("${e}")
            trackError(e.toString())
        }
    }

    /**
     * Same flow as the single-descriptor overload, but both player and retriever read only length
     * bytes starting at offset.
     */
    @MainThread
    suspend fun setVideoFromFile(
        fileDescriptor: FileDescriptor, offset: Long, length: Long
    ) {
        try {
            data class WandHRange(val w: Int, val h: Int)

            val wh = withContext(singleExecute.asCoroutineDispatcher()) {
                reset()
                mediaPlayer?.setDataSource(fileDescriptor, offset, length)
                if (mediaPlayer == null) {
                    return@withContext null
                }
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(fileDescriptor, offset, length)
                    val w = (media.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0)
                    val h = (media.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0)
                    WandHRange(w, h)
                } finally {
                    media.release()
                }
            }
            if (wh != null) {
                onDataSourceSet(wh.w, wh.h)
            }
        } catch (e: Throwable) {
            logE(e.toString())
            postError("${e}")
            trackError(e.toString())
        }
    }

    /**
     * Opens the asset as a descriptor with an offset and a length and gives the same range to the
     * player and the retriever.
     */
    @MainThread
    suspend fun setVideoFromAssets(assetsFileName: String) {
        try {
            data class WandH(val w: Int, val h: Int)

            val wh = withContext(singleExecute.asCoroutineDispatcher()) {
                reset()
                val descriptor = context.assets.openFd(assetsFileName)
                try {
                    mediaPlayer?.setDataSource(
                        descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
                    )
                    if (mediaPlayer == null) {
                        return@withContext null
                    }
                    val media = MediaMetadataRetriever()
                    try {
                        media.setDataSource(
                            descriptor.fileDescriptor, descriptor.startOffset, descriptor.length
                        )
                        val w = (media.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0)
                        val h = (media.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0)
                        WandH(w, h)
                    } finally {
                        media.release()
                    }
                } finally {
                    // Closed in every case, but only after both setDataSource calls have used it.
                    descriptor.close()
                }
            }
            if (wh != null) {
                onDataSourceSet(wh.w, wh.h)
            }
        } catch (e: Throwable) {
            logE(e.toString())
            postError("assetsFileName${assetsFileName}${e}")
            trackError(e.toString())
        }
    }

    /**
     * The retriever gets an empty header map.
     */
    @MainThread
    suspend fun setVideoByUrl(url: String) {
        try {
            data class WandH(val w: Int, val h: Int)

            val wh = withContext(singleExecute.asCoroutineDispatcher()) {
                reset()
                mediaPlayer?.setDataSource(url)
                if (mediaPlayer == null) {
                    return@withContext null
                }
                val media = MediaMetadataRetriever()
                try {
                    val header = HashMap<String, String>()
                    media.setDataSource(url, header)
                    val w = (media.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0)
                    val h = (media.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0)
                    WandH(w, h)
                } finally {
                    media.release()
                }
            }
            if (wh != null) {
                onDataSourceSet(wh.w, wh.h)
            }
        } catch (e: Throwable) {
            logE(e.toString())
            postError("url ${url}${e}")
            trackError(e.toString())
        }
    }

    /**
     * There is no runtime API check here; TargetApi only marks the M level that MediaDataSource
     * requires.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @MainThread
    suspend fun setVideoFromMediaDataSource(mediaDataSource: MediaDataSource) {
        try {
            data class WandH(val w: Int, val h: Int)

            val wh = withContext(singleExecute.asCoroutineDispatcher()) {
                reset()
                mediaPlayer?.setDataSource(mediaDataSource)
                if (mediaPlayer == null) {
                    return@withContext null
                }
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(mediaDataSource)
                    val w = (media.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0)
                    val h = (media.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0)
                    WandH(w, h)
                } finally {
                    media.release()
                }
            }
            if (wh != null) {
                onDataSourceSet(wh.w, wh.h)
            }
        } catch (e: Throwable) {
            logE(e.toString())
            postError(e.toString())
            trackError(e.toString())
        }
    }

    /**
     * The only source method that also checks codec size support and passes the full frame size to
     * onVideoSizeChanged. Its failures are not sent to Crashlytics.
     */
    @MainThread
    suspend fun setVideoFromUri(context: Context, uri: Uri) {
        try {
            data class WandH(val w: Int, val h: Int)

            val wh = withContext(singleExecute.asCoroutineDispatcher()) {
                reset()
                mediaPlayer?.setDataSource(context, uri)
                if (mediaPlayer == null) {
                    return@withContext null
                }
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(context, uri)
                    val w = (media.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0)
                    val h = (media.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0)
                    WandH(w, h)
                } finally {
                    media.release()
                }
            }
            if (wh != null) {
                onDataSourceSet(wh.w, wh.h)
                checkMp4SizeSupport(uri)

                errorListener?.onVideoSizeChanged(mVideoWidthOriginal,mVideoHeightOriginal)
            }
        } catch (e: Throwable) {
            logE("${e.message}${e}")
            trackError(e.toString())
        }
    }


    @MainThread
    suspend fun setVideoFromSD(fileName: String) {
        try {
            data class WandH(val w: Int, val h: Int)

            val wh = withContext(singleExecute.asCoroutineDispatcher()) {
                reset()
                val file = File(fileName)
                /**
                 * A missing file returns null after reset has already run, so nothing is prepared
                 * and no error is reported.
                 */
                if (!file.exists()) {
                    return@withContext null
                }
                mediaPlayer?.setDataSource(fileName)
                if (mediaPlayer == null) {
                    return@withContext null
                }
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(fileName)
                    val w = (media.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0)
                    val h = (media.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0)
                    WandH(w, h)
                } finally {
                    media.release()
                }
            }
            if (wh != null) {
                onDataSourceSet(wh.w, wh.h)
            }
        } catch (e: Throwable) {
            logE(e.toString())
            postError("fileName ${fileName}${e}")
            trackError(e.toString())
        }
    }

    fun setMirrorEnabled(enabled: Boolean) {
        renderer?.setMirror(enabled)
    }

    /**
     * Mute the mediaplayer.
     */
    fun mute() {
        // The local copy makes the null check and the call use the same reference.
        val mediaPlayer = mediaPlayer
        mediaPlayer?.setVolume(0f, 0f)
    }

    /**
     * Unmute the mediaplayer.
     */
    fun resumeVolume() {
        try {
            val context = context ?: return
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Example: a music stream at 5 of 15 gives 0.333 on both channels, so the player
            // follows the stream's current level.
            val volume = currentVolume.toFloat() / maxVolume

            val mediaPlayer = mediaPlayer
            mediaPlayer?.setVolume(volume, volume)
        } catch (_: Throwable) {
            trackError("resumeVolume exception")
        }
    }

    /**
     * Sets looping flag of MediaPlayer.
     *
     * @param looping whether to loop on completion or not
     */
    fun setLooping(looping: Boolean) {
        // Applies only to the current player, not to one created later by reset.
        mediaPlayer?.isLooping = looping
    }

    /**
     * Register a callback to respond to an error that occurs during decoding
     * the video frames for this media.
     *
     * @param onErrorListener the callback to be invoked
     */
    fun setOnErrorListener(onErrorListener: OnErrorListener?) {
        // Registered only on the current player; a player created later by initMediaPlayer has no
        // error listener.
        if (null != mediaPlayer) {
            mediaPlayer!!.setOnErrorListener(onErrorListener)
        }
    }

    /**
     * Register a callback to notify that a seek operation has completed.
     *
     * @param onSeekCompleteListener the callback that will be run when a seek operation has
     * completed.
     */
    fun setOnSeekCompleteListener(onSeekCompleteListener: OnSeekCompleteListener?) {
        if (null != mediaPlayer) {
            mediaPlayer!!.setOnSeekCompleteListener(onSeekCompleteListener)
        }
    }

    /**
     * Stored on the view, so unlike the player listeners it also applies to players created later.
     */
    fun setOnVideoEndedListener(onVideoEndedListener: OnVideoEndedListener?) {
        this.onVideoEndedListener = onVideoEndedListener
    }

    fun setOnVideoStartedListener(onVideoStartedListener: OnVideoStartedListener?) {
        this.onVideoStartedListener = onVideoStartedListener
    }

    /**
     * Also receives the messages sent by trackError.
     */
    fun setErrorListener(ls: ErrorListener?) {
        errorListener = ls
    }

    /**
     * Example: a path ending in "_h265.mp4" selects HEVC, and any other path selects AVC. The
     * result is logged and tracked, and an unsupported size is also sent to the error listener.
     */
    private fun checkMp4SizeSupport(mp4UrlUri: Uri) {
        try {
            val mimeType: String = if (mp4UrlUri.path?.endsWith("_h265.mp4") == true) {
                MediaFormat.MIMETYPE_VIDEO_HEVC;
            } else {
                MediaFormat.MIMETYPE_VIDEO_AVC;
            }
            val isSizeSupport = GiftMp4Checker.isVideoSizeSupported(
                mimeType, mVideoWidthOriginal, mVideoHeightOriginal
            )
            if (!isSizeSupport)
                trackError("video size not support, width=${mVideoWidthOriginal}, height=${mVideoHeightOriginal}" + ",uri=${mp4UrlUri.path}")
            reportVideoSizeSupport(mimeType)
            logI(
                "checkMp4SizeSupport codec=$mimeType, width=${mVideoWidthOriginal}, height=${mVideoHeightOriginal}, isSizeSupport=${isSizeSupport}, uri=${mp4UrlUri.path}"
            )
            GiftMp4Checker.trackGiftMp4Support(
                mp4UrlUri.path, mVideoWidthOriginal, mVideoHeightOriginal, isSizeSupport, mimeType
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Only the first call per instance queries codec limits, with VideoSizeReporter as the result
     * callback.
     */
    private fun reportVideoSizeSupport(codec: String) {
        if (hasReportMpeSize) {
            return
        }
        hasReportMpeSize = true
        GiftMp4Checker.queryMaxSupportedResolution(codec, VideoSizeReporter)
    }

    /**
     * Overrides the cached width that onMeasure uses; no layout is requested here.
     */
    fun setWidth(width: Int) {
        mWidth = width
    }

    fun setHeight(height: Int) {
        mHeight = height
    }

    /**
     * Does nothing when no error listener is set.
     */
    private fun trackError(msg: String) {
        errorListener?.onError(msg)
    }
}

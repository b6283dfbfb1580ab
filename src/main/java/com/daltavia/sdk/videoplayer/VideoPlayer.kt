/*
 * Wraps a media player in an Android FrameLayout, tracking playback as an integer play state and
 * moving a controller view between this layout, the activity's content view and its decor view for
 * tiny and full-screen display. Calling start() while idle creates the player, asks the current
 * controller for a render attached to it, sets the data source and prepares asynchronously. The
 * player's callbacks then advance the state through prepared, playing, completed or failed. Every
 * play or screen change goes through setPlayState or setScreenState, which also forward it to the
 * current controller. Per-instance settings sit in nullable fields and fall back to the global
 * cache config when read, so setUrl and setVideoController need to run before start() for a source
 * and a render to exist.
 */
package com.daltavia.sdk.videoplayer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import cache.CacheConfig
import cache.CacheConfigHolder
import com.daltavia.sdk.videoplayer.controller.BaseVideoController
import com.daltavia.sdk.videoplayer.controller.EmptyVideoController
import media.AbstractMediaPlayer
import media.DefaultMediaPlayer
import logging.Logger
import player.VideoPlayer2
import player.VideoRender
import utils.AudioFocusHelper
import utils.ScreenUtils2
import utils.StatusBarUtils

class VideoPlayer : FrameLayout, VideoPlayer2, AbstractMediaPlayer.OnPreparedListener,
    AbstractMediaPlayer.OnVideoSizeChangeListener,
    AbstractMediaPlayer.OnCompletionListener, AbstractMediaPlayer.OnErrorListener,
    AbstractMediaPlayer.OnSeekCompleteListener, AbstractMediaPlayer.OnInfoListener {

    private val TAG = VideoPlayer::class.java.simpleName
    /**
     * Created only when start() runs in the idle state; pause, resume, start, release and destroy
     * request or abandon audio focus through it.
     */
    private var mAudioFocusHelper: AudioFocusHelper? = null
    private var mCacheEnable: Boolean? = null
    /**
     * Play state codes: 0 idle, 1 after prepareAsync, 2 prepared, 3 playing, 4 paused, 5 completed
     * and -1 error; onInfo can also set 6 and 7.
     */
    private var mCurrentPlayState: Int = 0
    /**
     * Screen state codes: 1 is the normal layout, 2 is full screen and 3 is the tiny window.
     */
    private var mCurrentScreenState: Int = 1
    private var mHeaders: Map<String, String>? = null
    private var mIsMute: Boolean? = null
    /**
     * Holds the controller that was current before an isolate-mode switch, so the matching stop
     * method can restore it.
     */
    private var mLastVideoController: BaseVideoController? = null
    private var mLoopCount: Int? = null
    private var mMediaPlayer: AbstractMediaPlayer? = null
    /**
     * Stays null until setPlayerMode or initPlayer sets it; while null, the screen-switch methods
     * match no branch and setVideoController adds no view.
     */
    private var mPlayerMode: Int? = null
    private var mRender: VideoRender? = null
    private var mRenderType: Int? = null
    private var mScaleType: Int? = null
    private var mSpeed: Float? = null
    private var mStatusBarColor: Int? = null
    private var mSystemUiVisibility: Int? = null
    private var mVideoController: BaseVideoController? = null
    private var mVideoURL: String? = null
    private lateinit var mGlobalConfig: CacheConfig
    /**
     * Width and height of the tiny window in pixels; entries of zero or less make the tiny-screen
     * methods compute defaults.
     */
    private lateinit var mTinyScreenSize: Array<Int>

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        mTinyScreenSize = arrayOf(0, 0)
        // Supplies the fallback for every per-instance setting that is still null.
        mGlobalConfig = CacheConfigHolder.config
    }

    /**
     * Saves the current status bar colour and system UI flags before turning the bar black, so
     * normalScreenStatusBar can restore them.
     */
    private fun fullScreenStatusBar() {
        mStatusBarColor = getActivity()?.window?.statusBarColor
        mSystemUiVisibility = getDecorView()?.systemUiVisibility
        StatusBarUtils.setStatusBarColor(getActivity(), Color.BLACK, false)
    }

    /**
     * Looks for the hosting activity through the current controller's context first, then the
     * previous controller's, then this view's own context.
     */
    private fun getActivity(): Activity? {
        return ScreenUtils2.scanForActivity(mVideoController?.context)
            ?: ScreenUtils2.scanForActivity(mLastVideoController?.context) ?: ScreenUtils2.scanForActivity(context)
    }

    private fun getContentView(): ViewGroup? {
        return getActivity()?.findViewById(android.R.id.content)
    }

    private fun getDecorView(): ViewGroup? {
        return getActivity()?.let { it.window?.decorView as ViewGroup }
    }

    /**
     * Builds a fresh player and applies the stored settings or their defaults: speed 1f, loop
     * count 1, mute from the config's trackStats and cache from its enabled flag. Mute is
     * reapplied here because setMute before start() had no player to change.
     */
    private fun initPlayer() {
        Logger.i(TAG, ":: ----- initPlayer() begin ----- ")
        mMediaPlayer = DefaultMediaPlayer(context)
        mMediaPlayer?.init()
        setMute(mIsMute ?: mGlobalConfig.trackStats)
        mPlayerMode = mPlayerMode ?: 0
        mMediaPlayer?.setSpeed(mSpeed ?: 1f)
        mMediaPlayer?.setLoopCount(mLoopCount ?: 1)
        mMediaPlayer?.setCacheEnable(mCacheEnable ?: mGlobalConfig.enabled)
        mMediaPlayer?.setOnPreparedListener(this)
        mMediaPlayer?.setOnVideoSizeChangeListener(this)
        mMediaPlayer?.setOnCompletionListener(this)
        mMediaPlayer?.setOnErrorListener(this)
        mMediaPlayer?.setOnInfoListener(this)
        mMediaPlayer?.setOnSeekCompleteListener(this)
        Logger.i(TAG, ":: ----- initPlayer() end ----- ")
    }

    /**
     * Scale type falls back to the global priority value and render type to the global threadCount
     * value. The render comes from the current controller, so without a controller mRender stays
     * null and video sizes and rotations are not forwarded.
     */
    private fun initRenderView() {
        Logger.i(TAG, ":: ----- createRenderView() begin ----- ")
        val scaleType = mScaleType ?: mGlobalConfig.priority
        val renderType = mRenderType ?: mGlobalConfig.threadCount
        mRender = mVideoController?.getRender(renderType, scaleType)
        mRender?.attachToPlayer(mMediaPlayer)
        Logger.i(TAG, "renderType=$renderType, scaleType=$scaleType")
        Logger.i(TAG, ":: ----- createRenderView() end ----- ")
    }

    private fun isInCompleteState(): Boolean = mCurrentPlayState == 5

    private fun isInErrorState(): Boolean = mCurrentPlayState == -1

    private fun isInIdleState(): Boolean = mCurrentPlayState == 0

    private fun isInPauseState(): Boolean = mCurrentPlayState == 4

    // A player exists and it is not idle, failed, still preparing or completed
    private fun isInPlaybackState(): Boolean {
        return (mMediaPlayer != null && mCurrentPlayState != 0
                && mCurrentPlayState != -1
                && mCurrentPlayState != 1
                && mCurrentPlayState != 5)
    }

    /**
     * Restores the saved colour, or white if none was saved, and the saved UI flags, then clears
     * the flags so a later full screen saves fresh ones.
     */
    private fun normalScreenStatusBar() {
        StatusBarUtils.setStatusBarColor(getActivity(), mStatusBarColor ?: Color.WHITE, true)
        if (mSystemUiVisibility != null) {
            getDecorView()?.systemUiVisibility = mSystemUiVisibility as Int
        }
        mSystemUiVisibility = null
    }

    /**
     * A null or blank URL returns false, so startPrepare neither prepares nor changes the play
     * state.
     */
    private fun setDataSource(): Boolean {
        val videoURL = mVideoURL
        return if (!videoURL.isNullOrBlank()) {
            mMediaPlayer?.setDataSource(videoURL, mHeaders)
            true
        } else false
    }

    private fun setPlayState(playState: Int) {
        mCurrentPlayState = playState
        mVideoController?.setPlayState(playState)
    }

    private fun setScreenState(screenState: Int) {
        mCurrentScreenState = screenState
        mVideoController?.setScreenState(screenState)
    }

    /**
     * Integrate mode moves the controller view itself: it is removed from this layout and added to
     * the decor view at full size. Inside apply, addView resolves to the decor view, which is why
     * removeView is qualified with this@VideoPlayer.
     */
    private fun startIntegrateFullScreen() {
        getDecorView()?.apply {
            fullScreenStatusBar()
            this@VideoPlayer.removeView(mVideoController)
            addView(
                mVideoController,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            setScreenState(2)
        }
    }

    /**
     * With a screen width of 1080 px and no set size, the window is 540 px wide and 16 * 540 / 9 =
     * 960 px high, anchored at the bottom right with 20 dp margins.
     */
    private fun startIntegrateTinyScreen() {
        removeView(mVideoController)
        getContentView()?.apply {
            // Defaults: half the screen width, height 16:9 of that width
            val w = mTinyScreenSize[0].let {
                if (it <= 0) ScreenUtils2.getScreenWidth(this@VideoPlayer.context) / 2 else it
            }
            val h = mTinyScreenSize[1].let {
                if (it <= 0) 16 * w / 9 else it
            }
            val lp = LayoutParams(w, h)
            lp.gravity = Gravity.RIGHT or Gravity.BOTTOM
            lp.rightMargin = ScreenUtils2.dp2px(this@VideoPlayer.context, 20f).toInt()
            lp.bottomMargin = ScreenUtils2.dp2px(this@VideoPlayer.context, 20f).toInt()
            addView(mVideoController, lp)
            setScreenState(3)
        }
    }

    /**
     * Isolate mode leaves the current controller in place and puts a new EmptyVideoController over
     * the decor view. changeVideoController then makes it current and rebuilds the render inside
     * it, and the previous controller is kept for stopIsolateFullScreen.
     */
    private fun startIsolateFullScreen() {
        getDecorView()?.apply {
            fullScreenStatusBar()
            mLastVideoController = mVideoController
            val videoController = EmptyVideoController(this@VideoPlayer.context)
            videoController.isFocusable = true
            videoController.isClickable = true
            videoController.setScaleType(0)
            addView(
                videoController,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            changeVideoController(videoController)
            mRender?.setScaleType(0)
            setScreenState(2)
        }
    }

    /**
     * Same as the isolate full-screen switch, but the new controller goes into the content view
     * with the tiny-window size rules.
     */
    private fun startIsolateTinyScreen() {
        getContentView()?.apply {
            mLastVideoController = mVideoController
            val videoController = EmptyVideoController(this@VideoPlayer.context)
            videoController.setScaleType(0)
            // Defaults: half the screen width, height 16:9 of that width
            val w = mTinyScreenSize[0].let {
                if (it <= 0) ScreenUtils2.getScreenWidth(this@VideoPlayer.context) / 2 else it
            }
            val h = mTinyScreenSize[1].let {
                if (it <= 0) 16 * w / 9 else it
            }
            val lp = LayoutParams(w, h)
            lp.gravity = Gravity.RIGHT or Gravity.BOTTOM
            lp.rightMargin = ScreenUtils2.dp2px(this@VideoPlayer.context, 20f).toInt()
            lp.bottomMargin = ScreenUtils2.dp2px(this@VideoPlayer.context, 20f).toInt()
            addView(videoController, lp)
            changeVideoController(videoController)
            setScreenState(3)
        }
    }

    /**
     * State 1 is set right after prepareAsync, so onPrepared later moves it to 2.
     */
    private fun startPrepare() {
        if (setDataSource()) {
            Logger.i(TAG, ":: startPrepare()")
            mMediaPlayer?.prepareAsync()
            setPlayState(1)
        }
    }

    /**
     * Inside apply, removeView acts on the decor view, then the controller is added back to this
     * layout at full size.
     */
    private fun stopIntegrateFullScreen() {
        getDecorView()?.apply {
            normalScreenStatusBar()
            removeView(mVideoController)
            this@VideoPlayer.addView(
                mVideoController,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            setScreenState(1)
        }
    }

    private fun stopIntegrateTinyScreen() {
        getContentView()?.apply {
            removeView(mVideoController)
            this@VideoPlayer.addView(
                mVideoController,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            setScreenState(1)
        }
    }

    /**
     * Removes the temporary controller from the decor view and makes the saved one current again,
     * which rebuilds the render in it.
     */
    private fun stopIsolateFullScreen() {
        getDecorView()?.apply {
            normalScreenStatusBar()
            removeView(mVideoController)
            changeVideoController(mLastVideoController)
            mLastVideoController = null
            setScreenState(1)
        }
    }

    private fun stopIsolateTinyScreen() {
        getContentView()?.apply {
            removeView(mVideoController)
            changeVideoController(mLastVideoController)
            mLastVideoController = null
            setScreenState(1)
        }
    }

    /**
     * A null controller changes nothing, even when the mode and render conditions hold.
     */
    override fun changeVideoController(videoController: BaseVideoController?) {
        // Acts only when the render type in use, the set value or else the global default, is 2;
        // otherwise the controller is not swapped and no render is rebuilt.
        if (mPlayerMode == 0 && (mRenderType ?: mGlobalConfig.threadCount) == 2) {
            Logger.i(TAG, ":: changeVideoController()")
            if (videoController != null) {
                mVideoController = videoController
                videoController.setVideoPlayer(this@VideoPlayer)
                initRenderView()
            }
        }
    }

    /**
     * Does nothing while idle; otherwise releases the player, drops audio focus, destroys the
     * controller and returns to state 0, so the next start() builds everything again.
     */
    override fun destroy() {
        if (!isInIdleState()) {
            Logger.i(TAG, ":: destroy()")
            mMediaPlayer?.clearListeners()
            mMediaPlayer?.release()
            mMediaPlayer = null
            removeView(mVideoController)
            mAudioFocusHelper?.abandonAudioFocus()
            mAudioFocusHelper = null
            keepScreenOn = false
            mVideoController?.destroy()
            setPlayState(0)
            mVideoController = null
        }
    }

    /**
     * These getters return 0 whenever no player exists, such as before start() or after a release.
     */
    override fun getBufferedPercentage(): Int {
        return mMediaPlayer?.getBufferedPercentage() ?: 0
    }

    override fun getCurrentPosition(): Long {
        return mMediaPlayer?.getCurrentPosition() ?: 0
    }

    override fun getDuration(): Long {
        return mMediaPlayer?.getDuration() ?: 0
    }

    override fun getPlayState(): Int {
        return mCurrentPlayState
    }

    override fun getScreenState(): Int {
        return mCurrentScreenState
    }

    override fun isMute(): Boolean {
        return mIsMute ?: mGlobalConfig.trackStats
    }

    /**
     * Elvis binds tighter than &&, so a missing player reads as not playing.
     */
    override fun isPlaying(): Boolean {
        return isInPlaybackState() && mMediaPlayer?.isPlaying() ?: false
    }

    override fun onCompletion() {
        keepScreenOn = false
        setPlayState(5)
    }

    override fun onError() {
        keepScreenOn = false
        setPlayState(-1)
    }

    /**
     * Player info code 2 sets state 3, code 3 sets 6, code 4 sets 7, and code 1 passes extra to
     * the render as a rotation; other codes are ignored.
     */
    override fun onInfo(what: Int, extra: Int) {
        when (what) {
            2 -> {
                setPlayState(3)
            }
            3 -> {
                setPlayState(6)
            }
            4 -> {
                setPlayState(7)
            }
            1 -> {
                mRender?.setVideoRotation(extra)
            }
        }
    }

    /**
     * Playback starts as soon as preparation ends, with no separate start() call.
     */
    override fun onPrepared() {
        setPlayState(2)
        mMediaPlayer?.start()
    }

    override fun onSeekComplete() {}

    override fun onVideoSizeChange(width: Int, height: Int) {
        mRender?.setVideoSize(width, height)
    }

    /**
     * Full screen reapplies the black status bar whenever window focus changes.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (mCurrentScreenState == 2) {
            StatusBarUtils.setStatusBarColor(getActivity(), Color.BLACK, false)
        }
    }

    /**
     * Only acts on a player that is in a playback state and really playing; state becomes 4 and
     * audio focus is given up.
     */
    override fun pause() {
        if (isInPlaybackState() && mMediaPlayer?.isPlaying() ?: false) {
            Logger.i(TAG, ":: pause()")
            mMediaPlayer?.pause()
            setPlayState(4)
            mAudioFocusHelper?.abandonAudioFocus()
            keepScreenOn = false
        }
    }

    /**
     * Same teardown as destroy(), except the controller gets releasePlay() instead of destroy().
     */
    override fun releasePlay() {
        if (!isInIdleState()) {
            Logger.i(TAG, ":: releasePlay()")
            mMediaPlayer?.clearListeners()
            mMediaPlayer?.release()
            mMediaPlayer = null
            removeView(mVideoController)
            mAudioFocusHelper?.abandonAudioFocus()
            mAudioFocusHelper = null
            keepScreenOn = false
            mVideoController?.releasePlay()
            setPlayState(0)
            mVideoController = null
        }
    }

    /**
     * Reset clears the old source, so startPrepare sets the stored URL and headers again; a blank
     * URL leaves the player reset with the play state unchanged.
     */
    override fun replay() {
        Logger.i(TAG, ":: replay() mCurrentPlayState=$mCurrentPlayState")
        mMediaPlayer?.reset()
        startPrepare()
    }

    /**
     * Only resumes from state 4; other states are left alone.
     */
    override fun resume() {
        if (isInPauseState()) {
            Logger.i(TAG, ":: resume()")
            mMediaPlayer?.start()
            setPlayState(3)
            mAudioFocusHelper?.requestAudioFocus()
            keepScreenOn = true
        }
    }

    /**
     * Seeks are dropped outside a playback state, and onSeekComplete does nothing with the result.
     */
    override fun seekTo(seekMs: Long) {
        if (isInPlaybackState()) {
            mMediaPlayer?.seekTo(seekMs)
        }
    }

    /**
     * Only stored; it takes effect the next time initPlayer builds a player.
     */
    fun setCacheEnable(cacheEnable: Boolean) {
        mCacheEnable = cacheEnable
    }

    /**
     * Stored for the next player and applied at once to any current one; setSpeed works the same
     * way.
     */
    override fun setLoopCount(loopCount: Int) {
        mLoopCount = loopCount
        mMediaPlayer?.setLoopCount(loopCount)
    }

    override fun setMute(isMute: Boolean) {
        mIsMute = isMute
        if (isMute) {
            setVolume(0f, 0f)
        } else {
            setVolume(1f, 1f)
        }
    }

    /**
     * Values other than 0 and 1 fall back to 0, so setPlayerMode(5) stores 0.
     */
    fun setPlayerMode(playerMode: Int) {
        mPlayerMode = playerMode
        if (playerMode != 0 && playerMode != 1) {
            mPlayerMode = 0
        }
    }

    /**
     * Render and scale types are read only in initRenderView, so changes apply at the next start
     * from idle or the next controller swap.
     */
    fun setRenderType(renderType: Int) {
        mRenderType = renderType
    }

    fun setScaleType(scaleType: Int) {
        mScaleType = scaleType
    }

    override fun setSpeed(speed: Float) {
        mSpeed = speed
        mMediaPlayer?.setSpeed(speed)
    }

    override fun setUrl(videoUrl: String, headers: Map<String, String>?) {
        mVideoURL = videoUrl
        mHeaders = headers
    }

    /**
     * The controller is removed from this layout first because Android throws when adding a view
     * that already has a parent. It becomes a child of this layout only in mode 1.
     */
    override fun setVideoController(videoController: BaseVideoController?) {
        Logger.i(TAG, ":: setVideoController()")
        removeView(videoController)
        mVideoController = videoController
        videoController?.apply {
            this.setVideoPlayer(this@VideoPlayer)
            if (mPlayerMode == 1) {
                this@VideoPlayer.addView(
                    videoController,
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                )
            }
        }
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mMediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    /**
     * From idle it sets everything up, a paused or prepared player is started again, and a
     * completed or failed one is prepared again; any other state returns before touching the
     * screen or audio focus.
     */
    override fun start() {
        when {
            isInIdleState() -> {
                Logger.i(TAG, ":: start() ,start in idle state")
                initPlayer()
                initRenderView()
                startPrepare()
                mAudioFocusHelper = AudioFocusHelper(context, this)
            }
            // A null player counts as playing here, so this branch never calls start on a missing
            // player.
            isInPlaybackState() && !(mMediaPlayer?.isPlaying() ?: true) -> {
                Logger.i(TAG, ":: start() ,start in playback state")
                mMediaPlayer?.start()
                setPlayState(3)
            }
            isInCompleteState() || isInErrorState() -> {
                Logger.i(TAG, ":: start() ,start in complete/error state")
                replay()
            }
            else -> return
        }
        keepScreenOn = true
        mAudioFocusHelper?.requestAudioFocus()
    }

    /**
     * Screen switches start only from the normal state 1, and each stop method runs only from its
     * matching state, so repeated calls do nothing.
     */
    override fun startFullScreen() {
        Logger.i(TAG, ":: startFullScreen() mCurrentScreenState=$mCurrentScreenState")
        if (mCurrentScreenState == 1) {
            when (mPlayerMode) {
                1 -> startIntegrateFullScreen()
                0 -> startIsolateFullScreen()
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun startTinyScreen() {
        Logger.i(TAG, ":: startTinyScreen() mCurrentScreenState=$mCurrentScreenState")
        if (mCurrentScreenState == 1) {
            when (mPlayerMode) {
                1 -> startIntegrateTinyScreen()
                0 -> startIsolateTinyScreen()
            }
        }
    }

    override fun stopFullScreen() {
        Logger.i(TAG, ":: stopFullScreen() mCurrentScreenState=$mCurrentScreenState")
        if (mCurrentScreenState == 2) {
            when (mPlayerMode) {
                1 -> stopIntegrateFullScreen()
                0 -> stopIsolateFullScreen()
            }
        }
    }

    override fun stopTinyScreen() {
        Logger.i(TAG, ":: stopTinyScreen() mCurrentScreenState=$mCurrentScreenState")
        if (mCurrentScreenState == 3) {
            when (mPlayerMode) {
                1 -> stopIntegrateTinyScreen()
                0 -> stopIsolateTinyScreen()
            }
        }
    }
}

/*
 * Wraps one RTC engine, Agora or Zego, chosen at construction, behind the IRtcService interface,
 * and keeps the session state that the engine calls depend on. saveData or the long joinChannel
 * overload supplies the token, push URL and channel; liveMode and role then decide whether video,
 * the camera, CDN publishing and audio routing are switched on, and leaveChannel resets most of
 * it. With custom video capture enabled, a CameraController delivers frames through a listener
 * into pushVideoFrame, and frames are dropped until joinChannel has been invoked. Set liveMode
 * before calling joinChannel, changeRole or enableVideo, because each of them reads it.
 */
package com.alrivio.core.rtc.service

import videosource.AgoraVideoSource
import videosource.FirstFrameListener
import app.live.model.CdnConfig
import app.live.model.PixelFormat
import app.live.model.RtcProvider
import app.live.model.SeatRole
import app.live.model.StreamPreset
import app.rtc.AudioRouter
import app.rtc.ChannelEventLogger
import app.rtc.EngineEventDispatcher
import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver
import app.rtc.RtcEventSink
import app.rtc.VideoFrame
import app.rtc2.AgoraRtcEngineImpl
import app.rtc3.RtcConfig
import app.util2.TracingInvocationHandler
import app.util5.AppUtils
import app.util5.CipherKeys
import app.util5.DateTimeUtils
import app.util5.PathUtils
import rtc.log.RtcLogger.logger
import com.alrivio.base.media.camera.camera.CameraConfig
import com.alrivio.base.media.camera.camera.CameraController
import com.alrivio.core.rtc.RtcService
import com.alrivio.core.rtc.config.VideoEncoderConfig
import com.alrivio.core.rtc.engine.zego.ZRTCEngineAdapter
import app.media.camera.CameraFactory
import video.frame.VideoFrame as CameraFrame
import app.camera.PixelFormat as CameraPixelFormat
import mask.BaseMaskController
import mask.MaskListener
import mask.MaskManager
import mask.MaskRenderer
import mask.MaskState
import analytics.Analytics
import im.zego.zegoexpress.constants.ZegoScenario
import io.agora.rtc.RtcChannel
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.ChannelMediaInfo
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.TextureView
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * The engine is created in init, so construction throws when the provider is unsupported or engine
 * creation fails. eventHandler is both the engine's event observer and the target for first-frame
 * and mask-state events raised here.
 */
internal class RtcServiceImpl constructor(
    private val context: Context,
    private val eventHandler: EngineEventDispatcher,
    private val rtcServiceType: RtcProvider,
    private val rtcConfig: RtcConfig
) : IRtcService, FirstFrameListener, MaskListener {

    internal val TAG = RtcServiceImpl::class.java.simpleName

    /**
     * Saved by saveData and read by the joinChannel overloads that take only a role (and config).
     * If the token or channel is still null at join time, the join is only logged.
     */
    private var accessToken: String? = null
    private var pushUrl: String? = null
    private var channelId: String? = null
    private var breakRuleWaterAdded = false
    private var channelJoined = false
    /**
     * When true, enableVideo turns video off for VIDEO_LIVE, VIDEO_CALL and PK_LIVE, and
     * isVideoEnabled reports false. leaveChannel clears it.
     */
    private var disableThreeVideo = false
    /**
     * Set by setAudioKtvMode. joinChannel reads it to pick the audio profile for AUDIO_LIVE and
     * SMALL_TEAM, so a change only affects the next join. leaveChannel clears it.
     */
    private var isKtvMode = false
    /**
     * Mirrors the last value this class passed to the engine's enableLocalVideo. It is used to
     * skip a repeated enable.
     */
    private var isLocalVideoEnabled = false
    private var loaclFramePreviewListener: FirstFrameListener? = null
    /**
     * Set once the engine's joinChannel has been called, whatever that call returned. It gates
     * pushVideoFrame and the one-time join analytics. saveData, leaveChannel and
     * resetAgoraManagerParams clear it.
     */
    private var mIsJoinChannelInvoked = false
    private var isPlayingAudioMixing = false
    private var breakRuleTime: Long = 0
    private val PUSH_BG_COLOR = "#000000"
    /**
     * Set together with mPrefix through setLiveExt and passed as-is to the engine on the next
     * joinChannel.
     */
    private var mLiveId: Int? = null
    private var mPrefix: String? = null
    /**
     * Non-null only between openCamera and stopCamera, and only when rtcConfig enables custom
     * video capture.
     */
    var mCamera: CameraController? = null

    /**
     * The modes treated as video sessions by isVideoEnabled and joinChannel. changeRole and
     * enableVideo test their own, narrower lists, so adding a mode here does not change them.
     */
    private val videoModes = arrayOf(StreamPreset.VIDEO_LIVE, StreamPreset.VIDEO_CALL, StreamPreset.PK_LIVE, StreamPreset.AUDIO_VIDEO_ITEM, StreamPreset.FRIEND_LIVE)

    /**
     * True only after addPublishStreamUrl returned 0. setPushSuccess uses the true-to-false change
     * to remove the published URL.
     */
    private var pushSuccess = false
    override var liveMode: StreamPreset? = null
        set(liveMode) {
            logger.debug(TAG, "setLiveMode :: liveMode = $liveMode")
            field = liveMode
        }
    /**
     * Numeric uid passed to the engine on join. getTextureView also compares against it to tell
     * the local view from a remote one.
     */
    private var mRtcUid = 0
    private var mUserId = ""
    /**
     * Setting it decodes the RTC uid; if decoding fails or the result is not numeric, the RTC uid
     * becomes 0.
     */
    override var uid: String
        get() {
            return mUserId
        }
        set(uid) {
            mUserId = uid
            mRtcUid = (CipherKeys.decode(mUserId, CipherKeys.CodecMode.MEMBER))?.toIntOrNull() ?: 0
            logger.debug(TAG, "setUid :: mUserId = $mUserId, rtcUid = $mRtcUid")
        }

    /**
     * Starts as AUDIENCE and is updated by changeRole and joinChannel. It decides whether the
     * camera opens and whether CDN publish calls run (PRESENT only).
     */
    private var agoraRole: SeatRole = SeatRole.AUDIENCE
    /**
     * Created on the first joinChannel in a video mode and reused by later joins, so a later
     * config does not rebuild it. leaveChannel destroys it and sets it to null.
     */
    private var mVideoSource: AgoraVideoSource? = null

    /**
     * Set to null by destroy, and nothing in this class recreates it. After that, every call here
     * becomes a no-op that returns its fallback value.
     */
    private var rtcEngine: RtcEngine2? = null

    /**
     * cdn 拉流类型默认是 cdn
     */
    private var openLBHQ = "cdn"

    private val lbhqType: String = "lbhq"

    /**
     * Bridges mask state to the camera. ADD takes the first renderer's bitmap as the camera
     * overlay, REMOVE clears the overlay, and other states are ignored. An ADD with an empty list
     * does nothing.
     */
    private var mMaskController: MaskManager? = object : BaseMaskController(this) {
        override fun addListener(listener: MaskListener) {
            // Listeners are not tracked here.
        }

        override fun removeListener(listener: MaskListener) {
            // Listeners are not tracked here.
        }

        override fun onMaskStateChanged(state: MaskState, masks: List<MaskRenderer>) {
            if (state == MaskState.ADD) {
                // The bitmap arrives in a callback, and mCamera is read at that moment, so an
                // overlay for a camera stopped in the meantime is dropped.
                masks.firstOrNull()?.fetchBitmap { overlay ->
                    this@RtcServiceImpl.mCamera?.setOverlay(overlay)
                }
            } else if (state == MaskState.REMOVE) {
                logger.warn(this@RtcServiceImpl.TAG, "setOverlay :: remove")
                this@RtcServiceImpl.mCamera?.setOverlay(null)
            }
        }
    }

    /**
     * Builds the provider-specific engine. Agora reads only the global RtcService config, while
     * Zego also takes bitrate and layer flags from rtcConfig. Any other provider is logged and
     * raises a RuntimeException.
     */
    @Synchronized
    private fun createRtcEngineInstance(eventHandler: RtcEventObserver, rtcServiceType: RtcProvider): RtcEngine2 {
        var instance: RtcEngine2
        when (rtcServiceType) {
            RtcProvider.AGORA -> {
                instance = AgoraRtcEngineImpl(context, RtcService.config.agoraAppId, eventHandler)

                // With tracing on, the engine is replaced by a dynamic proxy that implements only
                // RtcEngine2 and routes each call through TracingInvocationHandler. The result can
                // no longer be cast to the concrete engine class.
                if (RtcService.config.enableTrace) {
                    instance = Proxy.newProxyInstance(
                        AgoraRtcEngineImpl::class.java.classLoader, arrayOf<Class<*>>(RtcEngine2::class.java),
                        TracingInvocationHandler(instance)
                    ) as RtcEngine2
                }
                if (RtcService.config.enableTrace) {
                    instance = Proxy.newProxyInstance(
                        instance.javaClass.classLoader, arrayOf<Class<*>>(RtcEngine2::class.java),
                        TracingInvocationHandler(instance)
                    ) as RtcEngine2
                }
            }

            RtcProvider.ZEGO -> {
                instance = ZRTCEngineAdapter(
                    RtcService.config.zegoAppId,
                    RtcService.config.zegoSign,
                    false,
                    ZegoScenario.GENERAL,
                    rtcConfig.auadio_bitrate,
                    rtcConfig.enableL3,
                    rtcConfig.enableL3All,
                    context.applicationContext as Application,
                    eventHandler
                )

                if (RtcService.config.enableTrace) {
                    instance = Proxy.newProxyInstance(
                        ZRTCEngineAdapter::class.java.classLoader,
                        arrayOf<Class<*>>(RtcEngine2::class.java),
                        TracingInvocationHandler(instance)
                    ) as RtcEngine2
                }
            }

            else -> {
                logger.error(TAG, "createRtcEngineInstance :: unSupport rtc service, type = $rtcServiceType")
                throw RuntimeException("UnSupport rtc type $rtcServiceType")
            }
        }
        return instance
    }

    /**
     * True from camera open or stop until the first frame is seen, so the first-local-frame event
     * fires once per camera session.
     */
    private val isFirstFrame = AtomicBoolean(true)

    /**
     * Reports the first local frame to eventHandler (third argument 0) and records an analytics
     * event with the session fields. It is reached from the camera frame listener and from
     * onFirstVideoFrame.
     */
    private fun dispatchFirstLocalFrameEvent(w: Int, h: Int) {
        logger.debug(TAG, "dispatchFirstLocalFrameEvent :: width = $w, height = $h")
        eventHandler.onFirstLocalVideoFrame(w, h, 0)
        Analytics.getInstance().track("/core/rtc/first_frame") {
            this["rtc_type"] = rtcServiceType.value
            this["channel_id"] = channelId ?: ""
            this["role"] = agoraRole.value.toString()
            this["enable_video"] = isVideoEnabled.toString()
            this["uid"] = mRtcUid.toString()
            this["live_mode"] = liveMode?.toString() ?: "unknown"
        }
    }

    /**
     * The AudioRouter singleton is obtained first, so later resetHeadSet calls reuse it. The CDN
     * type is read only after the engine exists.
     */
    init {
        AudioRouter.getInstance(context)
        initRtcEngine(context, eventHandler, rtcServiceType)
        openLBHQ = CdnConfig.getCdn()
    }

    /**
     * Creates the engine and points its log at filesDir/service/<provider in
     * lowercase>/<yyyy-MM-dd>/<MM-dd-HH>.log. An error while setting up the log file is logged and
     * ignored, but an error while creating the engine is saved and rethrown to the constructor.
     */
    private fun initRtcEngine(context: Context, eventHandler: ChannelEventLogger, rtcServiceType: RtcProvider) {
        try {
            logger.debug(TAG, "initRtcEngine :: rtc type = $rtcServiceType")

            rtcEngine = createRtcEngineInstance(eventHandler, rtcServiceType)
            rtcEngine?.apply {
                this.setLogFilter(15)
                try {
                    val dateDir = DateTimeUtils.formatDate(Date(), "yyyy-MM-dd")
                    val logDir = File(PathUtils.joinPath(context.filesDir.absolutePath, "service", rtcServiceType.toString().lowercase(), dateDir))
                    if (!logDir.exists()) {
                        logDir.mkdirs()
                    }

                    // The file name changes only by hour, so engines created within the same hour
                    // get the same log path.
                    val logFileName = DateTimeUtils.formatDate(Date(), "MM-dd-HH") + ".log"

                    val logFilePath = logDir.absolutePath + "/" + logFileName
                    this.setLogFile(logFilePath)
                    logger.debug(TAG, "initRtcEngine :: setLogFile = $logFilePath")
                } catch (t: Exception) {
                    logger.logError(TAG, t, "initRtcEngine :: setLogFile error")
                    t.printStackTrace()
                }
            }
        } catch (e: Exception) {
            logger.logErrorAndSave(TAG, e, "initRtcEngine :: create rtcEngine fail", true)
            throw e
        }
    }

    /**
     * Does nothing unless custom capture is enabled. If the camera is already open, it only
     * records that status. Otherwise it resets the first-frame flag, builds a 480x640 camera with
     * a fresh beauty processor, wires each frame into pushVideoFrame, opens the camera, and
     * applies any preview view stored earlier by setLocalPreview.
     */
    private fun openCamera() {
        if (!rtcConfig.enableCustomVideoCapture) {
            logger.verbose(TAG, "openCamera :: custom video capture is disabled, skipped")
            return
        }
        var status = ""
        if (mCamera != null && mCamera!!.isOpen()) {
            logger.warn(TAG, "openCamera :: camera is already opened")
            status = "already opened"
        } else {
            logger.verbose(TAG, "openCamera ::")
            isFirstFrame.set(true)

            // The processor factory is invoked on each real open, so every camera session gets its
            // own processor instance.
            val cameraCallback = rtcConfig.beautyProcessor.invoke()

            mCamera = CameraFactory.createCamera(
                context,
                processor = cameraCallback,
                config = CameraConfig(480, 640)
            )

            mCamera?.setFrameListener { frame: CameraFrame ->
                if (isFirstFrame.get()) {
                    dispatchFirstLocalFrameEvent(frame.width, frame.height)
                    isFirstFrame.set(false)
                }

                val index = frame.index
                val timestamp = frame.timestamp
                val width = frame.width
                val height = frame.height
                val buffer = frame.bytes
                val rotation = frame.rotation
                // This when is an expression over the camera's pixel formats, so adding a camera
                // format forces a new branch here.
                val format = when (frame.format) {
                    CameraPixelFormat.NV21 -> PixelFormat.NV21

                    CameraPixelFormat.ARGB32 -> PixelFormat.ARGB32
                }

                // Frames arriving before joinChannel is invoked reach pushVideoFrame but are
                // logged and dropped there.
                pushVideoFrame(
                    VideoFrame(
                        index, timestamp, width, height, buffer, rotation, format
                    )
                )
            }
            mCamera?.open()
            // Applies the view that setLocalPreview stored while the camera was still null.
            mPreviewTextureView.get()?.let { tv ->
                mCamera?.setPreview(tv)
                logger.warn(TAG, "openCamera :: execute pending preview")
            }
            status = "success"
        }
        Analytics.getInstance().track("/core/rtc/open_camera") {
            this["rtc_type"] = rtcServiceType.value
            this["channel_id"] = channelId ?: ""
            this["uid"] = mRtcUid.toString()
            this["role"] = agoraRole.value.toString()
            this["live_mode"] = liveMode?.toString() ?: "unknown"
            this["enable_video"] = isVideoEnabled.toString()
            this["thread"] = Thread.currentThread().name
            this["status"] = status
        }
    }

    /**
     * Publishes to the CDN only as PRESENT and only while no push has succeeded yet. A null engine
     * gives a null result, which counts as -1 and leaves pushSuccess false.
     */
    private fun pushToCDN(pushUrl: String?) {
        if (SeatRole.PRESENT == agoraRole && !this.pushSuccess) {
            val r = rtcEngine?.addPublishStreamUrl(pushUrl, true)
            this.pushSuccess = (r ?: -1) == 0
            logger.verboseAndSave(TAG, "pushToCDN :: pushing : pushUrl = $pushUrl, result = $r", true)
        } else {
            logger.debug(
                TAG,
                "pushToCDN :: no need push : pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = ${this.pushSuccess}"
            )
        }
    }

    /**
     * Always uses fixed portrait orientation. The width, height, frame rate and bitrate come from
     * enableVideo's clamped values.
     */
    private fun setVideoEncoderConfig(width: Int, height: Int, frameRate: Int, bitRate: Int) {
        val configuration = VideoEncoderConfiguration()
        configuration.orientationMode =
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        configuration.dimensions = VideoEncoderConfiguration.VideoDimensions(width, height)

        configuration.bitrate = bitRate
        configuration.frameRate = frameRate
        configuration.mirrorMode = 2
        rtcEngine?.setVideoEncoderConfiguration(configuration)
        logger.verbose(
            TAG,
            "setVideoEncoderConfig :: with = $width, height = $height, frameRate = $frameRate, bitrate = $bitRate, mirrorMode = ${configuration.mirrorMode}"
        )
    }

    /**
     * Stops and releases the camera and also forgets the stored preview view, so a later
     * openCamera has no pending preview to apply. The analytics status is "success" or "not
     * opened".
     */
    private fun stopCamera() {
        if (!rtcConfig.enableCustomVideoCapture) {
            logger.verbose(TAG, "stopCamera :: custom video capture is disabled, skipped")
            return
        }
        var status = ""
        if (mCamera != null) {
            logger.verbose(TAG, "stopCamera ::")
            mCamera?.stop()
            isFirstFrame.set(true)
            mCamera = null
            mPreviewTextureView = WeakReference(null)
            status = "success"
        } else {
            logger.warn(TAG, "stopCamera :: camera not start")
            status = "not opened"
        }
        Analytics.getInstance().track("/core/rtc/open_camera") {
            this["rtc_type"] = rtcServiceType.value
            this["channel_id"] = channelId ?: ""
            this["uid"] = mRtcUid.toString()
            this["role"] = agoraRole.value.toString()
            this["live_mode"] = liveMode?.toString() ?: "unknown"
            this["enable_video"] = isVideoEnabled.toString()
            this["thread"] = Thread.currentThread().name
            this["status"] = status
        }
    }

    override fun adjustAudioMixingVolume(volume: Int) {
        logger.verbose(TAG, "adjustAudioMixingVolume :: volume = $volume")
        rtcEngine?.adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        logger.verbose(TAG, "adjustRecordingSignalVolume :: volume = $volume")
        rtcEngine?.adjustRecordingSignalVolume(volume)
    }

    /**
     * The canvas uses the stored channelId, not a caller-supplied one.
     */
    override fun bindCdnTextureView(textureView: TextureView?, cdnUrl: String?, uid: Int) {
        rtcEngine?.let {
            it.bindCdnVideo(cdnUrl, VideoCanvas(textureView, 1, channelId, uid))
        }
    }

    override fun bindTextureView(textureView: TextureView?, uid: Int, channelId: String?) {
        rtcEngine?.setupRemoteVideo(VideoCanvas(textureView, 1, channelId, uid))
    }

    /**
     * Stores the role and unmutes local audio. A non-audience role enables audio and, only in
     * VIDEO_LIVE, VIDEO_CALL or AUDIO_VIDEO_ITEM, video through enableVideo. An audience role
     * turns local video off when it is on, except in AUDIO_VIDEO_ITEM. Audio-only modes then
     * re-route the audio output.
     */
    override fun changeRole(clientRole: SeatRole, config: VideoEncoderConfig) {
        logger.debug(TAG, "changeRole :: clientRole = $clientRole, isJoinChannelInvoked = $mIsJoinChannelInvoked")
        agoraRole = clientRole
        rtcEngine?.setClientRole(clientRole.value)
        muteLocalAudioStream(false)
        if (clientRole !== SeatRole.AUDIENCE) {
            rtcEngine?.enableAudio()
            if (liveMode === StreamPreset.VIDEO_LIVE ||
                liveMode === StreamPreset.VIDEO_CALL ||
                liveMode === StreamPreset.AUDIO_VIDEO_ITEM
            ) {
                enableVideo(config)
            }
        } else {
            if (isLocalVideoEnabled) {
                if (liveMode !== StreamPreset.AUDIO_VIDEO_ITEM) {
                    enableLocalVideo(false)
                }
            }
        }
        if (liveMode === StreamPreset.AUDIO_LIVE ||
            liveMode === StreamPreset.SMALL_TEAM ||
            liveMode === StreamPreset.MASK_LIVE
        ) {
            resetHeadSet()
        }
    }

    override fun clearEventHandler() {
        logger.debug(TAG, "clearEventHandler :: ")
        eventHandler.clearEventHandlers()
    }

    override fun createChannelMediaInfo(channelId: String?, accessToken: String?, uid: Int): ChannelMediaInfo {
        logger.verbose(TAG, "createChannelMediaInfo ::")
        return ChannelMediaInfo(channelId, accessToken, uid)
    }

    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        logger.verbose(TAG, "createDataStream :: reliable = $reliable, ordered = $ordered")
        // Returns 0 when the engine is null.
        return rtcEngine?.createDataStream(reliable, ordered) ?: 0
    }

    /**
     * Any Throwable from the engine's destroy is caught and logged, and rtcEngine becomes null
     * either way.
     */
    override fun destroy() {
        logger.debug(TAG, "destroy ::")
        runCatching {
            rtcEngine?.destroy()
        }.onFailure { t->
            val props = mutableMapOf<String, String>()
            if (t is Exception) {
                props["type"] = "exception"
            } else {
                props["type"] = "error"

                RuntimeException("RtcServiceImpl destroy error")
            }
            Log.e(TAG, "RtcServiceImpl destroy thread failed:" + Log.getStackTraceString(t))
        }
        rtcEngine = null
    }

    /**
     * Engine exceptions are logged, not thrown to the caller.
     */
    override fun destroyRtcChannel(rtcChannel: RtcChannel?) {
        logger.debug(TAG, "destroyRtcChannel :: channel = ${rtcChannel?.channelId()}")
        try {
            rtcEngine?.destroyRtcChannel(rtcChannel)
        } catch (t: Exception) {
            logger.logError(TAG, t, "destroyRtcChannel")
        }
    }

    /**
     * Only stores the flag. It takes effect at the next enableVideo and in isVideoEnabled.
     */
    override fun disableThreeVideo(threeAudioBlinddate: Boolean) {
        logger.verbose(TAG, "disableThreeVideo :: threeAudioBlinddate = $threeAudioBlinddate")
        disableThreeVideo = threeAudioBlinddate
    }

    override fun dispatchMaskState(state: MaskState, masks: List<MaskRenderer>) {
        eventHandler.onMaskStateChange(state, masks)
    }

    /**
     * Forwards the flag to the engine only. The camera code in this class follows
     * rtcConfig.enableCustomVideoCapture, not this call.
     */
    override fun enableCustomVideoCapture(enable: Boolean) {
        logger.debug(TAG, "enableCustomVideoCapture :: enable = $enable")
        rtcEngine?.enableCustomVideoCapture(enable)
    }

    /**
     * The camera is handled before the already-enabled check. A repeated enable(true) still
     * reaches openCamera, which sees the open camera, and enable(false) always stops the camera.
     * As AUDIENCE, enable(true) turns on engine local video without opening the camera.
     */
    override fun enableLocalVideo(enable: Boolean) {
        if (enable) {
            if (agoraRole !== SeatRole.AUDIENCE) {
                openCamera()
            }
        } else {
            stopCamera()
        }
        if (enable && isLocalVideoEnabled) {
            logger.warn(TAG, "enableLocalVideo :: local video already enabled")
            return
        }
        logger.verbose(TAG, "enableLocalVideo :: enable = $enable")
        rtcEngine?.enableLocalVideo(enable)
        isLocalVideoEnabled = enable
    }

    /**
     * For VIDEO_LIVE, VIDEO_CALL and PK_LIVE with disableThreeVideo set, it disables video and
     * returns. Otherwise each config value outside its range falls back to a default: frame_rate
     * 60 becomes 15, bitrate 100 becomes 450, and width 720 stays 720. Height is then derived from
     * the width and mode, video is enabled, and enableLocalVideo(true) runs.
     */
    override fun enableVideo(config: VideoEncoderConfig?) {
        if (liveMode === StreamPreset.VIDEO_LIVE ||
            liveMode === StreamPreset.VIDEO_CALL ||
            liveMode === StreamPreset.PK_LIVE
        ) {
            if (disableThreeVideo) {
                rtcEngine?.disableVideo()
                logger.warn(TAG, "enableVideo :: video is disabled for matching room")
                return
            }
        }
        logger.verbose(TAG, "enableVideo :: config = $config")
        val frameRate = config?.frame_rate?.takeIf { it in 10..30 } ?:15
        val bitrate = config?.bitrate?.takeIf { it in 150..1000 } ?: 450
        val width = config?.width?.takeIf { it in 180..1080 } ?: 360

        if (liveMode === StreamPreset.VIDEO_CALL) {
            // Example: width 360 divided by 0.6428571343421936 gives 560.000007, truncated to 560.
            setVideoEncoderConfig(width, (width / 0.6428571343421936).toInt(), frameRate, if (bitrate < 150) 600 else bitrate)
        } else if (liveMode === StreamPreset.AUDIO_VIDEO_ITEM) {
            // As PRESENT the divisor is 1.0, so width 360 gives height 360.
            setVideoEncoderConfig(
                width,
                (width / if (SeatRole.PRESENT == agoraRole) 1.0 else 0.8333333333333334).toInt(),
                frameRate,
                bitrate
            )
        } else {
            // Covers every other mode, including PK_LIVE and FRIEND_LIVE. For a non-PRESENT role,
            // width 360 divided by 0.8333333134651184 gives 432.00001, which truncates to 432.
            setVideoEncoderConfig(
                width,
                (width / if (SeatRole.PRESENT == agoraRole) 0.9230769230769231 else 0.8333333134651184).toInt(),
                frameRate,
                bitrate
            )
        }
        rtcEngine?.enableVideo()
        enableLocalVideo(true)
    }

    /**
     * The three mixing getters fall back to 0, 0 and 50 when the engine is null.
     */
    override val audioMixingCurrentPosition: Int
        get() = rtcEngine?.getAudioMixingCurrentPosition() ?: 0
    override val audioMixingDuration: Int
        get() = rtcEngine?.getAudioMixingDuration() ?: 0
    override val audioMixingVolume: Int
        get() = rtcEngine?.getAudioMixingPlayoutVolume() ?: 50

    override val camera: CameraController?
        get() = mCamera

    /**
     * Reflects only setIsPlayAudioMixing. Starting or stopping mixing through this class does not
     * change it.
     */
    override fun getIsPlayAudioMixing(): Boolean {
        return isPlayingAudioMixing
    }

    /**
     * True only when liveMode is in videoModes and disableThreeVideo is false. A null liveMode
     * gives false.
     */
    override val isVideoEnabled: Boolean
        get() = liveMode in videoModes && !disableThreeVideo

    fun getLocalVideoEnable(): Boolean {
        return isLocalVideoEnabled
    }

    override val role: SeatRole
        get() = agoraRole

    override val serviceType: RtcProvider
        get() = rtcServiceType

    /**
     * For the local uid it creates a new TextureView and hands it to the video source, which does
     * nothing while the source is null. For any other uid it takes the engine's render view and
     * binds it to that uid with setupRemoteVideo, and returns null when the engine is null.
     */
    override fun getTextureView(uid: Int, channelId: String?): TextureView? = if (uid == mRtcUid) {
        TextureView(context).also { texture ->
            mVideoSource?.setLocalPreview(texture)
            logger.debug(TAG, "getTextureView :: uid = $uid, channelId = $channelId")
        }
    } else {
        val texture = rtcEngine?.getRenderTextureView(context)
        val result = rtcEngine?.setupRemoteVideo(VideoCanvas(texture, 1, channelId, uid))
        logger.debug(TAG, "getTextureView :: uid = $uid, channelId = $channelId, using for pull, result = $result")
        texture
    }

    override val videoSource: IVideoSource?
        get() = mVideoSource

    override val isEnabledCustomVideoCapture: Boolean
        get() = rtcConfig.enableCustomVideoCapture

    override val isJoinChannelInvoked: Boolean
        get() = mIsJoinChannelInvoked

    override val isSpeakerphoneEnabled: Boolean
        get() = rtcEngine?.isSpeakerphoneEnabled() ?: false

    /**
     * Joins with the values stored by saveData.
     */
    override fun joinChannel(clientRole: SeatRole) {
        joinChannel(accessToken, pushUrl, channelId, clientRole)
    }

    /**
     * Leaves and resets session state. The push URL is removed first, while still in the channel.
     * Then audio and video are disabled, the engine leaves, the video source is destroyed, the
     * camera is stopped, and the flags, pending preview and masks are cleared. liveMode, role,
     * uid, token, push URL and channel id are kept.
     */
    override fun leaveChannel() {
        logger.infoAndSave(TAG, "leaveChannel :: mainThread = ${AppUtils.isMainProcess(context)}, channelId = $channelId", true)
        if (isJoinChannelInvoked) {
            Analytics.getInstance().track("/core/rtc/leave_channel") {
                this["rtc_type"] = rtcServiceType.value
                this["channel_id"] = channelId ?: ""
                this["uid"] = mRtcUid.toString()
                this["role"] = agoraRole.value.toString()
                this["live_mode"] = liveMode?.toString() ?: "unknown"
                this["enable_video"] = isVideoEnabled.toString()
                this["thread"] = Thread.currentThread().name
            }
        }
        setPushSuccess(false)
        rtcEngine?.disableAudio()
        rtcEngine?.disableVideo()
        rtcEngine?.leaveChannel()
        mVideoSource?.destroy()
        mVideoSource = null
        // Stops the camera and tells the engine local video is off.
        enableLocalVideo(false)
        channelJoined = false
        mIsJoinChannelInvoked = false
        isKtvMode = false
        breakRuleWaterAdded = false
        disableThreeVideo = false
        breakRuleTime = 0
        mPreviewTextureView = WeakReference(null)
        mMaskController?.clearAllMasks()
    }

    override fun leaveRtcChannel(rtcChannel: RtcChannel?) {
        logger.info(TAG, "leaveRtcChannel :: channel = ${rtcChannel?.channelId()}")
        try {
            rtcEngine?.leaveRtcChannel(rtcChannel)
        } catch (t: Exception) {
            logger.logError(TAG, t, "leaveRtcChannel")
        }
    }

    override fun muteAllRemoteAudioStream(muted: Boolean) {
        rtcEngine?.muteAllRemoteAudioStreams(muted)
    }

    override fun muteAllRemoteVideoStream(muted: Boolean) {
        rtcEngine?.muteAllRemoteVideoStreams(muted)
    }

    /**
     * In AUDIO_LIVE, SMALL_TEAM and MASK_LIVE, every mute or unmute also re-applies speaker or
     * earpiece routing. muteLocalVideoStream below does the same.
     */
    override fun muteLocalAudioStream(mute: Boolean) {
        logger.verbose(TAG, "muteLocalAudioStream :: mute = $mute")
        rtcEngine?.muteLocalAudioStream(mute)
        if (liveMode === StreamPreset.AUDIO_LIVE ||
            liveMode === StreamPreset.SMALL_TEAM ||
            liveMode === StreamPreset.MASK_LIVE
        ) {
            resetHeadSet()
        }
    }

    override fun muteLocalVideoStream(mute: Boolean) {
        logger.verbose(TAG, "muteLocalVideoStream :: mute = $mute")
        rtcEngine?.muteLocalVideoStream(mute)
        if (liveMode === StreamPreset.AUDIO_LIVE ||
            liveMode === StreamPreset.SMALL_TEAM ||
            liveMode === StreamPreset.MASK_LIVE
        ) {
            resetHeadSet()
        }
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean) {
        rtcEngine?.muteRemoteAudioStream(uid, muted)
    }

    /**
     * Called by AgoraVideoSource, which joinChannel creates with this object as its first-frame
     * listener.
     */
    override fun onFirstVideoFrame(size: Pair<Int, Int>) {
        logger.debug(TAG, "onFirstVideoFrame :: size = $size")
        dispatchFirstLocalFrameEvent(size.first, size.second)
    }

    fun onMaskStateChange(state: MaskState, masks: List<MaskRenderer>) {}

    override fun pauseAudioMixing() {
        logger.debug(TAG, "pauseAudioMixing ::")
        rtcEngine?.pauseAudioMixing()
    }

    /**
     * Uses fixed sound id 10003 and a bundled asset path. playLaugh does the same with id 10002.
     */
    override fun playApplaud(loopCount: Int, publish: Boolean) {
        logger.verbose(TAG, "playApplaud :: loopCount = $loopCount, publish = $publish")
        playEffect(10003, "/assets/applause.mp3", loopCount, publish)
    }

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean) {
        logger.debug(
            TAG,
            "playEffect :: soundId = $soundId, filePath = $filePath, loopCount = $loopCount, publish = $publish"
        )
        rtcEngine?.playEffect(soundId, filePath, loopCount, 1.0, 0.0, 100.0, publish)
    }

    override fun playLaugh(loopCount: Int, publish: Boolean) {
        logger.verbose(TAG, "playLaugh :: loopCount = $loopCount, publish = $publish")
        playEffect(10002, "/assets/laughter.mp3", loopCount, publish)
    }

    /**
     * Logs an error and does nothing when the engine is null or the path is null or empty.
     * Playback starts at startPos.
     */
    override fun playMusic(filePath: String?, startPos: Int) {
        if (rtcEngine != null && !TextUtils.isEmpty(filePath)) {
            logger.debug(TAG, "playMusic :: filePath = $filePath")
            rtcEngine?.startAudioMixing(filePath, false, false, 1, startPos)
        } else {
            logger.error(TAG, "playMusic :: error, something wrong, filePath = $filePath")
        }
    }

    /**
     * Rejects blank paths too (whitespace only), which the startPos overload of playMusic does
     * not.
     */
    override fun playMusicForGame(filePath: String?, loopBack: Boolean, loop: Int) {
        if (filePath.isNullOrBlank()) {
            logger.warn(TAG, "playMusicForGame :: path is empty")
        } else {
            logger.debug(TAG, "playMusicForGame :: path = $filePath, loopBack = $loopBack loop = $loop")
            rtcEngine?.startAudioMixingForGame(filePath, loopBack, false, loop)
        }
    }

    /**
     * Drops frames until joinChannel has been invoked. Every frame is logged as success or
     * failure, and a null engine counts as failure.
     */
    override fun pushVideoFrame(frame: VideoFrame) {
        if (isJoinChannelInvoked) {
            val b = rtcEngine?.pushVideoFrame(frame) ?: false
            if (b) {
                logger.trace(TAG, "pushVideoFrame :: success : frame = ${frame.index}")
            } else {
                logger.error(TAG, "pushVideoFrame :: failed : frame = ${frame.index}")
            }
        } else {
            logger.error(TAG, "pushVideoFrame :: not joined : frame = ${frame.index}")
        }
    }

    /**
     * A null handler is ignored. unRegisterEventHandler does the same.
     */
    override fun registerEventHandler(handler: RtcEventSink?) {
        logger.debug(TAG, "registerEventHandler :: handler = $handler")
        handler?.apply {
            eventHandler.addEventHandler(this)
        }
    }

    override fun registerFirstLocalFrameListener(listener: FirstFrameListener?) {}

    /**
     * Runs only as PRESENT with a non-empty push URL. pushSuccess is left unchanged here.
     */
    override fun removePushStream() {
        if (!TextUtils.isEmpty(pushUrl) && SeatRole.PRESENT == agoraRole) {
            val res = rtcEngine?.removePublishStreamUrl(pushUrl)
            logger.infoAndSave(TAG, "removePushStream :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess, result = $res", true)
        } else {
            logger.infoAndSave(TAG, "removePushStream :: skipped", true)
        }
    }

    override fun renewToken(token: String?) {
        rtcEngine?.renewToken(token)
    }

    /**
     * Clears the push state, removing the published URL if a push had succeeded as PRESENT, along
     * with the join flags. The engine does not leave the channel.
     */
    override fun resetAgoraManagerParams() {
        logger.debug(TAG, "resetAgoraManagerParams ::")
        setPushSuccess(false)
        channelJoined = false
        mIsJoinChannelInvoked = false
    }

    override fun resetAudio() {
        logger.verbose(TAG, "resetAudio ::")
        rtcEngine?.disableAudio()
        rtcEngine?.enableAudio()
    }

    /**
     * Routes to the speaker when no external audio device is present and reports true. Otherwise
     * it routes to the earpiece and reports false.
     */
    override fun resetHeadSet(callback: ((Boolean) -> Unit)?) {
        logger.verbose(TAG, "resetHeadSet ::")
        val router = AudioRouter.getInstance( context)
        if (!router.hasExternalAudioDevice()) {
            router.routeToSpeaker()
            callback?.invoke(true)
        } else {
            router.routeToEarpiece()
            callback?.invoke(false)
        }
    }

    override fun resumeAudioMixing() {
        logger.debug(TAG, "resumeAudioMixing ::")
        rtcEngine?.resumeAudioMixing()
    }

    /**
     * Unlike pushToCDN, it does not check pushSuccess first, so it re-adds the URL even after a
     * successful push. A null engine gives a null result, which sets pushSuccess to false.
     */
    override fun retryPushToCDN() {
        logger.infoAndSave(TAG, "retryPushToCDN :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess", true)
        if (SeatRole.PRESENT == agoraRole) {
            if (!TextUtils.isEmpty(pushUrl)) {
                val result = rtcEngine?.addPublishStreamUrl(pushUrl, true)
                pushSuccess = result == 0
                logger.infoAndSave(TAG, "retry pushToCDN :: addPublishStreamUrl -> pushUrl = $pushUrl, result = $result", true)
            }
        }
    }

    /**
     * Clearing the join flag makes the next joinChannel record its join analytics again.
     */
    override fun saveData(accessToken: String?, pushUrl: String?, channelId: String?) {
        logger.debug(TAG, "saveData :: accessToken = ${accessToken?.let { "***" }}, pushUrl = $pushUrl, channelId = $channelId")
        this.accessToken = accessToken
        this.pushUrl = pushUrl
        this.channelId = channelId
        mIsJoinChannelInvoked = false
    }

    override fun seekTo(millisecond: Int) {
        rtcEngine?.setAudioMixingPosition(millisecond)
    }

    override fun sendStreamMessage(streamId: Int, message: ByteArray) {
        logger.verbose(TAG, "sendStreamMessage :: streamId = $streamId")
        rtcEngine?.sendStreamMessage(streamId, message)
    }

    /**
     * The engine gets the flag at once, but the audio profile it affects is only chosen at the
     * next joinChannel.
     */
    override fun setAudioKtvMode(b: Boolean) {
        isKtvMode = b
        rtcEngine?.setKtvMode(b)
        logger.debug(TAG, "setAudioKtcMode :: ktv = $b")
        Analytics.getInstance().track("/core/rtc/ktv") {
            this["action"] = "setAudioKtvMode"
            this["rtc_type"] = rtcServiceType.value
            this["channel_id"] = channelId ?: ""
            this["uid"] = mRtcUid.toString()
            this["is_ktv_mode"] = b.toString()
        }
    }

    override fun setCaptureSource() {
        rtcEngine?.setScreenCaptureSource()
    }

    /**
     * Only stores the flag. leaveChannel and resetAgoraManagerParams clear it.
     */
    override fun setChannelJoined(channelJoined: Boolean) {
        this.channelJoined = channelJoined
        logger.debug(TAG, "channelJoined :: channelJoined = $channelJoined")
    }

    override fun setIsPlayAudioMixing(isPlay: Boolean) {
        logger.verbose(TAG, "setIsPlayAudioMixing :: isPlay = $isPlay")
        isPlayingAudioMixing = isPlay
    }

    override fun setKtvRole(role: Int) {
        rtcEngine?.setKtvRole(role)
    }

    override fun setLiveExt(liveId: Int?, prefix: String?) {
        mLiveId = liveId
        mPrefix = prefix
    }

    /**
     * Held weakly so this service does not keep the view alive. It serves as the pending preview
     * for openCamera, and stopCamera and leaveChannel clear it.
     */
    private var mPreviewTextureView: WeakReference<TextureView> = WeakReference(null)

    /**
     * Without custom capture, the view goes to the video source, and a null view or null source
     * does nothing. With custom capture and an open camera, an existing preview first causes a
     * camera restart, then the new view is set. With no camera, the view is stored for openCamera
     * to apply. A null view only logs a warning and is passed on.
     */
    override fun setLocalPreview(textureView: TextureView?) {
        if (!rtcConfig.enableCustomVideoCapture) {
            logger.verbose(TAG, "setLocalPreview :: custom video capture is disabled $mVideoSource")
            textureView?.let {
                mVideoSource?.setLocalPreview(it)
            }
        } else {
            if (textureView == null) {
                logger.warn(TAG, "setLocalPreview :: textureView must not be null")
            }

            var status = ""
            if (mCamera != null) {
                if (mPreviewTextureView.get() != null) {
                    // stopCamera clears the stored preview, so the reopened camera starts without
                    // the old view before the new one is attached.
                    stopCamera()
                    openCamera()
                    status = "already set preview, restart"
                } else {
                    status = "success"
                }

                mCamera?.setPreview(textureView)
                logger.info(TAG, "setLocalPreview :: success = ${mCamera != null}, already in preview = ${mPreviewTextureView.get() != null}")
                mPreviewTextureView = WeakReference(textureView)

            } else {
                mPreviewTextureView = WeakReference(textureView)
                logger.warn(TAG, "setLocalPreview :: pending : camera not open yet")
                status = "camera not open yet"
            }
            Analytics.getInstance().track("/core/rtc/set_preview") {
                this["rtc_type"] = rtcServiceType.value
                this["channel_id"] = channelId ?: ""
                this["uid"] = mRtcUid.toString()
                this["role"] = agoraRole.value.toString()
                this["live_mode"] = liveMode?.toString() ?: "unknown"
                this["enable_video"] = isVideoEnabled.toString()
                this["thread"] = Thread.currentThread().name
                this["status"] = status
            }
        }
    }

    override fun setLocalVoiceReverbPreset(preset: Int) {
        logger.verbose(TAG, "setLocalVoiceReverbPreset :: preset = $preset")
        rtcEngine?.setLocalVoiceReverbPreset(preset)
    }

    /**
     * Only a change from true to false, with a stored URL and the PRESENT role, removes the
     * published URL. For example, after a successful push, leaveChannel calls this with false and
     * the engine stops publishing.
     */
    override fun setPushSuccess(pushSuccess: Boolean) {
        logger.debugAndSave(TAG, "setPushSuccess :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess this.pushSuccess = ${this.pushSuccess}", true)
        if (this.pushSuccess && !pushSuccess) {
            pushUrl?.also { url ->
                if (SeatRole.PRESENT == agoraRole) {
                    val r = rtcEngine?.removePublishStreamUrl(url)
                    logger.verboseAndSave(TAG, "setPushSuccess :: removePublish : url = $pushUrl, result = $r", true)
                }
            }
        }
        this.pushSuccess = pushSuccess
    }

    /**
     * A null or empty URL is ignored and the earlier URL is kept.
     */
    override fun setPushUrl(url: String?) {
        logger.verbose(TAG, "setPushUrl :: url = $url")
        if (!TextUtils.isEmpty(url)) {
            pushUrl = url
        }
    }


    override fun setVoiceChangerPreset(value: Int) {
        rtcEngine?.setVoiceChangerPreset(value)
    }

    /**
     * The share-screen canvas uses uid 0 and the stored channelId.
     */
    override fun setupShareScreenPreview(textureView: TextureView?) {
        rtcEngine?.setupLocalShareScreenPreview(
            VideoCanvas(
                textureView, 1, channelId, 0
            )
        )
    }

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int) {
        logger.debug(
            TAG,
            "startAudioMixing :: filePath = $filePath, loopBack = $loopback, replace = $replace, cycle = $cycle"
        )

        rtcEngine?.startAudioMixing(filePath, loopback, replace, cycle)
    }

    override fun startAudioRecording(filePath: String?, quality: Int) {
        rtcEngine?.startAudioRecording(filePath, quality)
    }

    /**
     * Returns -1 when either channel info is null or the engine is null. The destination is
     * registered under its own channelName.
     */
    override fun startChannelMediaRelay(srcChannelInfo: ChannelMediaInfo?, descChannelInfo: ChannelMediaInfo?): Int {
        logger.infoAndSave(TAG, "startChannelMediaReplay ::", true)
        if (srcChannelInfo == null || descChannelInfo == null) {
            return -1
        }
        val configuration = ChannelMediaRelayConfiguration().also {
            it.setSrcChannelInfo(srcChannelInfo)
            it.setDestChannelInfo(descChannelInfo.channelName, descChannelInfo)
        }
        return rtcEngine?.startChannelMediaRelay(configuration) ?: -1
    }

    override fun startScreenCapture(cdnUrl: String?) {
        rtcEngine?.startScreenCapture(true, true, cdnUrl)
    }

    override fun stopAudioMixing() {
        logger.debug(TAG, "stopAudioMixing ::")
        rtcEngine?.stopAudioMixing()
    }

    override fun stopAudioRecording() {
        rtcEngine?.stopAudioRecording()
    }

    override fun stopChannelMediaRelay() {
        logger.info(TAG, "stopChannelMediaRelay ::")
        rtcEngine?.stopChannelMediaRelay()
    }

    override fun stopMusic() {
        logger.debug(TAG, "stopMusic ::")
        rtcEngine?.stopAudioMixing()
    }

    override fun stopMusicForGame() {
        logger.debug(TAG, "stopMusicForGame ::")
        rtcEngine?.stopAudioMixingForGame()
    }

    override fun stopScreenCapture() {
        rtcEngine?.stopScreenCapture()
    }

    override fun switchMusicType(path: String, position: Int) {
        logger.debug(TAG, "switchMusicType :: path = $path, position = $position")
        rtcEngine?.switchMusicType(path, position)
    }

    /**
     * Returns the state read back from the engine, not the requested flag. It returns false when
     * the engine is null.
     */
    override fun switchSpeakerPhone(flag: Boolean): Boolean {
        logger.verbose(TAG, "switchSpeakerPhone :: flag = $flag")
        rtcEngine?.setEnableSpeakerphone(flag)
        return rtcEngine?.isSpeakerphoneEnabled() ?: false
    }

    override fun unRegisterEventHandler(handler: RtcEventSink?) {
        logger.debug(TAG, "unRegisterEventHandler :: handler = $handler")
        handler?.apply {
            eventHandler.removeEventHandler(this)
        }
    }

    override fun uploadRtcLog(callback: (Int) -> Unit) {
        rtcEngine?.uploadRtcLog(callback)
    }

    override fun joinChannel(clientRole: SeatRole, config: VideoEncoderConfig) {
        joinChannel(accessToken, pushUrl, channelId, clientRole, config)
    }

    /**
     * The callback is installed before stopping so it receives the end of the recording.
     */
    override fun stopAudioRecording(callback: (end: Boolean, filePath: String?) -> Unit) {
        rtcEngine?.setAudioRecordCallback(callback)
        rtcEngine?.stopAudioRecording()
    }

    /**
     * A null token or channel name only records error analytics and returns; neither the engine
     * nor cb is called. Otherwise it stores channel, role and push URL, sets up video by mode,
     * optional H.265, audio, role and audio profile, attaches the video source for video modes,
     * and calls the engine join with the decoded uid.
     */
    override fun joinChannel(
        accessToken: String?,
        pushUrl: String?,
        channelName: String?,
        clientRole: SeatRole,
        config: VideoEncoderConfig,
        openCamera: Boolean?,
        enableVad: Boolean?,
        cb: ((error: Int, uid: Any?) -> Unit)?,
    ) {
        when {
            accessToken == null || channelName == null -> {
                logger.error(
                    TAG,
                    "joinChannel :: error, channelId or accessToken is not valid : channelId = $channelName, accessToken = ${accessToken?.let { "***" }}, savedChannelId = $channelId"
                )

                Analytics.getInstance().track("/core/rtc/join_channel") {
                    this["rtc_type"] = rtcServiceType.value
                    this["channel_id"] = channelName ?: ""
                    this["uid"] = mRtcUid.toString()
                    this["role"] = clientRole.value.toString()
                    this["live_mode"] = liveMode?.toString() ?: "unknown"
                    this["enable_video"] = isVideoEnabled.toString()
                    this["status"] = "error, invalid channel_id or token"
                }
                Analytics.getInstance().track("/core/rtc/login_room") {
                    this["rtc_type"] = rtcServiceType.value
                    this["channel_id"] = channelName ?: ""
                    this["uid"] = mRtcUid.toString()
                    this["role"] = clientRole.value.toString()
                    this["message"] = "error, invalid channel_id or token"
                }
            }

            else -> {
                // Join analytics are recorded only on the first join after a reset of the flag.
                if (!isJoinChannelInvoked) {
                    Analytics.getInstance().track("/core/rtc/join_channel") {
                        this["rtc_type"] = rtcServiceType.value
                        this["channel_id"] = channelName
                        this["role"] = clientRole.value.toString()
                        this["uid"] = mRtcUid.toString()
                        this["live_mode"] = this@RtcServiceImpl.liveMode?.toString() ?: "unknown"
                        this["enable_video"] = isVideoEnabled.toString()
                        this["status"] = "success"
                    }
                    Analytics.getInstance().track("/core/rtc/login_room") {
                        this["rtc_type"] = rtcServiceType.value
                        this["channel_id"] = channelName
                        this["role"] = clientRole.value.toString()
                        this["uid"] = mRtcUid.toString()
                        this["message"] = "success"
                    }
                }
                channelId = channelName
                agoraRole = clientRole
                this.pushUrl = pushUrl
                // Assigned directly rather than through setPushSuccess, so no earlier published
                // URL is removed here.
                pushSuccess = false
                rtcEngine?.setChannelProfile(1)

                // enableVideo ends with enableLocalVideo(true), so the second call decides the
                // result. The camera stays on only when openCamera is true, and null counts as
                // false.
                if (liveMode in videoModes) {
                    enableVideo(config)
                    enableLocalVideo(openCamera == true)
                } else {
                    enableLocalVideo(false)
                }

                // When the config enables H.265, three engine parameter strings are set before
                // joining.
                val enableH265 = rtcConfig.videoEncoderConfig.enableH265
                if (enableH265) {
                    rtcEngine?.setParameters("{\"che.video.h265_dec_enable\":true}")
                    rtcEngine?.setParameters("{\"che.video.hw265_enc_enable\":1}")
                    rtcEngine?.setParameters("{\"che.video.videoCodecIndex\":2}")
                }

                rtcEngine?.enableAudio()
                rtcEngine?.enableAudioVolumeIndication(255, 3, enableVad ?: false)
                rtcEngine?.setClientRole(clientRole.value)
                rtcEngine?.muteLocalAudioStream(false)

                // KTV mode in AUDIO_LIVE or SMALL_TEAM, and MASK_LIVE, get their own audio
                // profiles. Other modes keep whatever profile the engine already has.
                when {
                    (liveMode === StreamPreset.AUDIO_LIVE || liveMode === StreamPreset.SMALL_TEAM) && isKtvMode -> {
                        rtcEngine?.setAudioProfile(3, 0)
                    }

                    liveMode === StreamPreset.MASK_LIVE -> {
                        rtcEngine?.setAudioProfile(2, 1)
                    }

                    else -> {}
                }

                // As PRESENT the join context is a JSON object holding the push URL, and a null
                // URL gives "{}" because JSONObject.put drops null values. Other roles send an
                // empty string.
                val contextJson = when (clientRole) {
                    SeatRole.PRESENT -> {
                        try {
                            val json = JSONObject()
                            json.put("cdnUrl", pushUrl)
                            json.toString()
                        } catch (t: Exception) {
                            ""
                        }
                    }

                    else -> ""
                }

                // An existing source is reused, so a config passed to a later join does not reach
                // it until leaveChannel destroys it.
                if (liveMode in videoModes) {
                    if (mVideoSource == null) {
                        mVideoSource = AgoraVideoSource(
                            context,
                            config,
                            enablePreProcessor = rtcConfig.enablePreProcessor,
                            maskController = mMaskController,
                            onFirstVideoFrame = this
                        )
                    }
                    rtcEngine?.setVideoSource(mVideoSource)
                }

                // The engine's result is only logged. The join flag is set even when the call
                // fails or the engine is null.
                val r = rtcEngine?.joinChannel(
                    accessToken,
                    channelName,
                    contextJson,
                    mRtcUid,
                    mLiveId,
                    mPrefix,
                    cb
                )
                mIsJoinChannelInvoked = true
                logger.info(
                    TAG,
                    "joinChannel :: enabledPreprocessor = ${rtcConfig.enablePreProcessor}, result = $r, pushUrl=$pushUrl, channelId=$channelName, clientRole=$clientRole, config=$config, enableH265 = $enableH265, rtcUid=$mRtcUid, accessToken=${accessToken.let { "***" }}"
                )
            }
        }
    }

    /**
     * Plays once (cycle 1) with the given loopBack. A null or blank path is logged and skipped.
     */
    override fun playMusic(filePath: String?, loopBack: Boolean) {
        if (filePath.isNullOrBlank()) {
            logger.warn(TAG, "playMusic :: path is empty")
        } else {
            logger.debug(TAG, "playMusic :: path = $filePath, loopBack = $loopBack")
            rtcEngine?.startAudioMixing(filePath, loopBack, false, 1)
        }
    }
}

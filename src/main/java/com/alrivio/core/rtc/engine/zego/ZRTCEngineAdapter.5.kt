package com.alrivio.core.rtc.engine.zego

import app.live.model.RtcProvider
import app.rtc.RtcEngine2
import app.text.isNullish
import app.log2.Logger
import app.common2.AppState
import app.util2.AssetFileCopier
import rtc.log.RtcLogger
import android.content.Context
import android.text.TextUtils
import android.view.SurfaceView
import android.view.TextureView
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.IAudioFrameObserver
import io.agora.rtc.IMetadataObserver
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.AgoraVideoFrame
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements RtcEngine2 on top of ZegoExpressEngine. Agora types appear only in signatures, and
 * operations without a Zego mapping return -1, null or false. Every engine call is skipped while
 * ZRtcEngine is null.
 */
class ZRTCEngineAdapter : RtcEngine2 {

    private var zegoAudioEffectPlayer: ZegoAudioEffectPlayer? = null
    private var zegoMediaPlayer: ZegoMediaPlayer? = null

    var ZRtcEngine: ZegoExpressEngine? = null

    var audio_bitrate = 40
        private set

    var enableL3 = false
        private set

    val TAG = ""
    var channelId: String? = null
    private var mLiveId: Int? = null
    var userId: Int = 0
    private var enableAudio: Boolean = true
    private var enableAudioCaptureDevice = true
    private var mIsShareScreenMode = false
    private var mIsEnableCapture = AtomicBoolean()
    private var zrtcEventHandler: ZRTCEventHandler? = null
    private var muteAllPlayStreamAudio = false
    /**
     * Cleared on both join and leave, so entries never outlive a room.
     */
    private val mUserStreamIDMap = HashMap<String, String>()

    private var mToken: String? = null
    private var mPrefix: String? = null

    /**
     * Decides on join whether the local stream is published.
     */
    var currentRole = 1
    private val sourceStreamUrls = ArrayList<String>()
    private val transcodingStreamUrls = ArrayList<String>()

    /**
     * 设置连麦的设备模式，默认模式不能设置 只有当连麦的时候 才需要设置连麦模式 连麦模式才能运用引擎的延迟优化 同时注意 连麦和断开连麦时 必须连续设置2次才能生效
     *
     *
     * @param mode 0 为连麦模式 1为默认模式
     */
    private fun setAudioDeviceMode(mode: Int) {
        ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.of(mode))
        // The second identical call is deliberate and must stay: the engine applies a device-mode
        // change only when it is set twice in a row.
        ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.of(mode))
    }

    private fun resetZegoParams() {
        //Zego引擎单例版本 退房间后 需要复原上一版延迟 这样防止其他房间加入 不需要设置延迟 导致出现播放问题
        if (audio_bitrate == 20) {
            ZRtcEngine?.setAudioConfig(
                ZegoAudioConfig(
                    audio_bitrate,
                    enableL3
                )
            )
        } else if (audio_bitrate == 40) {
            ZRtcEngine?.setAudioConfig(
                ZegoAudioConfig(
                    audio_bitrate,
                    enableL3
                )
            )
        }
    }

    inner class ZRTCEventHandler : IZegoEventHandler(), IZegoMediaPlayerSeekToCallback {

        override fun onSeekToTimeCallback(errorCode: Int) {
        }
    }

    override fun enableAudioQualityIndication(enabled: Boolean): Int {
        return -1
    }

    private val TAG_KTV = "RTCEngine_SUB"

    /**
     * 退出 子RTC
     */
    private fun logoutSubKtvRoomIfNeed(cb: ((isSub: Boolean) -> Unit)?) {
        // The callback fires before the sub engine leaves. The cast throws ClassCastException if
        // ktvRtcEngine is any other RtcEngine2.
        ktvRtcEngine?.let { rtc ->
            val logger = Logger.withTag(TAG_KTV)
            logger.d { "子rtc 退房" }
            cb?.invoke(true)
            (rtc as ZRTCEngineAdapter).leaveChannel()
        } ?: let {
            cb?.invoke(false)
        }
        // The field is cleared in both branches, so a second call reports false.
        ktvRtcEngine = null
    }

    /**
     * Beauty and AEC are enabled whatever errorCode the login returned.
     */
    private val joinChannelCallback = { errorCode: Int, jsonObject: JSONObject? ->
        ttLog(
            TAG,
            "onJoinChannelComplete::errorCode::" + errorCode + ",userId::" + userId + ",jsonObject::" + jsonObject
        )
        //加入频道
        ZRtcEngine?.enableEffectsBeauty(true)
        ZRtcEngine?.enableAEC(true)
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        // This reports false when there is no engine.
        return ZRtcEngine?.audioRouteType == ZegoAudioRoute.SPEAKER
    }

    /**
     * 按需创建媒体播放器
     */
    private fun creatZegoMediaPlayer() {
        // The player is created lazily. If ZRtcEngine is null it stays null, and the callers' !!
        // turns that into a NullPointerException.
        if (null == zegoMediaPlayer) {
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
        }
        if (zegoMediaPlayer == null) {
            RtcLogger.logger.e(
                TAG, "creatZegoMediaPlayer :: ZegoMediaPlayer is null"
            )
        }
    }

    override fun destroyRtcChannel(rtcChannel: RtcChannel?) {
        ttLog(TAG, "destroyRtcChannel")
        // A null argument throws NullPointerException, and any type other than ZRtcChannel throws
        // ClassCastException.
        val channel = rtcChannel as ZRtcChannel?
        channel!!.destroy()
    }

    override fun disableAudio(): Int {
        ttLog(TAG, "disableAudio")
        RtcLogger.logger.v(TAG, "disableAudio ::")
        // This only mutes playback. It also blocks later enableLocalAudio and
        // muteAllRemoteAudioStreams calls from reaching the engine until enableAudio runs.
        enableAudio = false
        ZRtcEngine?.muteAllPlayStreamAudio(true)
        apmTrack("/core/rtc/disable_audio")
        return 0
    }

    override fun disableVideo(): Int {
        RtcLogger.logger.v(TAG, "disableVideo :: enableCamera = false")
        ZRtcEngine?.enableCamera(false)
        return 0
    }

    override fun enableDualStreamMode(enable: Boolean): Int {
        return -1
    }

    override fun enableInEarMonitoring(enabled: Boolean): Int {
        //开启耳返功能
        ZRtcEngine?.enableHeadphoneMonitor(enabled)
        return 0
    }

    override fun enableAudio(): Int {
        ttLog(
            TAG,
            "enableAudio::" + "enableAudioCaptureDevice::" + enableAudioCaptureDevice + ",muteAllPlayStreamAudio::" + muteAllPlayStreamAudio
        )
        enableAudio = true
        if (enableAudioCaptureDevice) {
            RtcLogger.logger.v(TAG, "enableAudio ::")
        } else {
            RtcLogger.logger.w(TAG, "enableAudio :: audio is disabled")
        }
        // Playback is restored only if muteAllRemoteAudioStreams has not muted it. The
        // capture-device state is logged here but not re-applied.
        if (!muteAllPlayStreamAudio) {
            ZRtcEngine?.muteAllPlayStreamAudio(false)
        }
        apmTrack("/core/rtc/enable_audio")
        return 0
    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int {
        if (ZRtcEngine != null) {
            ttLog(TAG, "enableAudioVolumeIndication::channelId::$channelId")
            val config = ZegoSoundLevelConfig()
            // interval is passed as the millisecond period, and smooth is ignored.
            config.millisecond = interval
            config.enableVAD = report_vad
            ZRtcEngine!!.startSoundLevelMonitor(config)
        }
        return 0
    }

    override fun enableCustomVideoCapture(enable: Boolean) {
        RtcLogger.logger.v(TAG, "enableCustomVideoCapture :: enable = $enable")
        val config = ZegoCustomVideoCaptureConfig()
        config.bufferType = ZegoVideoBufferType.RAW_DATA
        // The capture handler is installed even when disabling. mIsEnableCapture follows the
        // engine's onStart and onStop callbacks, not the enable argument.
        ZRtcEngine?.enableCustomVideoCapture(enable, config, ZegoPublishChannel.MAIN)
        ZRtcEngine?.setCustomVideoCaptureHandler(object : IZegoCustomVideoCaptureHandler() {
            override fun onStart(channel: ZegoPublishChannel) {
                mIsEnableCapture.set(true)
                RtcLogger.logger.v(
                    TAG,
                    "IZegoCustomVideoCaptureHandler :: onStart"
                )
            }

            override fun onStop(channel: ZegoPublishChannel) {
                mIsEnableCapture.set(false)
                RtcLogger.logger.v(
                    TAG,
                    "IZegoCustomVideoCaptureHandler :: onStart"
                )
            }
        })
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        ttLog(TAG, "enableLocalAudio::enabled:$enabled,enableAudio:$enableAudio")
        // The requested state is recorded even when audio is disabled, but the device itself is
        // left untouched in that case.
        enableAudioCaptureDevice = enabled
        if (!enableAudio) {
            RtcLogger.logger.w(TAG, "enableLocalAudio :: audio is disabled ")
            return 0
        }
        RtcLogger.logger.v(TAG, "enableLocalAudio :: enabled = $enabled")
        ZRtcEngine?.enableAudioCaptureDevice(enabled)
        return 0
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        RtcLogger.logger.v(TAG, "enableLocalVideo :: enabled = $enabled")
        ZRtcEngine?.enableCamera(enabled)
        return 0
    }

    override fun enableSoundPositionIndication(enabled: Boolean): Int {
        //空间音效
        return -1
    }

    override fun enableVideo(): Int {
        RtcLogger.logger.v(TAG, "enableVideo :: enableCamera = true")
        ZRtcEngine?.enableCamera(true)
        return 0
    }

    override fun enableWebSdkInteroperability(enabled: Boolean): Int {
        return -1
    }

    override fun getConnectionState(): Int {
        return -1
    }

    override fun getAudioEffectManager(): IAudioEffectManager? {
        return null
    }

    override fun getAudioMixingCurrentPosition(): Int {
        creatZegoMediaPlayer()
        // The Long progress is truncated to Int.
        return zegoMediaPlayer!!.currentProgress.toInt()
    }

    override fun getAudioMixingDuration(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.totalDuration.toInt()
    }

    override fun getAudioMixingPlayoutVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.playVolume
    }

    override fun getAudioMixingPublishVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.publishVolume
    }

    override fun getCallId(): String {
        return ""
    }

    override fun getCameraMaxZoomFactor(): Float {
        return ZRtcEngine?.cameraMaxZoomFactor ?: 0f
    }

    override fun getErrorDesc(errno: Int): String {
        return ""
    }

    override fun getNativeHandle(): Long {
        return -1 // compatible
    }

    override fun getParameter(parameter: String?, args: String?): String? {
        return ""
    }

    override fun getSdkVersion(): String {
        return ZegoExpressEngine.getVersion()
    }

    /**
     * The result must match the ID the remote side publishes under. With channelId "r1" and userId
     * 7, any prefix other than "CydaNix", including null, gives "r1_DaltaVia_7". "CydaNix" gives
     * "CydaNix_r1_7".
     */
    fun getStreamID(channelId: String?, userId: Int): String {
        return if (isNullish(mPrefix) || "CydaNix" != mPrefix) {
            "${channelId}_DaltaVia_${userId}"
        } else {
            "CydaNix_${channelId}_${userId}"
        }
    }

    override fun getRenderSurfaceView(context: Context): SurfaceView {
        return SurfaceView(context)
    }

    override fun getRenderTextureView(context: Context): TextureView {
        return TextureView(context)
    }

    override fun getRtcType(): RtcProvider {
        return RtcProvider.ZEGO
    }

    override fun getUserInfoByUid(uid: Int, userInfo: UserInfo?): Int {
        return -1
    }

    override fun getUserInfoByUserAccount(userAccount: String?, userInfo: UserInfo?): Int {
        return -1
    }

    override fun isCameraAutoFocusFaceModeSupported(): Boolean {
        //适用于前置摄像⼈进⾏⾃拍的场景
        return false
    }

    override fun isCameraExposurePositionSupported(): Boolean {
        //是否⽀持曝光设置
        return false
    }

    override fun isCameraFocusSupported(): Boolean {
        //是否⽀持坐标聚焦
        return false
    }

    override fun isCameraTorchSupported(): Boolean {
        //判断是否支持开启闪光灯
        return false
    }

    override fun isCameraZoomSupported(): Boolean {
        //是否⽀持缩放
        return false
    }

    override fun isTextureEncodeSupported(): Boolean {
        /**
         * 用于判断编码模块是否支持视频旋转和视频纹理输入
         */
        return false
    }

    override fun joinChannel(
        token: String?, channelName: String?, optionalInfo: String?,
        optionalUid: Int, liveId: Int?, prefix: String?,
        cb: ((Int, Any?) -> Unit)?
    ): Int {
        ttLog(TAG, "joinChannel::channelId::" + channelName + "\uff0cuserId:" + optionalUid)
        // A second join returns -1 while channelId is still non-empty.
        if (!TextUtils.isEmpty(channelId)) {
            return -1
        }
        channelId = channelName
        mLiveId = liveId
        mPrefix = prefix
        userId = optionalUid
        mToken = token
        val config = ZegoRoomConfig()
        config.token = token
        mUserStreamIDMap.clear()
        // State is stored before loginRoom so that the completion callback logs the new userId. cb
        // receives the engine's errorCode even when login fails.
        ZRtcEngine?.loginRoom(channelName, ZegoUser(userId.toString()), config) { errorCode, extendedData ->
            joinChannelCallback(errorCode, extendedData)
            cb?.invoke(errorCode, extendedData)
        }
        ZRtcEngine?.useFrontCamera(true)
        RtcLogger.logger.v(
            TAG,
            "jonChannel :: loginRoom : channelName = $channelName, uid = $optionalUid"
        )
        // Publishing is started or stopped right after the login request, without waiting for the
        // login result.
        startOrStopPublishStreamByRole(currentRole)
        return 0
    }

    override fun joinChannelWithUserAccount(token: String?, channelName: String?, userAccount: String?): Int {
        return -1
    }

    override fun leaveChannel(): Int {
        ttLog(TAG, "leaveChannel::channelId::" + channelId)
        RtcLogger.logger.v(
            TAG, "leaveChannel :: logoutRoom::audio_bitrate:" + ZRtcEngine?.audioConfig?.bitrate
        )
        apmTrack("/core/rtc/logout_room")
        mUserStreamIDMap.clear()
        // The device mode is restored before logoutRoom, and the sub KTV room is left only after
        // the main room.
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())
        normalConfig()
        if (mIsShareScreenMode) {
            stopScreenCapture()
        }
        ZRtcEngine?.logoutRoom()
        logoutSubKtvRoomIfNeed { }

        // This runs after logout, so the next room on this engine starts from the 20 or 40 bitrate
        // recorded in audio_bitrate.
        resetZegoParams()
        return 0
    }

    override fun leaveRtcChannel(rtcChannel: RtcChannel?) {
        ttLog(TAG, "leaveRtcChannel")
        val channel = rtcChannel as ZRtcChannel?
        channel!!.leaveChannel()
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        ttLog(TAG, "muteLocalAudioStream::muted:$muted::channelId::$channelId")
        // The flag is stored even while audio is disabled, so enableAudio knows whether to unmute
        // playback later.
        muteAllPlayStreamAudio = muted
        if (!enableAudio) {
            return 0
        }
        ZRtcEngine?.muteAllPlayStreamAudio(muted)
        return 0
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        ZRtcEngine?.muteAllPlayStreamVideo(muted)
        return 0
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        if (ZRtcEngine != null) {
            ttLog(TAG, "muteLocalAudioStream::muted:$muted::channelId::$channelId")
            ZRtcEngine!!.muteMicrophone(muted)
        }
        return 0
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        ZRtcEngine?.mutePublishStreamVideo(muted)
        return 0
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        if (ZRtcEngine != null) {
            ttLog(TAG, "muteLocalAudioStream::muted:$muted::channelId::$channelId")
            // The uid is turned into a stream ID using the current channelId, so this only reaches
            // streams in the joined room.
            ZRtcEngine!!.mutePlayStreamAudio(getStreamID(channelId, uid), muted)
        }
        return 0
    }

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
        ZRtcEngine?.mutePlayStreamVideo(getStreamID(channelId, uid), muted)
        return 0
    }


    override fun pauseAudio(): Int {
        return -1
    }

    override fun pauseAudioMixing(): Int {
        ttLog(TAG, "pauseAudioMixing:::channelId::" + channelId)
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.pause()
        return 0
    }

    override fun playEffect(
        soundId: Int, filePath: String?, loopCount: Int, pitch: Double,
        pan: Double, gain: Double, publish: Boolean
    ): Int {
        // One effect player is created lazily and then reused for every soundId.
        var effectPlayer = zegoAudioEffectPlayer

        if (effectPlayer == null) {
            effectPlayer = ZRtcEngine?.createAudioEffectPlayer()
            zegoAudioEffectPlayer = effectPlayer
        }

        if (effectPlayer == null) {
            RtcLogger.logger.e(TAG, "playEffect :: ZegoAudioEffectPlayer is null")
            return -1
        }

        val config = ZegoAudioEffectPlayConfig()
        config.isPublishOut = publish
        // Zego counts total plays and the caller passes extra loops. For example, loopCount 0
        // gives playCount 1 and loopCount 2 gives 3.
        config.playCount = loopCount + 1

        // Paths under "/assets/" are first copied out of the APK. substring(8) drops the
        // 8-character prefix, so "/assets/sfx/a.mp3" becomes "sfx/a.mp3". A null filePath throws
        // here.
        val path = if (filePath!!.startsWith("/assets/")) {
            AssetFileCopier.copyAssetToFiles(AppState.context, filePath.substring(8))
        } else filePath

        effectPlayer.start(soundId, path, config)
        return 0
    }

    override fun pullPlaybackAudioFrame(data: ByteArray?, lengthInByte: Int): Int {
        return -1
    }

    override fun pushExternalAudioFrame(data: ByteArray?, timeStamp: Long): Int {
        return -1
    }

    override fun pushVideoFrame(videoFrame: AgoraVideoFrame?): Boolean {
        return false
    }

    override fun rate(callId: String?, rating: Int, description: String?): Int {
        return -1
    }

    override fun registerAudioFrameObserver(listener: IAudioFrameObserver?): Int {
        return -1
    }

    override fun registerLocalUserAccount(appId: String?, userAccount: String?): Int {
        return -1
    }

    override fun registerMediaMetadataObserver(observer: IMetadataObserver?, type: Int): Int {
        return -1
    }

    override fun removeHandler(handler: IRtcEngineEventHandler?) {
        //此处无实现
    }

    override fun removeInjectStreamUrl(url: String?): Int {
        return -1
    }

    override fun removePublishStreamUrl(url: String?): Int {
        // The transcoding list is checked first, so a URL present in both lists is removed as a
        // mix target. Empty or unknown URLs return -1.
        val inTranscodingLayout = transcodingStreamUrls.contains(url)
        val inSourceStream = sourceStreamUrls.contains(url)
        if (!TextUtils.isEmpty(url) && (inTranscodingLayout || inSourceStream)) {
            if (inTranscodingLayout) {
                removeMixStreamTarget(url!!)
            } else {
                removePublishTarget(url!!)
            }
            return 0
        }
        return -1
    }

    override fun renewToken(token: String?): Int {
        ttLog(TAG, "renewToken::channelId::$channelId")
        ZRtcEngine?.renewToken(channelId, token)
        return 1
    }

    override fun resumeAudio(): Int {
        return -1
    }

    override fun resumeAudioMixing(): Int {
        ttLog(TAG, "resumeAudioMixing:::channelId::$channelId")
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.resume()
        return 0
    }

    override fun sendStreamMessage(cmdID: Int, data: ByteArray?): Int {
        // cmdID is dropped. Only the bytes are sent, as SEI.
        ZRtcEngine?.sendSEI(data)
        return 0
    }

    override fun setAudioMixingPosition(pos: Int): Int {
        creatZegoMediaPlayer()
        // The seek result goes to zrtcEventHandler, whose callback ignores it, so 0 is returned
        // regardless.
        zegoMediaPlayer!!.seekTo(pos.toLong(), zrtcEventHandler)
        return 0
    }
}

package com.alrivio.core.rtc.engine.zego

import android.text.TextUtils
import app.live.model.PixelFormat
import app.live.model.RtcProvider
import app.live.model.SeatRole
import app.log2.LogFacade
import app.rtc.RtcEngine2
import app.rtc.VideoFrame
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoDataRecordType
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import im.zego.zegoexpress.entity.ZegoScreenCaptureConfig
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import io.agora.rtc.video.ChannelMediaInfo
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import rtc.log.RtcLogger

/**
 * Adapts the RtcEngine2 interface to ZegoExpressEngine. Callers pass Agora-style types
 * (VideoCanvas, ChannelMediaRelayConfiguration), which are converted to Zego canvases and stream
 * IDs here.
 */
class ZRTCEngineAdapter : RtcEngine2 {
    internal val TAG: String = StringUtil.TAG
    /**
     * Keyed by channel ID, then by remote uid. Holds each remote canvas so a stream that isn't
     * playable yet keeps its view.
     */
    private val channelCanvasHashMaps: HashMap<String, HashMap<Int, ZegoCanvas>> = hashMapOf()
    internal var userId: Int = 0

    internal var channelId: String? = null
    private var zegoMediaPlayer: ZegoMediaPlayer? = null
    private var zegoMediaPlayerForGame: ZegoMediaPlayer? = null
    private var currentPlayerState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
    private var currentPlayerStateForGame: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
    /**
     * 分享屏幕模式
     */
    private var mIsShareScreenMode: Boolean = false

    /**
     * Cleared while the screen is shared and set again when sharing stops.
     */
    private var mCanPCMData: Boolean = false // 是否能抛pcm数据

    private var mIsEnableCapture = AtomicBoolean()

    // 复用的自定义视频采集缓冲区
    private var mCachedBuffer: ByteBuffer? = null

    private var mShareScreenCdnUrl: String? = null
    internal var ZRtcEngine: im.zego.zegoexpress.ZegoExpressEngine? = null
    private var mShareScreenMixerTask: ZegoMixerTask? = null
    override fun setupLocalVideo(local: VideoCanvas): Int {
        var viewCanvas = ZegoCanvas(local.view)
        viewCanvas.viewMode = viewModeTrans(local.renderMode)
        ZRtcEngine?.startPreview(viewCanvas)
        return 0
    }

    override fun setupRemoteVideo(remote: VideoCanvas): Int {
        var uid = remote.uid
        // At least one channel ID is needed to build the stream ID. Without either one, the call
        // fails with -1 and nothing is cached.
        if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(remote.channelId)) {
            LogFacade.getInstance().e(TAG, "setupRemoteVideo :: room not logined")
            return -1
        }
        if (TextUtils.isEmpty(remote.channelId)) {
            remote.channelId = channelId
        }
        var viewCanvas = ZegoCanvas(remote.view)
        viewCanvas.viewMode = viewModeTrans(remote.renderMode)

        var channel_canvas = channelCanvasHashMaps[remote.channelId]
        if (channel_canvas == null) {
            channel_canvas = hashMapOf()
            channelCanvasHashMaps[remote.channelId] = channel_canvas
            LogFacade.getInstance().v(TAG, "setupRemoteVideo :: save canvas, uid = ${uid}")
        }
        // The canvas is cached before the play check, so it is stored even when playback can't
        // start yet.
        channel_canvas[uid] = viewCanvas

        var streamId = getStreamID(remote.channelId, uid)
        // Playback starts here only when isContainPlayStream reports the stream. Otherwise only
        // the cached canvas remains.
        if (isContainPlayStream(streamId)) {
            LogFacade.getInstance().v(
                TAG, "setupRemoteVideo :: startPlayingStream : streamId = $streamId, " +
                        "channelId = ${remote.channelId}, canvas = $viewCanvas"
            )
            startPlayingStream(streamId, viewCanvas, remote.channelId)
        }
        return 0
    }

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        LogFacade.getInstance().v(
            TAG, "startAudioMixing :: filePath = $filePath, loopback = $loopback, replace = $replace" +
                    ", cycle = $cycle"
        )
        ttLog(
            TAG, "startAudioMixing:::channelId::$channelId,filePath = $filePath, loopback = $loopback" +
                    ", replace = $replace, cycle = $cycle"
        )
        // ZRtcEngine must be set before this call. Otherwise the player stays null and the !!
        // calls below throw.
        creatZegoMediaPlayer()
        // currentPlayerState is updated by the handler set in creatZegoMediaPlayer. Anything other
        // than idle or finished is stopped before the new file loads.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }
        // With loopback true, aux is disabled, so the file is heard locally and not mixed into the
        // published stream.
        zegoMediaPlayer!!.enableAux(!loopback)
        // Only -1 means repeat forever. Any other cycle value plays the file once.
        zegoMediaPlayer!!.enableRepeat(cycle == -1)
        zegoMediaPlayer!!.loadResource(filePath) { code ->
            LogFacade.getInstance().v(
                TAG, "startAudioMixing :: filePath = $filePath, " +
                        "loopback = $loopback, replace = $replace, cycle = $cycle, code = $code"
            )
        }
        zegoMediaPlayer!!.start()
        return 0
    }

    override fun startAudioMixingForGame(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        LogFacade.getInstance().v(
            TAG, "startAudioMixingForGame :: filePath = $filePath, loopback = $loopback, replace = " +
                    "$replace, cycle = $cycle"
        )
        ttLog(
            TAG, "startAudioMixingForGame:::channelId::$channelId,filePath = $filePath, loopback = " +
                    "$loopback, replace = $replace, cycle = $cycle"
        )
        creatZegoMediaPlayerForGame()
        // Unlike startAudioMixing, a missing engine here returns -1 instead of throwing.
        val player = zegoMediaPlayerForGame
        if (player == null) {
            LogFacade.getInstance().e(TAG, "startAudioMixingForGame :: zegoMediaPlayerForGame is null")
            return -1
        }
        if (currentPlayerStateForGame != ZegoMediaPlayerState.NO_PLAY
            && currentPlayerStateForGame != ZegoMediaPlayerState.PLAY_ENDED
        ) {
            player.stop()
        }
        player.enableAux(!loopback)
        player.enableRepeat(cycle == -1)
        player.loadResource(filePath, null)
        player.start()
        return 0
    }

    override fun startAudioRecording(filePath: String?, quality: Int): Int {
        ttLog(TAG, "startAudioRecording:::channelId::$channelId,filePath = $filePath, quality = $quality")
        val config = ZegoDataRecordConfig()
        config.filePath = filePath
        config.recordType = ZegoDataRecordType.ONLY_AUDIO
        ZRtcEngine?.startRecordingCapturedData(config, ZegoPublishChannel.MAIN)
        return 0
    }

    override fun startAudioRecording(filePath: String?, sampleRate: Int, quality: Int): Int {
        return startAudioRecording(filePath, quality)
    }

    /**
     * Same as startAudioMixing, but loading starts at startPos.
     */
    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        ttLog(
            TAG, "startAudioMixing:::channelId::$channelId,filePath = $filePath, loopback = $loopback" +
                    ", replace = $replace, cycle = $cycle,startPos=$startPos"
        )
        creatZegoMediaPlayer()
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }
        zegoMediaPlayer!!.enableAux(!loopback)
        zegoMediaPlayer!!.enableRepeat(cycle == -1)
        zegoMediaPlayer!!.loadResourceWithPosition(filePath, startPos.toLong(), null)
        zegoMediaPlayer!!.start()
        return 0
    }

    /**
     * These relay, dump, channel-switch and preview operations are not supported by this engine
     * and always return -1.
     */
    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int {
        return -1
    }

    override fun updateChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int {
        return -1
    }

    override fun stopChannelMediaRelay(): Int {
        return -1
    }

    override fun startDumpVideoReceiveTrack(uid: Int): Int {
        return -1
    }

    override fun stopDumpVideoReceiveTrack(): Int {
        return -1
    }

    override fun switchChannel(token: String?, channelName: String?): Int {
        return -1
    }

    /**
     * 按角色开始或停止推流
     */
    fun startOrStopPublishStreamByRole(role: Int) {
        // Only PRESENT and MIC_SPEAKER publish. Every other role stops the main stream.
        if (role != SeatRole.PRESENT.value && role != SeatRole.MIC_SPEAKER.value) {
            LogFacade.getInstance().v(TAG, "startOrStopPublishStreamByRole :: stop publishing")
            ZRtcEngine?.stopPublishingStream()
            ttLog(TAG, "startOrStopPublishStreamByRole::stopPublishingStream::role:$role,roomId:$channelId")
        } else {
            val config = ZegoPublisherConfig()
            val roomId = channelId
            config.roomID = roomId
            // During screen sharing, the main channel carries the audio-only stream. The suffix
            // must match the one startScreenCapture publishes.
            val streamId = if (mIsShareScreenMode) {
                getStreamID(roomId, userId) + "_screen_share_audio"
            } else {
                getStreamID(roomId, userId)
            }
            ZRtcEngine?.startPublishingStream(streamId, config, ZegoPublishChannel.MAIN)
            LogFacade.getInstance().v(
                TAG, "startOrStopPublishStreamByRole :: start publishing : streamId = $streamId, roomId = " +
                        "$channelId"
            )
            ttLog(
                TAG, "startOrStopPublishStreamByRole::startPublishingStream::role:$role,streamId:$streamId" +
                        ",roomId:$channelId"
            )
        }
    }

    override fun startPreview(): Int {
        return -1
    }

    override fun stopPreview(): Int {
        return -1
    }

    override fun startScreenCapture(captureVideo: Boolean, captureAudio: Boolean, cdnUrl: String?) {
        RtcLogger.e(TAG, "startScreenCapture :: cndurl $cdnUrl")
        ttLog(TAG, "startScreenCapture :: ")
        mShareScreenCdnUrl = cdnUrl
        val captureConfig = ZegoScreenCaptureConfig()
        captureConfig.captureVideo = captureVideo
        captureConfig.captureAudio = captureAudio
        ZRtcEngine?.startScreenCapture(captureConfig)
        mCanPCMData = false
        val videoConfig = ZegoPublisherConfig()
        videoConfig.forceSynchronousNetworkTime = 1
        videoConfig.roomID = channelId
        ZRtcEngine?.enableCamera(true, ZegoPublishChannel.AUX)
        // 屏幕画面走辅路推流
        val videoStreamId = getStreamID(channelId, userId) + "_screen_share_video"
        ZRtcEngine?.startPublishingStream(videoStreamId, videoConfig, ZegoPublishChannel.AUX)
        // The main stream is stopped and republished under the "_screen_share_audio" ID so it
        // can't clash with the plain stream ID while sharing.
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        // This is set before the audio stream is published, so any role change during sharing
        // keeps the audio suffix.
        mIsShareScreenMode = true
        // 主路重新推送声音流
        val audioConfig = ZegoPublisherConfig()
        audioConfig.forceSynchronousNetworkTime = 1
        val roomId = channelId
        audioConfig.roomID = roomId
        ZRtcEngine?.startPublishingStream(
            getStreamID(roomId, userId) + "_screen_share_audio", audioConfig,
            ZegoPublishChannel.MAIN
        )
        // Mixes the screen video stream for cdnUrl. The task is stopped in stopScreenCapture.
        startShareScreenMixTask(videoStreamId, cdnUrl, true)
    }

    override fun stopScreenCapture() {
        ttLog(TAG, "stopScreenCapture :: ")
        // The flag is cleared first, so later role-based publishing uses the plain stream ID
        // again.
        mIsShareScreenMode = false
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
        // This only unmutes the main channel. It does not publish a new stream.
        resumePublishStreamByRole()
        ZRtcEngine?.stopScreenCapture()
        mCanPCMData = true
        // Custom audio IO and device mode GENERAL3 are restored after the capture has stopped.
        enableCustomAudioIO(true)
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())
        // The reference is cleared right away. The stop callback only logs its error code.
        val mixerTask = mShareScreenMixerTask
        if (mixerTask != null) {
            ZRtcEngine?.stopMixerTask(mixerTask) { errorCode ->
                LogFacade.getInstance().v(TAG, "stopScreenCapture :: stopMixerTask errorCode = $errorCode")
            }
            mShareScreenMixerTask = null
        }
    }

    override fun stopAudioMixing(): Int {
        ttLog(TAG, "stopAudioMixing:::channelId::$channelId")
        creatZegoMediaPlayer()
        zegoMediaPlayer?.stop()
        return 0
    }

    override fun stopAudioMixingForGame(): Int {
        ttLog(TAG, "stopAudioMixingForGame:::channelId::$channelId")
        creatZegoMediaPlayerForGame()
        zegoMediaPlayerForGame?.stop()
        return 0
    }

    override fun stopAudioRecording(): Int {
        if (ZRtcEngine != null) {
            ttLog(TAG, "stopAudioRecording::channelId::$channelId")
            ZRtcEngine!!.stopRecordingCapturedData(ZegoPublishChannel.MAIN)
        }
        return 0
    }

    override fun stopPullShareScreenCdn(cdnUrl: String) {
        // The cdnUrl argument is not used. The stream to stop comes from the current channelId.
        ZRtcEngine?.stopPlayingStream(getPullCdnStreamId(channelId))
    }

    override fun switchMusicType(pathToSwitch: String?, position: Int): Int {
        ttLog(TAG, "switchMusicType:::channelId::$channelId,pathToSwitch = $pathToSwitch, position = $position")
        creatZegoMediaPlayer()
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }
        // This call does not use enableAux or enableRepeat, so it does not change them.
        zegoMediaPlayer!!.loadResourceWithPosition(pathToSwitch, position.toLong(), null)
        zegoMediaPlayer!!.start()
        return 0
    }

    override fun uploadRtcLog(callback: (Int) -> Unit) {
        // When ZRtcEngine is null, the callback is never invoked.
        ZRtcEngine?.uploadLog { errorCode ->
            LogFacade.getInstance().v(TAG, "uploadRtcLog :: errorCode = $errorCode")
            callback(errorCode)
        }
    }

    override fun pushVideoFrame(frame: VideoFrame): Boolean {
        // Frames are dropped with false until mIsEnableCapture is set.
        if (!mIsEnableCapture.get()) {
            LogFacade.getInstance().v(TAG, "pushVideoFrame :: push not start yet")
            return false
        }
        val length = frame.data.size
        // 长度变化时重新分配直接缓冲区
        val cachedBuffer = mCachedBuffer as Buffer?
        if (cachedBuffer == null || cachedBuffer.capacity() != length) {
            // For example, a 1280x720 NV21 frame is 1280 * 720 * 3 / 2 = 1,382,400 bytes.
            mCachedBuffer = ByteBuffer.allocateDirect(length)
        }
        (mCachedBuffer as Buffer?)?.clear()
        mCachedBuffer?.put(frame.data)
        val param = ZegoVideoFrameParam()
        param.width = frame.width
        param.height = frame.height
        // A stride of width bytes matches NV21, whose Y plane and interleaved VU plane are both
        // width bytes per row.
        param.strides[0] = frame.width
        param.strides[1] = frame.width
        // This when is an expression and must stay exhaustive. A new PixelFormat constant will not
        // compile until it is mapped here.
        param.format = when (frame.format) {
            PixelFormat.NV21 -> ZegoVideoFrameFormat.NV21
            PixelFormat.ARGB32 -> ZegoVideoFrameFormat.ARGB32
        }
        param.rotation = frame.rotation
        ZRtcEngine?.sendCustomVideoCaptureRawData(mCachedBuffer, length, param, frame.timestamp)
        LogFacade.getInstance().v(TAG, "pushVideoFrame :: frame = $frame")
        return true
    }

    fun setLogFile(filePath: String?, logSize: Long) {
        val config = ZegoLogConfig()
        config.logPath = filePath
        config.logSize = logSize
        ZegoExpressEngine.setLogConfig(config)
    }

    override fun setLocalVoicePitch(pitch: Double): Int {

        // Pitch is applied as gain for equalizer band 0 and truncated to Int, so 2.7 becomes 2.
        ZRtcEngine?.setAudioEqualizationGain(0, pitch.toInt())
        return 0
    }

    override fun setupLocalShareScreenPreview(local: VideoCanvas): Int {
        RtcLogger.e(TAG, "setupLocalShareScreenPreview ::")
        var viewCanvas = ZegoCanvas(local.view)
        // The render mode is fixed at 2. local.renderMode is ignored.
        viewCanvas.viewMode = viewModeTrans(2)
        ZRtcEngine?.startPreview(viewCanvas, ZegoPublishChannel.AUX)
        return 0
    }

    override fun enableLocalVideo(enable: Boolean): Int {
        LogFacade.getInstance().v(TAG, "enableLocalVideo :: $enable")
        return 0
    }

    override fun enableLocalAudio(enable: Boolean): Int {
        LogFacade.getInstance().v(TAG, "enableLocalAudio :: $enable")
        if (!enable) {
            ZRtcEngine?.stopPublishingStream()
        } else {
            ZRtcEngine?.mutePublishStreamAudio(enable)
        }
        return 0
    }

    override fun setLocalAudioVolume(volume: Int): Int {
        LogFacade.getInstance().v(TAG, "setLocalAudioVolume :: volume = $volume")
        // Only zero matters here: 0 mutes the microphone, and any other value unmutes it. The
        // volume is not scaled.
        ZRtcEngine?.muteMicrophone(volume == 0)
        return 0
    }

    override fun muteLocalVideoStream(mute: Boolean) {
        ZRtcEngine?.enableCamera(!mute)
    }

    override fun switchCamera(isFront: Boolean): Int {
        ZRtcEngine?.useFrontCamera(isFront)
        return 0
    }

    /**
     * 注销
     */
    override fun onDestroy() {
    }

    override fun getPlaySoundLevel(): Array<Double> {
        // Always returns four zeros.
        var ret: Array<Double> = arrayOf(0.0, 0.0, 0.0, 0.0)

        return ret
    }


    fun getStreamID(channelId: String?, userId: Int): String {
        return getStreamIDByRoomId(userId, channelId)
    }

    /**
     * 根据房间号，生成 streamId
     */
    private fun getStreamIDByRoomId(userId: Int?, channelId: String?): String {
        // For example, userId 42 and channelId "room1" give "living_42_room1".
        return "living_${userId}_${channelId}"
    }

    override fun getUserIdByStream(stream: String): String {
        // Returns the third '_' segment. "living_42_room1" gives "room1", and a channel ID that
        // contains '_' gives only its first part. Fewer than three segments give "".
        val split = stream.split('_')
        return if (split.size > 2) split[2] else ""
    }

    override fun startPlayCdn(config: ChannelMediaRelayConfiguration?, channelId: String, userId: Int) {
        LogFacade.getInstance().v(TAG, "startPlayCdn :: channelId=${channelId}, userId=$userId, config=$config")
        // The CDN URL from startScreenCapture wins. Otherwise it comes from the destination keyed
        // by ChannelMediaInfo("", channelId).
        if (mShareScreenCdnUrl.isNullOrEmpty()) {
            mShareScreenCdnUrl = config?.destinationInfos()?.get(ChannelMediaInfo("", channelId))?.remoteInfo?.channelName
        }

        // This canvas has no view attached.
        val canvas = ZegoCanvas()
        canvas.viewMode = ZegoViewMode.ASPECT_FIT
        val streamID = getPullCdnStreamId(channelId)
        startPlayingStream(streamID, canvas, channelId)
    }

    override fun enableEarBack(enable: Boolean, volume: Int) {
        ZRtcEngine?.enableHeadphoneAEC(enable)
        ZRtcEngine?.setHeadphoneAECParam(1, 1)
    }

    private fun enableCustomAudioIO(enable: Boolean) {
        // Enabling turns on capture, playback and local processing before custom IO. Disabling
        // turns off only custom IO.
        if (enable) {
            ZRtcEngine?.enableCustomAudioCaptureProcessing(enable, AudioConfig())
            ZRtcEngine?.enableCustomAudioPlaybackProcessing(enable, AudioConfig())
            ZRtcEngine?.enableCustomAudioLocalProcessing(enable, AudioConfig())
            ZRtcEngine?.enableCustomAudioIO(enable, AudioConfig())
        } else {
            ZRtcEngine?.enableCustomAudioIO(enable, AudioConfig())
        }
    }

    /**
     * Values that match none of these modes leave the device mode unchanged.
     */
    private fun setAudioDeviceMode(mode: Int) {
        if (mode == AudioDeviceMode.GENERAL1.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL1)
        } else if (mode == AudioDeviceMode.COMMUNICATION.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION)
        } else if (mode == AudioDeviceMode.COMMUNICATION2.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION2)
        } else if (mode == AudioDeviceMode.COMMUNICATION3.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION3)
        } else if (mode == AudioDeviceMode.GENERAL2.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL2)
        } else if (mode == AudioDeviceMode.GENERAL3.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)
        } else if (mode == AudioDeviceMode.GENERAL4.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL4)
        } else if (mode == AudioDeviceMode.GENERAL5.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL5)
        } else if (mode == AudioDeviceMode.GENERAL6.value()) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL6)
        }
    }

    private fun resumePublishStreamByRole() {
        ZRtcEngine?.mutePublishStreamVideo(false)
        ZRtcEngine?.mutePublishStreamAudio(false)
    }

    private fun creatZegoMediaPlayer() {
        // The player is created once. If ZRtcEngine is null it stays null, and creation is retried
        // on the next call.
        if (zegoMediaPlayer == null) {
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
            zegoMediaPlayer?.setEventWithDataHandler(
                eventHandler = { ZegoMediaPlayer, event, eventParam ->
                    var playEvent: AudioPlayEvent? = null
                    when (event) {
                        "PLAY_FAILED" -> playEvent = AudioPlayEvent.error
                        "STOPPED" -> playEvent = AudioPlayEvent.end
                        else -> return@setEventWithDataHandler
                    }
                    JSEngine.getEngine().getAudioManager()?.onPlayEvent(playEvent)
                })
            zegoMediaPlayer?.setPlayerStateUpdateHandler(
                stateHandler = { ZegoMediaPlayer, state ->
                    LogFacade.getInstance().v(RoomTag, "setPlayerStateUpdateHandler:$state")
                    currentPlayerState = state
                })
        }
    }

    private fun enableCustomAudioVideoProcessing(enable: Boolean) {
        //是否开始自定义视频前处理
        var config = ZegoCustomVideoProcessConfig()
        // Frames arrive as GL 2D textures. Each processed output is posted to
        // ZegoNotificationCenter.
        config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        ZRtcEngine?.enableCustomVideoProcessing(enable, config)

        ZRtcEngine?.setCustomVideoProcessHandler { output, timestamp ->
            ZegoNotificationCenter.defaultCenter.post(ZRTCObserver.EVENT_RTC_ZEGO_TEXTURE_OVERLAY_PROCESS,output)
        }
    }

    private fun creatZegoMediaPlayerForGame() {
        if (zegoMediaPlayerForGame == null) {
            zegoMediaPlayerForGame = ZRtcEngine?.createMediaPlayer();
            // Only state is tracked here. Unlike the main player, no event handler forwards play
            // events.
            zegoMediaPlayerForGame?.setPlayerStateUpdateHandler(
                stateHandler = { ZegoMediaPlayer, state ->
                    LogFacade.getInstance().v(RoomTag, "setPlayerStateUpdateHandler:$state")
                    currentPlayerStateForGame = state
                })
        }
    }

    override fun getStreamId(): String {
        return ""
    }

    override fun setVoiceChangerPreset(value: Int) {
        // Only 0, 1 and 2 are mapped. Any other value leaves the current preset in place.
        when (value) {
            0 -> ZRtcEngine?.setVoiceChangerPreset(ZegoVoiceChangerPreset.NONE)
            1 -> ZRtcEngine?.setVoiceChangerPreset(ZegoVoiceChangerPreset.MEN_TO_CHILD)
            2 -> ZRtcEngine?.setVoiceChangerPreset(ZegoVoiceChangerPreset.WOMEN_TO_CHILD)
        }
    }

    override fun getSessionId(): String {
        return ""
    }

    override fun getRecommendProvider(): app.live.model.RtcProvider {
        return RtcProvider.Zego
    }
}

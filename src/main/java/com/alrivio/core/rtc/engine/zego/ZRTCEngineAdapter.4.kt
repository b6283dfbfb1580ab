package com.alrivio.core.rtc.engine.zego

import app.router2.Router
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import applog.LogUtil
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoMixRenderMode
import im.zego.zegoexpress.constants.ZegoMixerInputContentType
import im.zego.zegoexpress.constants.ZegoResourceType
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomPlayerResourceConfig
import im.zego.zegoexpress.entity.ZegoMixerAudioConfig
import im.zego.zegoexpress.entity.ZegoMixerInput
import im.zego.zegoexpress.entity.ZegoMixerOutput
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoWatermark
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.live.LiveInjectStreamConfig
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.video.AgoraImage
import io.agora.rtc.video.VideoCanvas
import remotelog.RemoteLogService
import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver
import rtc.log.RtcLogger
import app.live.model.MicRole
import app.live.model.SeatRole
import service.ServiceLocator

/**
 * zego 实现
 */
class ZRTCEngineAdapter : RtcEngine2 {

    internal val TAG: String = "ZRTCEngineAdapter"
    internal var ZRtcEngine: ZegoExpressEngine? = null
    private val rtcChannels: MutableMap<String, ZRtcChannel> = mutableMapOf()

    private val mUserStreamIDMap = hashMapOf<String, String>()

    private var mShareScreenMixerTask: ZegoMixerTask? = null

    private var muteAllPlayStreamAudio: Boolean = false

    companion object {

        //拉流配置只上报一次
        private val hasTrackedPullConfig = java.util.concurrent.atomic.AtomicBoolean(false)

    }

    private val sourceStreamUrls = ArrayList<String>()//当前正在推的混流cdnUrl地址(加上了非混流)
    private val transcodingStreamUrls = ArrayList<String>()//当前正在推的混流cdnUrl地址

    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()//当前正在拉的流的Map,key=channelId

    private val channelCanvasHashMaps = HashMap<String, HashMap<Int, ZegoCanvas>>()//记录channel及其每个用户对应的canvas视图

    internal var channelId: String? = null //当前登录的房间
    internal var userId: Int = 0 //当前登录的用户id

    private var zrtcEventHandler: ZRTCEventHandler? = null

    private var IRtcEventHandler: RtcEventObserver? = null

    private var enableL3: Boolean = false //拉流是否使用 L3 资源
    internal val enableL3All: Boolean = false //推流中阶段也使用 L3
    internal var currentRole: Int = SeatRole.AUDIENCE.value
    internal var currentKtvRole = MicRole.AUDIENCE_OFF_MIC.value

    private var enableAudioCaptureDevice: Boolean = false
    private var enableAudio: Boolean = false
    private var zegoMediaPlayer: ZegoMediaPlayer? = null
    private var zegoMediaPlayerForGame: ZegoMediaPlayer? = null
    private var zegoAudioEffectPlayer: ZegoAudioEffectPlayer? = null

    //混流
    private var transcoding: LiveTranscoding? = null

    private fun startPlayingExistStreamsByRole(role: Int) {
        for ((key, streamIds) in currentPlayStreamMap) {
            val roomId = key ?: ""
            for (streamId in streamIds) {
                RtcLogger.getLogger().i(TAG, "startPlayingExistStreamsByRole::role=$role,roomId=$roomId,streamId=$streamId")
                if (role == SeatRole.PRESENT.value || role == SeatRole.MIC_SPEAKER.value) {
                    // On-mic roles get a 300 ms minimum play buffer and everyone else 600 ms, both
                    // capped at 4000 ms. The range is set before playback starts.
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamId, 300, 4000)
                } else {
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamId, 600, 4000)
                }
                // Streams restarted by role have no canvas, so only their audio is rendered.
                startPlayingStream(streamId, null, roomId)
            }
        }
        ttLog(TAG, "startPlayingExistStreamsByRole::role:$role")
    }

    private fun startPlayingStream(streamID: String, canvas: ZegoCanvas?, roomID: String) {
        val inMicResult = Router.route("/check/member/in_mic")
            .addParameter("member_id", getUserIdByStreamId(streamID).toString())
            .call()
        // A null or non-Boolean result from the route counts as not on mic, so such a stream is
        // stopped rather than played.
        val isInMic = (inMicResult as? Boolean) == true
        val micNotOpen = !isInMic
        ttLog(
            TAG,
            "startPlayingStream::channelId::$channelId,streamID = $streamID, roomID = $roomID" +
                ",enableL3=$enableL3,enableL3All=$enableL3All,micNotOpen=$micNotOpen"
        )
        // Screen-share video and audio streams return here before the channel filter, so they are
        // neither played nor stopped by this path.
        if (streamID.endsWith("_screen_share_video") || streamID.endsWith("_screen_share_audio")) {
            return
        }
        if (!channelId.isNullOrEmpty()) {
            //只拉本频道且已上麦用户的流，其余的停止拉流
            if (!streamID.contains(channelId ?: "") || (streamID.contains(channelId ?: "") && micNotOpen)) {
                apmTrack("/core/rtc/stream_filter", query = {
                    it["roomId"] = roomID
                    it["streamId"] = streamID
                    it["micNotOpen"] = micNotOpen.toString()
                })
                ZRtcEngine?.stopPlayingStream(streamID)
                return
            }
        }
        val config = ZegoPlayerConfig()
        config.roomID = roomID
        // Before and after publishing, pulling uses L3. During publishing it uses RTC, because
        // enableL3All is a constant false. With enableL3 off, only RTC is used.
        if (enableL3) {
            val resourceConfig = ZegoCustomPlayerResourceConfig()
            resourceConfig.beforePublish = ZegoResourceType.L3
            resourceConfig.publishing = if (enableL3All) ZegoResourceType.L3 else ZegoResourceType.RTC
            resourceConfig.afterPublish = ZegoResourceType.L3
            config.resourceMode = ZegoStreamResourceMode.CUSTOM
            config.customResourceConfig = resourceConfig
        } else {
            config.resourceMode = ZegoStreamResourceMode.ONLY_RTC
        }
        trackPullConfigOnce(roomID, streamID, config)
        RtcLogger.getLogger().v(
            TAG,
            "startPlayingStream :: streamId = $streamID, roomId = $roomID, canvas = $canvas" +
                ",enableL3:$enableL3,enableL3All:$enableL3All"
        )
        ZRtcEngine?.startPlayingStream(streamID, canvas, config)
    }

    private fun startPlayingStreamByRole(role: Int, streamID: String, canvas: ZegoCanvas?, roomID: String) {
        if (role == SeatRole.PRESENT.value || role == SeatRole.MIC_SPEAKER.value) {
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
        } else {
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 600, 4000)
        }
        startPlayingStream(streamID, canvas, roomID)
        ttLog(TAG, "startPlayingStreamByRole::role:$role,streamID:$streamID,roomID:$roomID")
    }

    private fun startShareScreenMixTask(streamId: String, cdnUrl: String, isPortrait: Boolean) {
        mShareScreenMixerTask = ZegoMixerTask(getMixTaskId(channelId))
        val inputList = ArrayList<ZegoMixerInput>()
        val outputList = ArrayList<ZegoMixerOutput>()
        mShareScreenMixerTask?.setVideoConfig(getShareScreenVideoConfig(isPortrait))
        // Portrait gives a 720x1280 input area and landscape gives 1280x720, matching the video
        // config chosen by isPortrait.
        val rect = Rect(0, 0, if (isPortrait) 720 else 1280, if (!isPortrait) 720 else 1280)
        val input = ZegoMixerInput(streamId, ZegoMixerInputContentType.VIDEO, rect)
        input.renderMode = ZegoMixRenderMode.FIT
        inputList.add(input)
        // The audio input is this user's own screen-share audio stream. A 1x1 rect is enough since
        // it carries no video.
        inputList.add(
            ZegoMixerInput(
                getStreamID(channelId, userId) + "_screen_share_audio",
                ZegoMixerInputContentType.AUDIO,
                Rect(0, 0, 1, 1)
            )
        )
        val output = ZegoMixerOutput("")
        output.target = cdnUrl
        outputList.add(output)
        val task = mShareScreenMixerTask
        task?.inputList = inputList
        task?.outputList = outputList
        if (task != null) {
            ZRtcEngine?.startMixerTask(task) { errorCode, extendedData ->
                LogUtil.e(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode jsonObject = $extendedData")
                ttLog(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode")
            }
        }
    }

    private fun stopMixStream(deleteUrl: String) {
        val task = ZegoMixerTask(getStreamID(channelId, userId))
        // The callback may arrive later. Only a successful stop with a non-empty URL reports the
        // URL as unpublished and drops it from transcodingStreamUrls.
        ZRtcEngine?.stopMixerTask(task) { errorCode ->
            if (errorCode == 0 && !TextUtils.isEmpty(deleteUrl)) {
                IRtcEventHandler?.onStreamUrlUnpublished(deleteUrl)
                transcodingStreamUrls.remove(deleteUrl)
            }
        }
    }

    private fun trackPullConfigOnce(roomID: String, streamID: String, config: ZegoPlayerConfig) {
        // The flag lives in the companion object and is never reset, not even by destroy. Only the
        // first pull across all instances is reported, and compareAndSet keeps that true under
        // concurrent calls.
        if (!hasTrackedPullConfig.compareAndSet(false, true)) {
            return
        }
        apmTrack("/core/rtc/pull_stream_config", "startPlayingStream") {
            it["roomId"] = roomID
            it["streamId"] = streamID
            it["enableL3"] = enableL3.toString()
            it["enableL3All"] = enableL3All.toString()
            it["resourceMode"] = config.resourceMode.toString()
        }
    }

    private fun ttLog(tag: String, msg: String) {
        ServiceLocator.getService(RemoteLogService::class.java)?.i(tag, msg)
    }

    private fun updateMixStream() {
        // A copy is passed, so mixStream works on a snapshot that later changes to
        // transcodingStreamUrls do not affect.
        mixStream(ArrayList(transcodingStreamUrls), null, true)
    }

    private fun updateMixStreamIfNeed() {
        // Nothing is being transcoded to a CDN, so there is no mix to refresh.
        if (transcodingStreamUrls.isEmpty()) {
            return
        }
        updateMixStream()
    }

    private fun updateMvMixStream() {
        val task = ZegoMixerTask(getMixStreamID())
        task.minPlayStreamBufferLength = 200
        task.enableSoundLevel(true)
        task.setStreamAlignmentMode(ZegoStreamAlignmentMode.TRY)
        val audioConfig = ZegoMixerAudioConfig()
        audioConfig.bitrate = 128
        audioConfig.codecID = ZegoAudioCodecID.LOW3
        audioConfig.channel = ZegoAudioChannel.STEREO
        task.setAudioConfig(audioConfig)
        val inputList = ArrayList<ZegoMixerInput>()
        // Every input is audio only, so a zero rect is used. The mix holds this user's MV stream
        // plus every stream in mUserStreamIDMap. The output ID equals the task ID, and the start
        // result is ignored.
        val rect = Rect(0, 0, 0, 0)
        inputList.add(ZegoMixerInput(getMVStreamId(channelId, userId), ZegoMixerInputContentType.AUDIO, rect))
        for (streamId in mUserStreamIDMap.values) {
            inputList.add(ZegoMixerInput(streamId, ZegoMixerInputContentType.AUDIO, rect))
        }
        task.setInputList(inputList)
        val output = ZegoMixerOutput(getMixStreamID())
        val outputList = ArrayList<ZegoMixerOutput>()
        outputList.add(output)
        task.setOutputList(outputList)
        ZRtcEngine?.startMixerTask(task) { _, _ -> }
    }

    // 2 为等比适应，其余为等比填充
    private fun viewModeTrans(renderMode: Int?): ZegoViewMode {
        return if (renderMode == 2) ZegoViewMode.ASPECT_FIT else ZegoViewMode.ASPECT_FILL
    }

    override fun destroy() {
        RtcLogger.getLogger().v(TAG, "destroy ::")
        ttLog(TAG, "destroy")

        // The players are destroyed through the engine before the engine itself is destroyed.
        // Afterwards ZRtcEngine is null, so every later `?.` engine call is a no-op until a new
        // engine is assigned.
        resetZegoParams()
        releaseRtcChannel()

        currentRole = SeatRole.AUDIENCE.value
        currentKtvRole = MicRole.AUDIENCE_OFF_MIC.value

        ZRtcEngine?.let {
            it.destroyMediaPlayer(zegoMediaPlayer)
            it.destroyMediaPlayer(zegoMediaPlayerForGame)
            it.destroyAudioEffectPlayer(zegoAudioEffectPlayer)
        }

        zrtcEventHandler = null
        // Audio flags are reset to true here, not to their false field defaults.
        enableAudioCaptureDevice = true
        muteAllPlayStreamAudio = false
        enableAudio = true
        IRtcEventHandler = null
        currentPlayStreamMap.clear()
        channelCanvasHashMaps.clear()
        ZegoExpressEngine.destroyEngine(null)
        ZRtcEngine = null
        apmTrack("/core/rtc/destroy")
    }

    fun addHandler(handler: IRtcEngineEventHandler?) {
    }

    fun addInjectStreamUrl(url: String?, config: LiveInjectStreamConfig?): Int {
        return -1
    }

    fun adjustAudioMixingPlayoutVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer?.setPlayVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        // This throws if zegoMediaPlayer is still null after creatZegoMediaPlayer. The playout
        // variant above silently does nothing in that case.
        zegoMediaPlayer!!.setVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    fun adjustAudioMixingPublishVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.setPublishVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    fun adjustPlaybackSignalVolume(volume: Int): Int {
        ZRtcEngine?.setAllPlayStreamVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        ZRtcEngine?.setCaptureVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    override fun addPublishStreamUrl(url: String?, transcodingEnabled: Boolean): Int {
        RtcLogger.getLogger().v(TAG, "addPublishStreamUrl :: url = $url, transcodingEnabled = $transcodingEnabled")
        // Fails without a logged-in channel or a URL. Transcoded targets also need a transcoding
        // layout set beforehand.
        if (channelId.isNullOrEmpty() || url.isNullOrEmpty()) return -1
        if (transcodingEnabled && transcoding == null) return -1

        // A URL already in either list is ignored and still returns 0, so repeated calls are
        // harmless.
        if (!sourceStreamUrls.contains(url) && !transcodingStreamUrls.contains(url)) {
            if (transcodingEnabled)
                addMixStreamTarget(url)
            else
                addPublishTarget(url)
        }
        return 0
    }

    fun addVideoWatermark(watermark: AgoraImage?): Int {
        // A null watermark throws here. Note that the URL rewrite below changes the caller's
        // object.
        val x = watermark!!.x
        val y = watermark.y
        if (watermark.url.startsWith("/assets/")) {
            watermark.url = watermark.url.replace("/assets/", "asset://")
        }
        // Width and height become right/bottom edges. For example, x=10, y=20, width=100,
        // height=50 gives Rect(10, 20, 110, 70).
        val watermark = ZegoWatermark(watermark.url, Rect(x, y, x + watermark.width, y + watermark.height))
        ZRtcEngine?.setPublishWatermark(watermark, false)
        return 0
    }

    override fun bindCdnVideo(cdnUrl: String?, remote: VideoCanvas): Int {
        LogUtil.e(TAG, "bindCdnVideo::cdnUrl = $cdnUrl")
        if (TextUtils.isEmpty(cdnUrl)) {
            RtcLogger.getLogger().e(TAG, "bindCdnVideo :: cndUrl is empty")
            return -1
        }
        // A channel on the canvas wins. Otherwise the current channel is written back into remote,
        // which changes the caller's canvas.
        if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(remote.channelId)) {
            RtcLogger.getLogger().e(TAG, "bindCdnVideo :: room not logined")
            return -1
        }
        if (TextUtils.isEmpty(remote.channelId)) {
            remote.channelId = channelId
        }
        val canvas = ZegoCanvas(remote.view)
        // CDN video always uses aspect fit.
        canvas.viewMode = viewModeTrans(2)
        val cdnConfig = ZegoCDNConfig()
        cdnConfig.url = cdnUrl
        val playerConfig = ZegoPlayerConfig()
        playerConfig.roomID = remote.channelId
        playerConfig.cdnConfig = cdnConfig
        // Hardware decoding is switched on only from API 29 and is never switched off here.
        if (Build.VERSION.SDK_INT >= 29) {
            ZRtcEngine?.enableHardwareDecoder(true)
        }
        ZRtcEngine?.startPlayingStream(getPullCdnStreamId(remote.channelId), canvas, playerConfig)
        return 0
    }

    fun clearVideoWatermarks(): Int {
        ZRtcEngine?.setPublishWatermark(null, false)
        return 0
    }

    fun complain(callId: String?, description: String?): Int {
        return -1
    }

    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        // The same ID is returned whatever the arguments are.
        return 100
    }

    fun createRtcChannel(channel: String?): RtcChannel? {
        ttLog(TAG, "createRtcChannel")
        if (channel.isNullOrEmpty()) {
            return null
        }
        // An existing channel is reused only while it is still initialized. Otherwise it is
        // replaced with one bound to the current engine.
        if (rtcChannels[channel] == null || !rtcChannels[channel]!!.isInitialized()) {
            rtcChannels[channel] = ZRtcChannel(this.ZRtcEngine, channel)
        }
        return rtcChannels[channel]
    }
}

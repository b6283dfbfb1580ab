package com.alrivio.core.rtc.engine.zego

import analytics.Analytics
import android.app.Application
import android.os.Build
import android.util.Log
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioSampleRate
import im.zego.zegoexpress.constants.ZegoAudioSourceType
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoAudioFrameParam
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoMixerVideoConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.live.LiveTranscoding
import app.live.model.MicRole
import app.live.model.SeatRole
import rtc.log.RtcLogger
import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver
import app.text.isNullish
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.log10

class ZRTCEngineAdapter(
    appId: String,
    appSign: String?,
    isTestEnv: Boolean,
    scenario: ZegoScenario?,
    private var audio_bitrate: Int,
    private var enableL3: Boolean,
    private val enableL3All: Boolean,
    application: Application?,
    listener: RtcEventObserver
) : RtcEngine2 {


    companion object {

        private const val ASSETS_FILE_PREFIX = "/assets/"
        private const val ASSETS_FILE_PREFIX_FOR_ZEGO = "asset://"
        private const val KTV_SUB_ROOMID_SUFFIX_CHORUS = "-chorus"
        private const val SPLIT = "_DaltaVia_"
        private const val STREAM_ID_SCREEN_SHARE_MIX = "stream_id_screen_share_mix"
        private const val STREAM_ID_SUFFIX_AUDIENCE = "_audience"
        private const val STREAM_ID_SUFFIX_CHORUS = "_chorus"
        private const val STREAM_ID_SUFFIX_SCREEN_SHARE_AUDIO = "_screen_share_audio"
        private const val STREAM_ID_SUFFIX_SCREEN_SHARE_VIDEO = "_screen_share_video"
        private const val STREAM_ID_SUFFIX_SINGER_MIC = "_singer_mic"
        private const val STREAM_ID_SUFFIX_SINGER_MIX = "_singer_mix"
        private const val TASK_ID_SCREEN_SHARE_MIX = "_screen_share_audio"

        /**
         * Kept in the companion, so one flag is shared by every instance in the process.
         */
        private val hasTrackedPullConfig = AtomicBoolean(false)
    }

    internal val TAG = "ZRTCEngineAdapter"
    private var mToken: String? = "";

    //内部所用事件的事件处理回调
    private var zrtcEventHandler: ZRTCEventHandler? = null

    //外部事件处理回调
    private var IRtcEventHandler: RtcEventObserver? = null

    internal var ZRtcEngine: ZegoExpressEngine? = null


    /**
     * 房间ID，通道ID
     */
    internal var channelId: String? = null
    /**
     * 用户ID
     */
    internal var userId = 0

    var currentRole = SeatRole.AUDIENCE.value//用户默认观众身份
    internal var currentKtvRole = MicRole.AUDIENCE_OFF_MIC.value//用户此时的KTV角色
    internal var isKtvMode = false

    private var enableAudioCaptureDevice = true
    private var enableAudio = true

    private var currentPublishState:ZegoPublisherState  = ZegoPublisherState.NO_PUBLISH

    /**
     * 当前播放的混流地址
     */
    private val currentPlayStream = ArrayList<String>()


    private val canvasHashMap = HashMap<Int, ZegoCanvas>()
    private var zegoAudioEffectPlayer:ZegoAudioEffectPlayer? = null

    private var zegoMediaPlayer:ZegoMediaPlayer? = null
    private var zegoMediaPlayerForGame:ZegoMediaPlayer? = null

    //已添加成功的推流目标地址
    private val sourceStreamUrls = ArrayList<String>()
    //转码地址
    private val transcodingStreamUrls = ArrayList<String>()

    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()

    private val channelCanvasHashMaps = HashMap<String, HashMap<Int, ZegoCanvas>>()

    private val rtcChannels: MutableMap<String, ZRtcChannel> = HashMap()

    private var currentPlayerState = ZegoMediaPlayerState.NO_PLAY
    private var currentPlayerStateForGame = ZegoMediaPlayerState.NO_PLAY

    private var lastTranscodingUserList:List<LiveTranscoding.TranscodingUser> = ArrayList()
    //直播间ID
    private var mLiveId: Int? = null
    //转码
    private var transcoding: LiveTranscoding? = null

    private var mIsEnableCapture = AtomicBoolean(false)
    private var mCanPCMData = true

    private var mCachedBuffer: ByteBuffer? = null

    private var lastPlayResourceType: String? = null

    private var mIsShareScreenMode = false

    private var mPrefix: String? = null

    private var mShareScreenCdnUrl: String? = null

    private var mShareScreenMixerTask: ZegoMixerTask? = null

    private var muteAllPlayStreamAudio = false

    init {
        try {
            zrtcEventHandler = ZRTCEventHandler()
            IRtcEventHandler = listener

            // Room mode and log file are set before createEngine because they apply to the engine
            // being created.
            preEngineConfig()

            ZegoExpressEngine.setRoomMode(ZegoRoomMode.SINGLE_ROOM)
            setLogFile(null, 10L * 1024 * 1024)

            // A non-numeric appId throws NumberFormatException here, which the catch turns into
            // the RuntimeException below.
            ZRtcEngine = ZegoExpressEngine.createEngine(appId.toLong(), appSign, isTestEnv, scenario, application, zrtcEventHandler)
            setDefaultConfig()
            if(ZRtcEngine != null){
                enableCustomAudioIO(true)
                enableCustomAudioProcess()
            }

            // appSign is printed only when it is null or empty; otherwise it is masked as "***".
            RtcLogger.getLogger().v(TAG,"constructor :: appId = $appId, appSign = ${if (appSign.isNullOrEmpty()) appSign else "***"}, isTestEnv = $isTestEnv, scenario = $scenario}")
            ttLog(TAG,"init success")
        } catch (e: Exception) {
            RtcLogger.getLogger().c(TAG, e,"constructor :: init failed")
            ttLog(TAG,"init error:msg=" + e.message)
            // Any setup failure aborts construction, with the full stack trace in the message.
            throw RuntimeException("NEED TO check rtc sdk init fatal error" + Log.getStackTraceString(e))
        }
        RtcLogger.getLogger().v(TAG,"constructor :: zego sdk current version : ${ZegoExpressEngine.getVersion()}")
    }

    // 在构造完成后才初始化
    private val mUserStreamIDMap = HashMap<String, String>()

    private fun enableCustomAudioIO(enable: Boolean) {

        // The interval is in milliseconds.
        ZRtcEngine?.startPerformanceMonitor(3000)

        ZRtcEngine?.enableCamera(false)
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        if(enable){
            // The AUX channel takes custom audio so the processed capture frames below can be
            // pushed into it.
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.CUSTOM, ZegoPublishChannel.AUX)
        }else{
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.DEFAULT, ZegoPublishChannel.AUX)
        }
    }

    private fun enableCustomAudioProcess(){
        val config = ZegoCustomAudioProcessConfig()
        // Processing runs on 48 kHz stereo frames.
        config.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_48K
        config.channel = ZegoAudioChannel.STEREO
        ZRtcEngine?.enableCustomAudioCaptureProcessing(true, config)
        ZRtcEngine?.setCustomAudioProcessHandler(object : IZegoCustomAudioProcessHandler() {

            override fun onProcessCapturedAudioData(
                data: ByteBuffer?,
                dataLength: Int,
                param: ZegoAudioFrameParam?,
                timestamp: Double
            ) {
                // While mCanPCMData is false, processed capture frames are dropped instead of sent
                // to AUX.
                if(mCanPCMData){
                    ZRtcEngine?.sendCustomAudioCapturePCMData(data,dataLength,param,ZegoPublishChannel.AUX)
                }
            }
        })
    }

    private fun ktvConfig(){
        val dontConvertToMono = "{\"method\": \"liveroom.audio.enable_audio_latency_in_android\",\"params\": {\"status\":1}}"
        ZRtcEngine?.callExperimentalAPI(dontConvertToMono)
    }

    // 把转码地址加上新地址后重新混流
    private fun addMixStreamTarget(url: String) {
        // Copy so transcodingStreamUrls is not changed here; the new url is also passed on its
        // own.
        val list = ArrayList(transcodingStreamUrls)
        list.add(url)
        mixStream(list, url, true)
    }

    // 给当前推流添加 CDN 转推地址
    private fun addPublishTarget(url: String) {
        val streamID = getStreamID(channelId, userId)
        ZRtcEngine?.addPublishCdnUrl(streamID, url) { errorCode ->
            if (errorCode == 0) {
                IRtcEventHandler?.onStreamPublished(url, 0)
                sourceStreamUrls.add(url)
            } else {
                IRtcEventHandler?.onStreamPublished(url, 151)
            }
        }
    }

    private fun convertRGB2RGBA(rgb: Int): Int {
        val r = rgb shr 16 and 0xff
        val g = rgb shr 8 and 0xff
        val b = rgb and 0xff
        // Moves each colour byte up one place and leaves the low (alpha) byte 0, e.g. 0x336699
        // becomes 0x33669900. Any high byte in rgb is dropped. A red of 0x80 or above makes the
        // Int negative, but the bits stay the same.
        return (r shl 24) + (g shl 16) + (b shl 8)
    }

    private fun apmTrack(event:String, action: String? = null, query: ((HashMap<String, String>) -> Unit)? = null) {
        Analytics.getInstance().track(event) { params: HashMap<String, String> ->
            params["uid"] = userId.toString()
            if (action != null) {
                params["action"] = action
            }
            query?.invoke(params)
        }
    }

    private fun getKtvSubRoomId(): String {
        // Same as channelId plus KTV_SUB_ROOMID_SUFFIX_CHORUS; a null channelId gives
        // "null-chorus".
        return "$channelId-chorus"
    }

    private fun loginSubKtvRoom(cb: (Boolean) -> Unit) {
        val config = ZegoRoomConfig()
        config.token = mToken
        ZRtcEngine?.loginRoom(getKtvSubRoomId(), ZegoUser(userId.toString()), config
        ) { errorCode, _ ->
            RtcLogger.getLogger().v(TAG,"startOrStopPublishStreamByKtvRole::loginSubKtvRoom errorCode=$errorCode")
            ttLog(TAG,"loginSubKtvRoom::channelId::$channelId,getKtvSubRoomId()=${getKtvSubRoomId()},errorCode::$errorCode")
            // Every nonzero code maps to false; the code itself is only logged.
            if (errorCode == 0) {
                cb.invoke(true)
            } else {
                cb.invoke(false)
            }
        }
    }

    private fun logoutSubKtvRoomIfNeed(cb: (Boolean) -> Unit) {
        ZRtcEngine?.logoutRoom(getKtvSubRoomId()
        ) { errorCode, _ ->
            RtcLogger.getLogger().v(TAG,"startOrStopPublishStreamByKtvRole ::logoutRoom errorCode=$errorCode")
            ttLog(TAG,"logoutSubKtvRoomIfNeed::channelId::$channelId,getKtvSubRoomId()=${getKtvSubRoomId()},errorCode::$errorCode")
            if (errorCode == 0) {
                cb.invoke(true)
            } else {
                cb.invoke(false)
            }
        }
    }

    /**
     * 创建 ZegoMediaPlayer 并添加事件回调
     */
    private fun creatZegoMediaPlayer(){
        ttLog(TAG,"creatZegoMediaPlayer:::channelId::$channelId")
        // Created once and reused. If the engine is null the player stays null, and the next call
        // tries again.
        if(zegoMediaPlayer == null){
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
            zegoMediaPlayer?.setEventHandler(DaltaviaMediaPlayerEventHandler())
        }

    }

    private fun creatZegoMediaPlayerForGame(){
        ttLog(TAG,"creatZegoMediaPlayerForGame:::channelId::$channelId")
        if(zegoMediaPlayerForGame == null){
            zegoMediaPlayerForGame = ZRtcEngine?.createMediaPlayer()
            zegoMediaPlayerForGame?.setEventHandler(DaltaviaMediaPlayerEventHandlerForGame())
        }
    }

    // 混流的流 ID
    private fun getMixStreamID(): String {
        // Only the exact prefix "CydaNix" changes the format; any other prefix gives the same id as
        // no prefix. For channel "123" and user 45 the id is "123_DaltaVia_45", or
        // "CydaNix_123_45_mix".
        return if (isNullish(mPrefix)) {
            "${channelId}_DaltaVia_${userId}"
        } else if ("CydaNix" == mPrefix) {
            "CydaNix_${channelId}_${userId}_mix".also { RtcLogger.getLogger().v(TAG,"getMixStreamID :: $it") }
        } else {
            "${channelId}_DaltaVia_${userId}"
        }
    }

    // MV 流的流 ID
    private fun getMVStreamId(channelId: String?, userId: Int): String {
        return when {
            // Without the CydaNix prefix this equals getMixStreamID() for the same channel and
            // user.
            isNullish(mPrefix) -> {
                "${channelId}_DaltaVia_${userId}"
            }
            "CydaNix" == mPrefix -> {
                "CydaNix_${channelId}_${userId}_mv".also { RtcLogger.getLogger().v(TAG,"getMVStreamId :: $it") }
            }
            else -> {
                "${channelId}_DaltaVia_${userId}"
            }
        }
    }

    private fun getMixTaskId(channelId: String?): String {
        if (!isNullish(mPrefix) && "CydaNix" == mPrefix) {
            return "CydaNix_${channelId}_screen_share_audio"
        }
        // The double underscore comes from SPLIT followed by the "_screen_share_audio" suffix.
        return "${channelId}_DaltaVia__screen_share_audio"
    }

    private fun getPullCdnStreamId(channelId: String?): String {
        // Ignores mPrefix, so CydaNix rooms use the same CDN id format.
        return "stream_id_screen_share_mix_DaltaVia_$channelId"
    }

    private fun getShareScreenVideoConfig(isPortrait: Boolean): ZegoMixerVideoConfig {
        val config = ZegoMixerVideoConfig()
        // Portrait is 720x1280 and landscape is 1280x720.
        config.width = if (isPortrait) 720 else 1280
        config.height = if (!isPortrait) 720 else 1280
        config.fps = 25
        config.bitrate = 2500
        return config
    }

    // 从流 ID 中解析房间 ID
    private fun getChannelIdByStreamId(streamId: String): String {
        if (!isNullish(mPrefix) && "CydaNix" == mPrefix) {
            // CydaNix ids look like CydaNix_<channel>_<user>_mix, so part 1 is the channel, and a
            // channel containing "_" is cut at its first underscore. Otherwise the text before the
            // first "_DaltaVia_" is taken.
            return streamId.split("_").getOrNull(1) ?: ""
        }
        return streamId.split("_DaltaVia_").getOrNull(0) ?: ""
    }

    // 从流 ID 中解析用户 ID，解析失败返回 -1
    private fun getUserIdByStreamId(streamId: String): Int {
        // This plain "_" split is used only by the CydaNix branch.
        var streamArray = streamId.split("_")
        return when {
            isNullish(mPrefix) -> {
                streamArray = streamId.split("_DaltaVia_")
                // The part after "_DaltaVia_" must be the whole number, so ids carrying a suffix such
                // as "_audience" after the user give -1.
                streamArray.getOrNull(1)?.toIntOrNull() ?: -1
            }
            "CydaNix" == mPrefix -> {
                streamArray.getOrNull(2)?.toIntOrNull() ?: -1
            }
            else -> {
                streamArray = streamId.split("_DaltaVia_")
                streamArray.getOrNull(1)?.toIntOrNull() ?: -1
            }
        }
    }

    // 把 0~100 的线性音量按分贝分段映射为 Zego 音量
    private fun getZegoVolumeByLinearValue(linearValue: Int): Int {
        // Maps linear 0~100 to 20*log10(v/100) dB, then to a ratio using four straight pieces that
        // meet at 0, -15 and -27 dB, so the curve has no jumps. Examples: 100 gives 0 dB and 100;
        // 50 gives -6.02 dB and 79; 10 gives -20 dB and 37; 1 gives -40 dB and 0; 200 gives +6.02
        // dB and 150.
        val db = log10(linearValue / 100.0f) * 20
        val ratio = if (db > 0.0f) {
            db / 12 + 1
        } else if (db > -15.0f) {
            db / 30 + 1
        } else if (db > -27.0f) {
            (db + 35) / 40
        } else {
            (db + 40) / 65
        }
        // Input 0 gives negative infinite dB and so Int.MIN_VALUE. Negative input gives NaN and so
        // 0.
        return (ratio * 100).toInt()
    }

    private fun isContainPlayStream(streamID: String): Boolean {
        // Scans every stream list under every key.
        return currentPlayStreamMap.values.any { it.contains(streamID) }
    }

    private fun getPhoneBrand(): String {
        val manufacturer = Build.MANUFACTURER
        return if (manufacturer != null && manufacturer.isNotEmpty()) {
            // Lowercased so the substring checks in isHuaWei match regardless of case.
            manufacturer.lowercase(Locale.getDefault())
        } else {
            "unknown"
        }
    }

    //判断当前设备是否是华为设备
    private fun isHuaWei(): Boolean {
        // Matches substrings, so any manufacturer name containing one of these counts.
        return (getPhoneBrand().contains("huawei")
                || getPhoneBrand().contains("oce")
                || getPhoneBrand().contains("nova")
                || getPhoneBrand().contains("honor"))
    }

    // 判断渲染区域是否不在可视范围内
    private fun isOutOfScreen(width: Int, height: Int, outX: Int, outY: Int, outWidth: Int, outHeight: Int): Boolean {
        // True only when the rectangle lies wholly outside 0..width by 0..height; any partial
        // overlap counts as visible. An edge that just touches 0 (outX + outWidth == 0) counts as
        // outside.
        return outX >= width || outY >= height || outX + outWidth <= 0 || outY + outHeight <= 0
    }
}

/*
 * Implements RtcEngine2 on top of the Zego Express engine, taking Agora-style arguments
 * (VideoCanvas, LiveTranscoding, AgoraImage) and turning them into Zego room, publish, play, mixer
 * and media-player calls. The constructor configures and creates the engine. joinChannel logs into
 * one room and publishes by the stored seat role, and leaveChannel or destroy clear per-room state
 * through resetZegoParams. Stream IDs are built from channel, user and an optional prefix by
 * getStreamID and parsed back by getChannelIdByStreamId and getUserIdByStreamId, so publish, play,
 * mute and callback paths all depend on these staying in step. The inner ZRTCEventHandler receives
 * engine callbacks, records announced streams per room in currentPlayStreamMap, starts or stops
 * pulling them by seat role or KTV role, and forwards events to the RtcEventObserver or to a
 * ZRtcChannel for secondary rooms.
 */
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
import android.graphics.Rect
import android.text.TextUtils
import im.zego.zegoexpress.constants.ZegoMixerInputContentType
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoMixerInput
import im.zego.zegoexpress.entity.ZegoMixerOutput
import im.zego.zegoexpress.entity.ZegoWatermark
import io.agora.rtc.live.LiveTranscoding.TranscodingUser
import java.util.Collections
import app.router2.Router
import log.LogUtil
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoMixRenderMode
import im.zego.zegoexpress.constants.ZegoResourceType
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCustomPlayerResourceConfig
import im.zego.zegoexpress.entity.ZegoMixerAudioConfig
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.live.LiveInjectStreamConfig
import io.agora.rtc.video.AgoraImage
import io.agora.rtc.video.VideoCanvas
import remotelog.RemoteLogService
import service.ServiceLocator
import app.live.model.RtcProvider
import app.log2.Logger
import app.common2.AppState
import app.util2.AssetFileCopier
import android.content.Context
import android.view.SurfaceView
import android.view.TextureView
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig
import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.IAudioFrameObserver
import io.agora.rtc.IMetadataObserver
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.AgoraVideoFrame
import org.json.JSONObject
import app.log2.LogFacade
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoDataRecordState
import im.zego.zegoexpress.constants.ZegoReverbPreset
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoVideoSourceType
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoVideoConfig
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSink
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoEncoderConfiguration
import java.util.ArrayList
import com.alrivio.core.rtc.engine.zego.bean.ZegoPlayerStreamExtraInfo
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoStreamEvent
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo
import io.agora.rtc.video.WatermarkOptions
import java.util.HashMap
import app.util5.JsonUtils
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScreenCaptureExceptionType
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import app.live.model.PixelFormat
import app.rtc.VideoFrame
import im.zego.zegoexpress.constants.ZegoDataRecordType
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoScreenCaptureConfig
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import io.agora.rtc.video.ChannelMediaInfo
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import java.nio.Buffer

/**
 * appId must parse as a Long, because init hands appId.toLong() to createEngine, and a failure
 * there surfaces as the RuntimeException thrown from init. audio_bitrate feeds setDefaultConfig
 * and is reapplied by resetZegoParams only when it is 20 or 40. enableL3 and enableL3All are read
 * on every startPlayingStream to choose the pull resource mode, so changing them affects streams
 * started afterwards, not ones already playing.
 */
class ZRTCEngineAdapter(
    appId: String,
    appSign: String?,
    isTestEnv: Boolean,
    scenario: ZegoScenario?,
    private var audio_bitrate: Int,
    @JvmField var enableL3: Boolean,
    @JvmField val enableL3All: Boolean,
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
         * Lives in the companion object, so every adapter in the process shares it:
         * trackPullConfigOnce reports the pull configuration once per process, and nothing here
         * resets the flag, not even destroy.
         */
        private val hasTrackedPullConfig = AtomicBoolean(false)


        /**
         * The remote device callbacks compare mPrefix against this value directly, while the ID
         * helpers write the same text inline; only this exact text switches stream IDs to the
         * CydaNix format and lets those callbacks reach the top-level observer.
         */
        const val CydaNix = "CydaNix"
        }

    /**
     * Starts as the literal class name so the first init block logs under it; the second init
     * block runs after the first, because initializers run in source order, and replaces it with
     * javaClass.simpleName.
     */
    internal var TAG = "ZRTCEngineAdapter"
    /**
     * Saved by joinChannel so loginSubKtvRoom can log into the chorus sub-room with the same token
     * as the main room.
     */
    private var mToken: String? = "";

    //内部所用事件的事件处理回调
    private var zrtcEventHandler: ZRTCEventHandler? = null

    //外部事件处理回调
    private var IRtcEventHandler: RtcEventObserver? = null

    /**
     * Set once in init and nulled by destroy; nearly every call goes through ?. so after destroy
     * those calls do nothing, and the few places that use !! on it check for null first.
     */
    internal var ZRtcEngine: ZegoExpressEngine? = null


    /**
     * 房间ID，通道ID
     */
    internal var channelId: String? = null
    /**
     * 用户ID
     */
    internal var userId = 0

    /**
     * Seat role value read by startOrStopPublishStreamByRole and startPlayingStreamByRole.
     * setClientRole stores it even outside a room, and joinChannel publishes by whatever value is
     * stored at that moment. destroy puts it back to the audience value, but resetZegoParams does
     * not, so it survives leaveChannel.
     */
    var currentRole = SeatRole.AUDIENCE.value//用户默认观众身份
    /**
     * Consulted by onRoomStreamUpdate only while isKtvMode is true and the value is not
     * MicRole.UNKNOWN; otherwise new streams follow currentRole. Like currentRole it survives
     * leaveChannel and is reset only in destroy.
     */
    internal var currentKtvRole = MicRole.AUDIENCE_OFF_MIC.value//用户此时的KTV角色
    internal var isKtvMode = false

    /**
     * Last value passed to enableLocalAudio, stored even while enableAudio is false so the latest
     * request is known.
     */
    private var enableAudioCaptureDevice = true
    /**
     * Cleared by disableAudio and set by enableAudio; while false, enableLocalAudio and
     * muteAllRemoteAudioStreams only record their arguments and skip the engine call.
     */
    private var enableAudio = true

    /**
     * Holds the last state onPublisherStateUpdate reported, for whichever stream reported it;
     * mixStream includes the local user in the layout only while this is PUBLISHING.
     */
    private var currentPublishState:ZegoPublisherState  = ZegoPublisherState.NO_PUBLISH

    /**
     * 当前播放的混流地址
     */
    private val currentPlayStream = ArrayList<String>()


    private val canvasHashMap = HashMap<Int, ZegoCanvas>()
    /**
     * Created on the first playEffect and reused for later effects; destroy hands it to
     * destroyAudioEffectPlayer.
     */
    private var zegoAudioEffectPlayer:ZegoAudioEffectPlayer? = null

    private var zegoMediaPlayer:ZegoMediaPlayer? = null
    private var zegoMediaPlayerForGame:ZegoMediaPlayer? = null

    //已添加成功的推流目标地址
    private val sourceStreamUrls = ArrayList<String>()
    //转码地址
    private val transcodingStreamUrls = ArrayList<String>()

    /**
     * Room ID to the stream IDs announced by onRoomStreamUpdate for that room. It drives
     * isContainPlayStream, the role-change replays and the KTV mix-stream sweeps; a room's entry
     * is dropped when that room disconnects, and resetZegoParams clears the whole map.
     */
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()

    /**
     * Room ID to user ID to the canvas from setupRemoteVideo, so a stream announced later plays
     * into the view registered for its user.
     */
    private val channelCanvasHashMaps = HashMap<String, HashMap<Int, ZegoCanvas>>()

    /**
     * Channel name to the secondary channel object from createRtcChannel; lookups through
     * getRtcChannelWithCheck drop any entry whose isInitialized() is false.
     */
    private val rtcChannels: MutableMap<String, ZRtcChannel> = HashMap()

    /**
     * Updated by the music player's handler and read before new music loads: a player in any state
     * other than NO_PLAY or PLAY_ENDED is stopped first.
     */
    private var currentPlayerState = ZegoMediaPlayerState.NO_PLAY
    /**
     * Same role as currentPlayerState, for the separate game player.
     */
    private var currentPlayerStateForGame = ZegoMediaPlayerState.NO_PLAY

    /**
     * Layout users from the last mix that had users; mixStream falls back to them when a later
     * layout has no users but has a background image.
     */
    private var lastTranscodingUserList:List<LiveTranscoding.TranscodingUser> = ArrayList()
    //直播间ID
    private var mLiveId: Int? = null
    //转码
    private var transcoding: LiveTranscoding? = null

    /**
     * Set true by the custom capture handler's onStart and false by onStop; pushVideoFrame drops
     * frames while it is false, and resetZegoParams clears it.
     */
    private var mIsEnableCapture = AtomicBoolean(false)
    /**
     * Gates the custom audio process callback: while true, each processed captured frame is copied
     * to the AUX channel as custom PCM. setKtvMode, startScreenCapture and stopScreenCapture
     * change it.
     */
    private var mCanPCMData = true

    /**
     * Direct buffer reused by pushVideoFrame and replaced only when a frame's byte length differs
     * from its capacity.
     */
    private var mCachedBuffer: ByteBuffer? = null

    /**
     * Resource type from the last player stream event. All streams share it, so
     * onPlayerStreamEvent reports only when the type differs from the previous event of any
     * stream.
     */
    private var lastPlayResourceType: String? = null

    /**
     * While true, role-based publishing on MAIN uses the screen-share audio stream ID instead of
     * the plain one.
     */
    private var mIsShareScreenMode = false

    /**
     * Prefix passed to joinChannel. It selects the stream ID format in getStreamID and the parse
     * rules in the ID helpers, and resetZegoParams leaves it in place.
     */
    private var mPrefix: String? = null

    /**
     * CDN target of the screen-share mix; set by startScreenCapture, or by startPlayCdn when still
     * empty, and reused when the AUX video size changes.
     */
    private var mShareScreenCdnUrl: String? = null

    /**
     * Current screen-share mixer task, kept so stopScreenCapture can stop that same task.
     */
    private var mShareScreenMixerTask: ZegoMixerTask? = null

    /**
     * Whether the caller asked to mute all remote audio; enableAudio consults it so re-enabling
     * audio does not undo that mute.
     */
    private var muteAllPlayStreamAudio = false

    /**
     * Order matters: the handler and listener are set first, the static engine config, room mode
     * and log config are applied before createEngine, and the per-engine defaults and custom audio
     * paths are set only after the engine exists.
     */
    init {
        try {
            zrtcEventHandler = ZRTCEventHandler()
            IRtcEventHandler = listener

            preEngineConfig()

            ZegoExpressEngine.setRoomMode(ZegoRoomMode.SINGLE_ROOM)
            // Null path with a size limit of 10 * 1024 * 1024 = 10485760 bytes.
            setLogFile(null, 10L * 1024 * 1024)

            // appId.toLong() throws NumberFormatException for a non-numeric appId. Like any
            // failure in this block, it is caught below and rethrown as a RuntimeException
            // carrying the stack trace, so the constructor does not return a partly set-up
            // adapter.
            ZRtcEngine = ZegoExpressEngine.createEngine(appId.toLong(), appSign, isTestEnv, scenario, application, zrtcEventHandler)
            setDefaultConfig()
            // Custom AUX audio and the capture-processing callback are set up only when the engine
            // was created; together they route processed microphone audio into the AUX publish
            // channel.
            if(ZRtcEngine != null){
                enableCustomAudioIO(true)
                enableCustomAudioProcess()
            }

            RtcLogger.getLogger().v(TAG,"constructor :: appId = $appId, appSign = ${if (appSign.isNullOrEmpty()) appSign else "***"}, isTestEnv = $isTestEnv, scenario = $scenario}")
            ttLog(TAG,"init success")
        } catch (e: Exception) {
            RtcLogger.getLogger().eEx(TAG, e,"constructor :: init failed")
            ttLog(TAG,"init error:msg=" + e.message)
            throw RuntimeException("NEED TO check rtc sdk init fatal error" + Log.getStackTraceString(e))
        }
        RtcLogger.getLogger().v(TAG,"constructor :: zego sdk current version : ${ZegoExpressEngine.getVersion()}")
    }

    // 在构造完成后才初始化
    private val mUserStreamIDMap = HashMap<String, String>()

    /**
     * Besides choosing the AUX audio source, each call restarts the performance monitor at a 3000
     * ms interval and turns the camera off on MAIN and AUX. Calling it from setKtvMode,
     * setScreenCaptureSource or stopScreenCapture therefore also switches the cameras off.
     */
    private fun enableCustomAudioIO(enable: Boolean) {

        ZRtcEngine?.startPerformanceMonitor(3000)

        ZRtcEngine?.enableCamera(false)
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        // CUSTOM makes AUX take its audio from sendCustomAudioCapturePCMData, which the process
        // handler feeds; DEFAULT hands AUX back to the engine's own source.
        if(enable){
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.CUSTOM, ZegoPublishChannel.AUX)
        }else{
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.DEFAULT, ZegoPublishChannel.AUX)
        }
    }

    /**
     * Asks the engine to pass captured audio through the handler at 48 kHz stereo. The handler
     * copies each frame onto AUX as custom PCM while mCanPCMData is true, which is what AUX sends
     * when enableCustomAudioIO(true) has made its source CUSTOM.
     */
    private fun enableCustomAudioProcess(){
        val config = ZegoCustomAudioProcessConfig()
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
                if(mCanPCMData){
                    ZRtcEngine?.sendCustomAudioCapturePCMData(data,dataLength,param,ZegoPublishChannel.AUX)
                }
            }
        })
    }

    /**
     * Sends the engine's experimental latency call with status 1; normalConfig sends the same call
     * with status 0, and setKtvMode switches between the two.
     */
    private fun ktvConfig(){
        val dontConvertToMono = "{\"method\": \"liveroom.audio.enable_audio_latency_in_android\",\"params\": {\"status\":1}}"
        ZRtcEngine?.callExperimentalAPI(dontConvertToMono)
    }

    // 把转码地址加上新地址后重新混流
    private fun addMixStreamTarget(url: String) {
        // Mixes into a copy, so transcodingStreamUrls gains the URL only inside mixStream: once
        // the mixer reports success, or at once when the layout has no inputs. Needs transcoding
        // to be set, which addPublishStreamUrl checks before calling.
        val list = ArrayList(transcodingStreamUrls)
        list.add(url)
        mixStream(list, url, true)
    }

    // 给当前推流添加 CDN 转推地址
    private fun addPublishTarget(url: String) {
        // Relays this user's plain stream ID, not a screen-share or KTV ID, to the CDN URL.
        // Success reports status 0 and records the URL; failure reports 151 and records nothing,
        // so the same URL can be tried again.
        val streamID = getStreamID(channelId, userId)
        ZRtcEngine?.addPublishCdnUrl(streamID, url) { errorCode ->
            if (errorCode == 0) {
                IRtcEventHandler?.onTranscodingStatus(url, 0)
                sourceStreamUrls.add(url)
            } else {
                IRtcEventHandler?.onTranscodingStatus(url, 151)
            }
        }
    }

    /**
     * Moves each colour byte up by one byte and leaves the lowest byte zero, e.g. 0x00FF8000
     * becomes 0xFF800000. A red byte of 0x80 or more makes the Int negative, with the same bits.
     */
    private fun convertRGB2RGBA(rgb: Int): Int {
        val r = rgb shr 16 and 0xff
        val g = rgb shr 8 and 0xff
        val b = rgb and 0xff
        return (r shl 24) + (g shl 16) + (b shl 8)
    }

    /**
     * The track block runs with the event's parameter map as receiver. uid and the optional action
     * are written first, so a query that sets those keys overrides them.
     */
    private fun apmTrack(event:String, action: String? = null, query: ((MutableMap<String, Any?>) -> Unit)? = null) {
        Analytics.getInstance().track(event) {
            val params = this
            params["uid"] = userId.toString()
            if (action != null) {
                params["action"] = action
            }
            query?.invoke(params)
        }
    }

    /**
     * Sub-room used for KTV chorus traffic: for channel "r1" it is "r1-chorus", and a null
     * channelId gives "null-chorus".
     */
    private fun getKtvSubRoomId(): String {
        return "$channelId-chorus"
    }

    /**
     * Logs this user into the chorus sub-room with the token saved by joinChannel. The callback
     * gets true only for error code 0, and callers decide what to do with false.
     */
    private fun loginSubKtvRoom(cb: (Boolean) -> Unit) {
        val config = ZegoRoomConfig()
        config.token = mToken
        ZRtcEngine?.loginRoom(getKtvSubRoomId(), ZegoUser(userId.toString()), config
        ) { errorCode, _ ->
            RtcLogger.getLogger().v(TAG,"startOrStopPublishStreamByKtvRole::loginSubKtvRoom errorCode=$errorCode")
            ttLog(TAG,"loginSubKtvRoom::channelId::$channelId,getKtvSubRoomId()=${getKtvSubRoomId()},errorCode::$errorCode")
            if (errorCode == 0) {
                cb.invoke(true)
            } else {
                cb.invoke(false)
            }
        }
    }

    /**
     * Leaves the chorus sub-room; called for each non-singer KTV role and on leaveChannel. The
     * callback gets true only for error code 0.
     */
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
        // Creates the player only once and attaches the handler that forwards progress and state
        // to the observer. The field stays null when the engine is null or creation fails, and
        // callers that use !! on it rely on creation having succeeded.
        if(zegoMediaPlayer == null){
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
            zegoMediaPlayer?.setEventHandler(DaltaviaMediaPlayerEventHandler())
        }
        if (zegoMediaPlayer == null) {
            RtcLogger.logger.e(
                TAG, "creatZegoMediaPlayer :: ZegoMediaPlayer is null"
            )
        }

    }

    /**
     * Separate, lazily created player with its own handler, so game sounds and music mixing keep
     * independent state; its handler only records currentPlayerStateForGame.
     */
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

    /**
     * Task ID of the screen-share mixer: for channel "r1" it is "r1_DaltaVia__screen_share_audio",
     * with a doubled underscore, or "CydaNix_r1_screen_share_audio" under that prefix.
     */
    private fun getMixTaskId(channelId: String?): String {
        if (!isNullish(mPrefix) && "CydaNix" == mPrefix) {
            return "CydaNix_${channelId}_screen_share_audio"
        }
        return "${channelId}_DaltaVia__screen_share_audio"
    }

    /**
     * For channel "r1" this is "stream_id_screen_share_mix_DaltaVia_r1". bindCdnVideo,
     * startPlayCdn and stopPullShareScreenCdn all derive the pull ID here, so they agree as long
     * as they pass the same channel.
     */
    private fun getPullCdnStreamId(channelId: String?): String {
        // Ignores mPrefix, so CydaNix rooms use the same CDN id format.
        return "stream_id_screen_share_mix_DaltaVia_$channelId"
    }

    /**
     * Portrait gives 720x1280 and landscape 1280x720, both at 25 fps and 2500 kbps;
     * startShareScreenMixTask sizes the video input rect to the same canvas.
     */
    private fun getShareScreenVideoConfig(isPortrait: Boolean): ZegoMixerVideoConfig {
        val config = ZegoMixerVideoConfig()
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
        // Splitting on a separator that is absent returns the whole string, so an ID without
        // "_DaltaVia_" comes back in full; "r1_DaltaVia_7_chorus" gives "r1".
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
                // Part 2 of "CydaNix_r1_7_mix" is "7", giving 7. A non-numeric part, or an ID with
                // fewer than three parts, gives -1.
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
        if (linearValue == 0) return 0
        // Worked values: 100 gives 0 dB, so 0/30+1 = 1 and 100; 50 gives about -6.02 dB, so
        // -6.02/30+1 ≈ 0.80 and 79; 10 gives -20 dB, so (-20+35)/40 = 0.375 and 37; 1 gives -40
        // dB, so 0/65 and 0; 200 gives about +6.02 dB, so 6.02/12+1 ≈ 1.50 and 150.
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
        // Input 0 returns 0 directly. Negative input gives NaN and so
        // 0.
        return (ratio * 100).toInt()
    }

    private fun isContainPlayStream(streamID: String): Boolean {
        // Exact match against the streams of every room, not just the current channel.
        return currentPlayStreamMap.values.any { it.contains(streamID) }
    }

    /**
     * Lower-cased with the device's default locale; a null or empty manufacturer reads as
     * "unknown".
     */
    private fun getPhoneBrand(): String {
        val manufacturer = Build.MANUFACTURER
        return if (manufacturer != null && manufacturer.isNotEmpty()) {
            manufacturer.lowercase(Locale.getDefault())
        } else {
            "unknown"
        }
    }

    //判断当前设备是否是华为设备
    private fun isHuaWei(): Boolean {
        // Substring tests on the lower-cased manufacturer, so any brand text containing one of
        // these words matches; getPhoneBrand is read again for each test.
        return (getPhoneBrand().contains("huawei")
                || getPhoneBrand().contains("oce")
                || getPhoneBrand().contains("nova")
                || getPhoneBrand().contains("honor"))
    }

    // 判断渲染区域是否不在可视范围内
    private fun isOutOfScreen(width: Int, height: Int, outX: Int, outY: Int, outWidth: Int, outHeight: Int): Boolean {
        // True only when the rect lies fully outside the canvas, with touching an edge counting as
        // outside. On a 720-wide canvas, x = 720 is out, and x = -100 with width 100 is out
        // because its right edge is 0. x = -50 with width 100 still overlaps and is not out.
        return outX >= width || outY >= height || outX + outWidth <= 0 || outY + outHeight <= 0
    }

    init {
        TAG = javaClass.simpleName
    }


    /**
     * Builds the transcoding mix from the LiveTranscoding layout and starts it. updateUrl is the
     * URL being added or removed, and isAdd says which; a null updateUrl marks a plain layout
     * refresh whose result is not acted on.
     */
    private fun mixStream(
        outputStreamUrls: ArrayList<String>,
        updateUrl: String?,
        isAdd: Boolean
    ) {
        RtcLogger.getLogger().v(TAG,
            "mixStream :: outputStreamUrls = " + outputStreamUrls.toTypedArray()
                .contentToString() + ", updateUrl = " + updateUrl + ", isAdd = " + isAdd)
        // Task ID is this user's stream ID, the same ID stopMixStream builds, so every call
        // addresses the one mixer task of this user.
        val streamID = getStreamID(channelId, userId)
        val task = ZegoMixerTask(streamID)
        // transcoding must be non-null, or the !! uses below throw. updateMixStream checks this
        // itself; addMixStreamTarget relies on the check in addPublishStreamUrl.
        task.audioConfig.bitrate = transcoding!!.audioBitrate
        task.audioConfig.channel =
            ZegoAudioChannel.getZegoAudioChannel(transcoding!!.audioChannels)
        task.videoConfig.bitrate = transcoding!!.videoBitrate
        task.videoConfig.fps = transcoding!!.videoFramerate
        task.videoConfig.width = transcoding!!.width
        task.videoConfig.height = transcoding!!.height
        // A watermark is added only with a non-zero width and height. Its rect runs from (x, y) to
        // (x + width, y + height), e.g. x 10, y 20, width 100, height 50 gives Rect(10, 20, 110,
        // 70).
        if (transcoding!!.watermark != null && transcoding!!.watermark.width != 0 && transcoding!!.watermark.height != 0) {
            task.watermark = ZegoWatermark(
                transcoding!!.watermark.url,
                Rect(
                    transcoding!!.watermark.x,
                    transcoding!!.watermark.y,
                    transcoding!!.watermark.x + transcoding!!.watermark.width,
                    transcoding!!.watermark.y + transcoding!!.watermark.height
                )
            )
        }
        task.backgroundColor = convertRGB2RGBA(transcoding!!.backgroundColor)
        task.backgroundImageURL = transcoding!!.backgroundImage.url
        val users = transcoding!!.getUsers()
        // order the inputs by layer, then by uid
        val mixStreamSorter = { o1: TranscodingUser, o2: TranscodingUser ->
            if (o1.zOrder == o2.zOrder) o1.uid.compareTo(o2.uid) else o1.zOrder.compareTo(o2.zOrder)
        }
        // Lower zOrder comes first, and equal zOrder sorts by uid: (zOrder 1, uid 9), (0, 5), (1,
        // 3) becomes (0, 5), (1, 3), (1, 9).
        Collections.sort(users, mixStreamSorter)
        // Taken when the layout has no users but has a background image. This branch checks
        // neither publish nor playing state and leaves lastTranscodingUserList unchanged, so
        // repeated empty layouts reuse the same inputs.
        if (users.isEmpty() && !TextUtils.isEmpty(transcoding!!.backgroundImage.url)) {
            // keep the previous users as silent audio inputs
            for (user in lastTranscodingUserList) {
                val streamID = getStreamID(channelId, user.uid)
                val mixerInput = ZegoMixerInput(
                    streamID,
                    ZegoMixerInputContentType.AUDIO,
                    Rect()
                )
                mixerInput.volume = 0
                mixerInput.soundLevelID = user.uid
                task.inputList.add(mixerInput)
            }
        } else {
            // Only a non-empty layout, or an empty one without a background image, replaces the
            // fallback list.
            lastTranscodingUserList = users
            for (user in users) {
                var contentType = ZegoMixerInputContentType.VIDEO
                var rect: Rect
                val isUserSelf = user.uid == userId
                val streamID = getStreamID(channelId, user.uid)
                // The local user joins the mix only while publishing, and another user only once
                // their stream has been announced in some room; anyone else is skipped.
                if (isUserSelf && currentPublishState != ZegoPublisherState.PUBLISHING ||
                    !isUserSelf && !isContainPlayStream(streamID)
                ) {
                    continue
                }
                // A user narrower or shorter than 2 px, or placed fully off the canvas, still
                // contributes sound as an audio-only input with an empty rect. On a 720x1280
                // canvas, a user at x = 800 becomes audio-only.
                if (user.width <= 1 || user.height <= 1 ||
                    isOutOfScreen(
                        transcoding!!.width,
                        transcoding!!.height,
                        user.x,
                        user.y,
                        user.width,
                        user.height
                    )
                ) {
                    contentType = ZegoMixerInputContentType.AUDIO
                    rect = Rect()
                } else {
                    rect = Rect(
                        user.x,
                        user.y,
                        user.x + user.width,
                        user.y + user.height
                    )
                }
                val mixerInput = ZegoMixerInput(
                    streamID,
                    contentType,
                    rect
                )
                // The uid serves as sound-level ID, so level reports from the mix can be tied back
                // to users.
                mixerInput.soundLevelID = user.uid
                task.inputList.add(mixerInput)
            }
        }
        // With no inputs there is nothing to mix. The URL bookkeeping and observer calls happen at
        // once, as if the mixer had accepted, and no task is started.
        if (task.inputList.isEmpty() && !updateUrl.isNullOrEmpty()) {
            if (isAdd) {
                transcodingStreamUrls.add(updateUrl)
                IRtcEventHandler?.onTranscodingStatus(updateUrl, 0)
            } else {
                IRtcEventHandler?.onRtmpStreamingStarted(updateUrl)
                transcodingStreamUrls.remove(updateUrl)
            }
            return
        }
        // Every URL in the list becomes an output, so the list passed in is the full output set
        // for this call, not an addition.
        for (url in outputStreamUrls) {
            task.outputList.add(ZegoMixerOutput(url))
        }
        // A refresh with a null updateUrl ignores the result. Otherwise success updates
        // transcodingStreamUrls, a failed add reports 154, and a failed removal sends the same
        // observer call as success while leaving the URL listed.
        ZRtcEngine?.startMixerTask(task) { errorCode, extendedData ->
            if (updateUrl.isNullOrEmpty()) {
                return@startMixerTask
            }
            if (errorCode == 0) {
                if (isAdd) {
                    IRtcEventHandler?.onTranscodingStatus(updateUrl, 0)
                    transcodingStreamUrls.add(updateUrl)
                } else {
                    IRtcEventHandler?.onRtmpStreamingStarted(updateUrl)
                    transcodingStreamUrls.remove(updateUrl)
                }
            } else {
                if (isAdd) {
                    IRtcEventHandler?.onTranscodingStatus(updateUrl, 154)
                } else {
                    IRtcEventHandler?.onRtmpStreamingStarted(updateUrl)
                }
            }
        }
    }

    private fun normalConfig() {
        ZRtcEngine?.callExperimentalAPI("{\"method\": \"liveroom.audio.enable_audio_latency_in_android\",\"params\": {\"status\":0}}")
    }

    /**
     * Static settings applied before createEngine in init; the keys and values are engine-defined
     * strings passed through unchanged.
     */
    private fun preEngineConfig() {
        val config = ZegoEngineConfig()
        config.advancedConfig.put("notify_remote_device_init_status", "true")
        config.advancedConfig.put("notify_remote_device_unknown_status", "true")
        config.advancedConfig.put("prefer_play_ultra_source", "1")
        config.advancedConfig.put("ultra_low_latency", "true")
        config.advancedConfig.put("enforce_audio_loopback_in_sync", "true")
        config.advancedConfig.put("prep_high_pass_filter", "false")
        config.advancedConfig.put("bluetooth_capture_only_voip", "true")
        config.advancedConfig.put("auxiliary_delay_mode", "0")
        config.advancedConfig.put("ktv_adapt_device_delay", "true")
        config.advancedConfig.put("publish_quality_interval", "500")
        config.advancedConfig.put("play_quality_interval", "500")
        config.advancedConfig.put("enable_earphone_aec_adaptive", "true")
        ZegoExpressEngine.setEngineConfig(config)
    }

    /**
     * Destroys only initialized channels and then empties the map, so channel objects that were
     * never initialized are simply dropped.
     */
    private fun releaseRtcChannel() {
        ttLog(TAG, "releaseRtcChannel")
        for (channel in rtcChannels.values) {
            if (channel.isInitialized()) {
                channel.destroy()
            }
        }
        rtcChannels.clear()
    }

    /**
     * Removing the last transcoding URL stops the whole mixer task. Otherwise the task restarts
     * with the remaining URLs as outputs, and the removed URL leaves the list on success.
     */
    private fun removeMixStreamTarget(url: String) {
        val list = ArrayList(transcodingStreamUrls)
        list.remove(url)
        if (list.isEmpty()) {
            stopMixStream(url)
        } else {
            mixStream(list, url, false)
        }
    }

    /**
     * Only success is handled: the URL leaves sourceStreamUrls and the observer hears through
     * onRtmpStreamingStarted. On failure the URL stays listed and nothing is reported.
     */
    private fun removePublishTarget(url: String) {
        val streamID = getStreamID(channelId, userId)
        ZRtcEngine?.removePublishCdnUrl(streamID, url) { errorCode ->
            if (errorCode == 0) {
                IRtcEventHandler?.onRtmpStreamingStarted(url)
                sourceStreamUrls.remove(url)
            }
        }
    }

    /**
     * Per-room reset run by leaveChannel, destroy, and a disconnect with an error in the main
     * room. Roles, mPrefix, the mute and audio flags and the media players are left as they are.
     */
    private fun resetZegoParams() {
        ttLog(TAG, "resetZegoParams::channelId::$channelId")
        RtcLogger.getLogger().v(TAG, "resetZegoParams ::")
        // Must run before channelId and userId are cleared, because stopMixStream derives the task
        // ID from them.
        stopMixStream(null)
        currentPlayStreamMap.clear()
        channelCanvasHashMaps.clear()
        mIsEnableCapture.set(false)
        channelId = null
        userId = 0
        transcoding = null
        currentPlayerState = ZegoMediaPlayerState.NO_PLAY
        currentPlayerStateForGame = currentPlayerState
        currentPublishState = ZegoPublisherState.NO_PUBLISH
        currentPlayStream.clear()
        canvasHashMap.clear()
        sourceStreamUrls.clear()
        transcodingStreamUrls.clear()
        lastTranscodingUserList = ArrayList()
        // Drops the direct frame buffer, so the next pushVideoFrame allocates a fresh one.
        mCachedBuffer?.clear()
        mCachedBuffer = null
        //Zego引擎单例版本 退房间后 需要复原上一版延迟 这样防止其他房间加入 不需要设置延迟 导致出现播放问题
        if (audio_bitrate == 20) {
            // Audio config is reapplied only for 20 or 40; any other audio_bitrate leaves whatever
            // config was last applied, e.g. by setAudioProfile.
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

    /**
     * Re-runs the non-KTV publish path for the stored seat role. It is used when KTV mode is off,
     * when the KTV role is unknown, and after screen capture stops.
     */
    private fun resumePublishStreamByRole() {
        RtcLogger.getLogger().i(TAG, "resumePublishStreamByRole")
        ttLog(TAG, "resumePublishStreamByRole::channelId::$channelId")
        startOrStopPublishStreamByRole(currentRole)
    }

    /**
     * 设置连麦的设备模式，默认模式不能设置 只有当连麦的时候 才需要设置连麦模式 连麦模式才能运用引擎的延迟优化 同时注意 连麦和断开连麦时 必须连续设置2次才能生效
     *
     *
     * @param mode 0 为连麦模式 1为默认模式
     */
    private fun setAudioDeviceMode(mode: Int) {
        ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.of(mode))
        ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.of(mode))
    }

    private fun startAudioMixingCallback(
        adapter: ZRTCEngineAdapter,
        filePath: String,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        errorCode: Int
    ) {
        if (errorCode == 0) {
            val tag = adapter.TAG
        } else {
            adapter.ttLog(adapter.TAG,
                "startAudioMixing::loadResource failed::channelId::" + adapter.channelId
                        + ",filePath = " + filePath + ", loopback = " + loopback + ", " +
                        "replace = " + replace + ", cycle = " + cycle + ",errorcode=" + errorCode)
        }
    }


    /**
     * Replays every announced stream of every room after a seat role change. PRESENT and
     * MIC_SPEAKER get a 300 to 4000 ms jitter buffer range, other roles 600 to 4000 ms. Streams go
     * through startPlayingStream with no canvas, so its filters may stop some of them instead.
     */
    private fun startPlayingExistStreamsByRole(role: Int) {
        for ((key, streamIds) in currentPlayStreamMap) {
            val roomId = key ?: ""
            for (streamId in streamIds) {
                RtcLogger.getLogger().i(TAG, "startPlayingExistStreamsByRole::role=$role,roomId=$roomId,streamId=$streamId")
                if (role == SeatRole.PRESENT.value || role == SeatRole.MIC_SPEAKER.value) {
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamId, 300, 4000)
                } else {
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamId, 600, 4000)
                }
                startPlayingStream(streamId, null, roomId)
            }
        }
        ttLog(TAG, "startPlayingExistStreamsByRole::role:$role")
    }

    private fun startPlayingStream(streamID: String, canvas: ZegoCanvas?, roomID: String) {
        // Asks the router whether the stream's user is on the mic. The user is parsed from the
        // stream ID, so an unparsable ID asks about -1, and any answer that is not true counts as
        // off the mic.
        val inMicResult = Router.route("/check/member/in_mic")
            .addParameter("member_id", getUserIdByStreamId(streamID).toString())
            .call()
        val isInMic = (inMicResult as? Boolean) == true
        val micNotOpen = !isInMic
        ttLog(
            TAG,
            "startPlayingStream::channelId::$channelId,streamID = $streamID, roomID = $roomID" +
                ",enableL3=$enableL3,enableL3All=$enableL3All,micNotOpen=$micNotOpen"
        )
        // Screen-share video and audio streams are not pulled here; the mixed CDN stream used by
        // bindCdnVideo and startPlayCdn has a different ID that passes this check.
        if (streamID.endsWith("_screen_share_video") || streamID.endsWith("_screen_share_audio")) {
            return
        }
        if (!channelId.isNullOrEmpty()) {
            //只拉本频道且已上麦用户的流，其余的停止拉流
            if (!streamID.contains(channelId ?: "") || (streamID.contains(channelId ?: "") && micNotOpen)) {
                // Reached when the channel ID is not a substring of the stream ID, or when the
                // user is off the mic. The test is a plain contains, and the stream is stopped,
                // not just skipped, so a stream already playing ends here.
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
        // With L3 on, the custom config names L3 for the before-publish and after-publish phases,
        // and for the publishing phase L3 only if enableL3All, otherwise RTC. With L3 off the
        // stream uses RTC only.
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
        // Reports this config to analytics only on the first pull in the process.
        trackPullConfigOnce(roomID, streamID, config)
        RtcLogger.getLogger().v(
            TAG,
            "startPlayingStream :: streamId = $streamID, roomId = $roomID, canvas = $canvas" +
                ",enableL3:$enableL3,enableL3All:$enableL3All"
        )
        // canvas is null for audio-only pulls; setupRemoteVideo calls back in with a canvas when a
        // view is registered later.
        ZRtcEngine?.startPlayingStream(streamID, canvas, config)
    }

    /**
     * Used for newly announced streams outside KTV mode. The buffer range is chosen by seat role
     * and set before the stream starts.
     */
    private fun startPlayingStreamByRole(role: Int, streamID: String, canvas: ZegoCanvas?, roomID: String) {
        if (role == SeatRole.PRESENT.value || role == SeatRole.MIC_SPEAKER.value) {
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
        } else {
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 600, 4000)
        }
        startPlayingStream(streamID, canvas, roomID)
        ttLog(TAG, "startPlayingStreamByRole::role:$role,streamID:$streamID,roomID:$roomID")
    }

    /**
     * Mixes the AUX screen-share video, fitted into the full canvas, with this user's MAIN
     * screen-share audio stream, which gets a 1x1 rect, into one output pushed to cdnUrl. Each
     * call builds a new task under the same task ID and overwrites mShareScreenMixerTask; this is
     * how an AUX size change re-lays the mix for the new orientation.
     */
    private fun startShareScreenMixTask(streamId: String, cdnUrl: String, isPortrait: Boolean) {
        mShareScreenMixerTask = ZegoMixerTask(getMixTaskId(channelId))
        val inputList = ArrayList<ZegoMixerInput>()
        val outputList = ArrayList<ZegoMixerOutput>()
        mShareScreenMixerTask?.setVideoConfig(getShareScreenVideoConfig(isPortrait))
        val rect = Rect(0, 0, if (isPortrait) 720 else 1280, if (!isPortrait) 720 else 1280)
        val input = ZegoMixerInput(streamId, ZegoMixerInputContentType.VIDEO, rect)
        input.renderMode = ZegoMixRenderMode.FIT
        inputList.add(input)
        inputList.add(
            ZegoMixerInput(
                getStreamID(channelId, userId) + "_screen_share_audio",
                ZegoMixerInputContentType.AUDIO,
                Rect(0, 0, 1, 1)
            )
        )
        // The output's own ID is left empty; the CDN target set on the next line is where the mix
        // goes.
        val output = ZegoMixerOutput("")
        output.target = cdnUrl
        outputList.add(output)
        val task = mShareScreenMixerTask
        task?.inputList = inputList
        task?.outputList = outputList
        if (task != null) {
            // The result is only logged. A failure still leaves mShareScreenMixerTask set, so
            // stopScreenCapture issues a stop for it.
            ZRtcEngine?.startMixerTask(task) { errorCode, extendedData ->
                RtcLogger.getLogger().e(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode jsonObject = $extendedData")
                ttLog(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode")
            }
        }
    }

    /**
     * Stopping needs only the task ID, this user's stream ID. A non-empty deleteUrl leaves
     * transcodingStreamUrls and is reported once the stop succeeds; resetZegoParams passes null to
     * stop without bookkeeping.
     */
    private fun stopMixStream(deleteUrl: String?) {
        val task = ZegoMixerTask(getStreamID(channelId, userId))
        ZRtcEngine?.stopMixerTask(task) { errorCode ->
            if (errorCode == 0 && !deleteUrl.isNullOrEmpty()) {
                IRtcEventHandler?.onRtmpStreamingStarted(deleteUrl)
                transcodingStreamUrls.remove(deleteUrl)
            }
        }
    }

    private fun trackPullConfigOnce(roomID: String, streamID: String, config: ZegoPlayerConfig) {
        // compareAndSet lets exactly one caller through across threads; every later call returns
        // at once.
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

    /**
     * Goes to the remote log service when one is registered and is dropped otherwise.
     */
    private fun ttLog(tag: String, msg: String) {
        ServiceLocator.getService(RemoteLogService::class.java)?.i(tag, msg)
    }

    /**
     * Refreshes with the current URLs and no update URL, so the mixer's answer is not acted on.
     */
    private fun updateMixStream() {
        if (transcoding == null) return
        mixStream(ArrayList(transcodingStreamUrls), null, true)
    }

    /**
     * Called when publishing starts and after room stream changes, so the layout follows who is
     * actually streaming; it does nothing until a transcoding URL exists.
     */
    private fun updateMixStreamIfNeed() {
        if (transcodingStreamUrls.isEmpty()) {
            return
        }
        updateMixStream()
    }

    /**
     * Audio-only mix of this user's MV stream plus every stream recorded in mUserStreamIDMap, at
     * 128 kbps stereo with a 200 ms minimum play buffer, sound levels on and TRY alignment. The
     * output goes under getMixStreamID(), and the start result is ignored.
     */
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
        // Audio inputs take no area, so one empty rect serves them all.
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

    /**
     * Per-room state and secondary channels are cleared while the engine still exists, then the
     * players are destroyed through the engine, and only then is the engine destroyed and the
     * field nulled, so later calls do nothing. The observer is dropped too, so no events reach it
     * afterwards.
     */
    override fun destroy() {
        RtcLogger.getLogger().v(TAG, "destroy ::")
        ttLog(TAG, "destroy")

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
        // Returns -1, like the other methods here that call no engine function.
        return -1
    }

    /**
     * Maps the 0 to 100 value to the engine scale first, e.g. 50 becomes 79. This sets the local
     * play volume only; adjustAudioMixingPublishVolume sets the published one.
     */
    fun adjustAudioMixingPlayoutVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer?.setPlayVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * Sets the player's single volume instead of play and publish separately; the !! requires the
     * player to have been created.
     */
    override fun adjustAudioMixingVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.setVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    fun adjustAudioMixingPublishVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.setPublishVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * Applies one mapped volume to all remote streams at once.
     */
    fun adjustPlaybackSignalVolume(volume: Int): Int {
        ZRtcEngine?.setAllPlayStreamVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * Mapped capture volume: 100 stays 100, 50 becomes 79, 0 gives 0.
     */
    override fun adjustRecordingSignalVolume(volume: Int): Int {
        ZRtcEngine?.setCaptureVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * Returns 0 before the engine answers; the outcome arrives later through onTranscodingStatus.
     * A URL already known in either list also returns 0, without any action.
     */
    override fun addPublishStreamUrl(url: String?, transcodingEnabled: Boolean): Int {
        RtcLogger.getLogger().v(TAG, "addPublishStreamUrl :: url = $url, transcodingEnabled = $transcodingEnabled")
        // Needs a joined channel and a URL; a transcoded relay also needs setLiveTranscoding to
        // have been called.
        if (channelId.isNullOrEmpty() || url.isNullOrEmpty()) return -1
        if (transcodingEnabled && transcoding == null) return -1

        if (!sourceStreamUrls.contains(url) && !transcodingStreamUrls.contains(url)) {
            if (transcodingEnabled)
                addMixStreamTarget(url)
            else
                addPublishTarget(url)
        }
        return 0
    }

    fun addVideoWatermark(watermark: AgoraImage?): Int {
        val x = watermark!!.x
        val y = watermark.y
        if (watermark.url.startsWith("/assets/")) {
            watermark.url = watermark.url.replace("/assets/", "asset://")
        }
        // From here the local name shadows the parameter; the rect uses the x and y read before.
        val watermark = ZegoWatermark(watermark.url, Rect(x, y, x + watermark.width, y + watermark.height))
        ZRtcEngine?.setPublishWatermark(watermark, false)
        return 0
    }

    /**
     * Plays the screen-share mix from the CDN under the ID from getPullCdnStreamId, fitted to the
     * view. It calls the engine directly, so the mic and channel filters of startPlayingStream do
     * not apply.
     */
    override fun bindCdnVideo(cdnUrl: String?, remote: VideoCanvas): Int {
        RtcLogger.getLogger().e(TAG, "bindCdnVideo::cdnUrl = $cdnUrl")
        if (TextUtils.isEmpty(cdnUrl)) {
            RtcLogger.getLogger().e(TAG, "bindCdnVideo :: cndUrl is empty")
            return -1
        }
        if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(remote.channelId)) {
            RtcLogger.getLogger().e(TAG, "bindCdnVideo :: room not logined")
            return -1
        }
        // Fills the caller's VideoCanvas with the current channel when it names none.
        if (TextUtils.isEmpty(remote.channelId)) {
            remote.channelId = channelId
        }
        val canvas = ZegoCanvas(remote.view)
        canvas.viewMode = viewModeTrans(2)
        val cdnConfig = ZegoCDNConfig()
        cdnConfig.url = cdnUrl
        val playerConfig = ZegoPlayerConfig()
        playerConfig.roomID = remote.channelId
        playerConfig.cdnConfig = cdnConfig
        // Hardware decoding is switched on for API level 29 and up before the pull starts.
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
        // No data stream is created and every caller gets 100; sendStreamMessage ignores the ID
        // and sends the bytes as SEI, which the receiving side reads in onPlayerRecvSEI.
        return 100
    }

    fun createRtcChannel(channel: String?): RtcChannel? {
        ttLog(TAG, "createRtcChannel")
        if (channel.isNullOrEmpty()) {
            return null
        }
        // Reuses an initialized channel of that name; a missing or uninitialized one is replaced
        // by a new object bound to the current engine.
        if (rtcChannels[channel] == null || !rtcChannels[channel]!!.isInitialized()) {
            rtcChannels[channel] = ZRtcChannel(this.ZRtcEngine, channel)
        }
        return rtcChannels[channel]
    }



    /**
     * Inner class, so it reads and writes the adapter's fields directly. It is also the seek
     * callback given to seekTo, and onSeekToTimeCallback ignores the result.
     */
    inner class ZRTCEventHandler : IZegoEventHandler(), IZegoMediaPlayerSeekToCallback {


        override fun onSeekToTimeCallback(errorCode: Int) {
        }

        /**
         * Room ID to whether the last CONNECTING state came with an error, that is, a reconnect.
         * CONNECTED uses it to report a rejoin instead of a first join, and DISCONNECTED drops the
         * entry.
         */
        private val isRoomReconnectingMap: MutableMap<String, Boolean> = HashMap()

        override fun onCapturedSoundLevelInfoUpdate(soundLevelInfo: ZegoSoundLevelInfo) {
            // Keyed by this user's stream ID, so returnSpeakers resolves it to this user and
            // reports the local level as uid 0.
            val map = HashMap<String, ZegoSoundLevelInfo>().apply {
                put(getStreamID(channelId, userId), soundLevelInfo)
            }
            IRtcEventHandler?.onAudioVolumeIndication(returnSpeakers(map), -1)
        }

        override fun onDebugError(errorCode: Int, funcName: String, info: String) {
            RtcLogger.getLogger().e(TAG, "IZegoEventHandler :: onDebugError : errorCode = $errorCode, funcName = $funcName, info = $info")
            ttLog(TAG, "onDebugError::errorCode::$errorCode,funcName::$funcName,info = $info")
        }

        override fun onIMRecvBroadcastMessage(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {
            IRtcEventHandler?.onBroadcastMessageReceived(roomID, messageList)
        }

        override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
            IRtcEventHandler?.onIMMessageReceived(roomID, fromUser, command)
        }

        /**
         * 网络质量回调
         */
        override fun onNetworkQuality(userID: String?, upstreamQuality: ZegoStreamQualityLevel, downstreamQuality: ZegoStreamQualityLevel) {
            // A null or non-numeric user ID maps to 0, e.g. "abc" gives 0.
            val uid = if (userID == null) {
                0
            } else {
                userID.toIntOrNull() ?: 0
            }
            val upQuality = getDaltaviaStreamQuality(upstreamQuality.value())
            val downQuality = getDaltaviaStreamQuality(downstreamQuality.value())
            RtcLogger.getLogger().v(TAG, "IZegoEventHandler :: onNetworkQuality :: uid = $uid, up = $upQuality, down = $downQuality")
            IRtcEventHandler?.onLastmileNetworkQuality(uid, upQuality, downQuality)
        }

        override fun onPlayerStreamEvent(eventID: ZegoStreamEvent?, streamID: String?, extraInfo: String?) {
            super.onPlayerStreamEvent(eventID, streamID, extraInfo)
            // The extra info is parsed as JSON. The event is reported only when its resource type
            // differs from the last one seen on any stream; since that starts null, a first event
            // without a resource type is not reported.
            val playStreamExtraInfo = JsonUtils.fromJson(extraInfo, ZegoPlayerStreamExtraInfo::class.java)
            if(lastPlayResourceType != playStreamExtraInfo?.resourceType) {
                // 变化的时候才上报
                apmTrack("/core/rtc/player_stream_event") {
                    it["extra_info"] = extraInfo ?: ""
                }
                lastPlayResourceType = playStreamExtraInfo?.resourceType
            }
            LogFacade.e(TAG,"onPlayerStreamEvent::channelId::$channelId,eventID::$eventID,streamID::$streamID,extraInfo::$extraInfo")
        }
        /**
         * 拉流质量更新回调
         */
        override fun onPlayerQualityUpdate(streamID: String, quality: ZegoPlayStreamQuality) {
            RtcLogger.getLogger().v(TAG, "onPlayerQualityUpdate :: streamID = $streamID, quality-level = ${quality.level}, KBPS = ${quality.videoKBPS}")
            // Loss rate is scaled to a percent and truncated, e.g. 0.057 gives 5. The uid is
            // parsed from the stream ID and is -1 when that fails.
            IRtcEventHandler?.onNetworkQuality(
                getUserIdByStreamId(streamID),
                getDaltaviaStreamQuality(quality.level.value()),
                quality.peerToPeerDelay.toShort(),
                (quality.peerToPeerPacketLostRate * 100).toInt().toShort()
            )
        }

        override fun onPlayerRecvSEI(streamID: String, data: ByteArray) {
            RtcLogger.getLogger().i(TAG, "onPlayerRecvSEI::streamID=$streamID")
            // SEI bytes are passed on with the sender's uid and the stream ID, the counterpart of
            // sendStreamMessage.
            IRtcEventHandler?.onStreamMessage(getUserIdByStreamId(streamID), streamID, data)
        }

        override fun onPlayerRenderVideoFirstFrame(streamID: String) {
            val uid = getUserIdByStreamId(streamID)
            RtcLogger.getLogger().v(TAG, "IZegoEventHandler :: onPlayerRenderVideoFirstFrame : streamID = $streamID, userId = $uid")
            // The engine gives no size here, so -1 by -1 is passed with the first rendered remote
            // frame.
            IRtcEventHandler?.onRemoteVideoSizeChanged(uid, -1, -1, 0)
        }

        /**
         * 流状态更新回调
         */
        override fun onPlayerStateUpdate(streamID: String?, state: ZegoPlayerState?, errorCode: Int, extendedData: JSONObject?) {
            // Only error states are logged; no player state is forwarded to the observer.
            if(errorCode > 0){
                RtcLogger.getLogger().e(TAG, "IZegoEventHandler :: onPlayerStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedData = $extendedData")
                ttLog(TAG,"onPlayerStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId,errorCode = $errorCode, extendedData = $extendedData")
            }
        }

        override fun onPlayerVideoSizeChanged(streamID: String?, width: Int, height: Int) {
            super.onPlayerVideoSizeChanged(streamID, width, height)
            RtcLogger.getLogger().e(TAG, "IZegoEventHandler :: onPlayerVideoSizeChanged : streamId:$streamID width = $width, height = $height")
        }

        override fun onPublisherCapturedVideoFirstFrame(channel: ZegoPublishChannel) {
            RtcLogger.getLogger().v(TAG, "IZegoEventHandler :: onPublisherCapturedVideoFirstFrame : channel = ${channel.value()}/${channel.name}")
            // Size is not known at this point, so -1 by -1 is passed.
            IRtcEventHandler?.onFirstLocalVideoFrame(-1, -1, 0)
        }

        override fun onPublisherRelayCDNStateUpdate(streamID: String?, infoList: ArrayList<ZegoStreamRelayCDNInfo>?) {
            super.onPublisherRelayCDNStateUpdate(streamID, infoList)
            // Only the first CDN entry's state and reason are logged.
            val state = infoList?.firstOrNull()?.state
            val reason = infoList?.firstOrNull()?.updateReason
            RtcLogger.getLogger().e(TAG, "IZegoEventHandler :: onPublisherRelayCDNStateUpdate : streamID = $streamID, state = $state, reason = $reason")
        }

        /**
         * 推流状态更新回调
         */
        override fun onPublisherStateUpdate(streamID: String, state: ZegoPublisherState, errorCode: Int, extendedData: JSONObject) {
            RtcLogger.getLogger().v(TAG, "IZegoEventHandler :: onPublisherStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedDat = $extendedData")
            ttLog(TAG, "IZegoEventHandler :: onPublisherStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedDat = $extendedData")
            // Stored for whichever stream reports, MAIN or AUX, so the last report wins. Reaching
            // PUBLISHING refreshes the mix so this user's own input can join it.
            currentPublishState = state
            if (state == ZegoPublisherState.PUBLISHING) {
                updateMixStreamIfNeed()
            }
            // Screen-share video falling back to NO_PUBLISH is reported to the observer as RTC
            // error 101.
            if ((streamID.endsWith("_screen_share_video")) and (state == ZegoPublisherState.NO_PUBLISH)) {
                IRtcEventHandler?.onRtcError(101)
            }
        }

        /**
         * 远端摄像头状态变更回调
         */
        private fun doRemoteCameraStateUpdate(streamID: String, userId: Int, state: ZegoRemoteDeviceState?) {
            // 通知 IRtcEventHandler
            if (null == IRtcEventHandler) {
                return
            }
            ttLog(TAG, "doRemoteCameraStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId")

            // Passes the raw state value, or -1 for null, as the video state with reason 0.
            IRtcEventHandler?.onRemoteVideoStateChanged(userId, state?.value() ?: -1, 0, 0)
        }

        /**
         * 远端麦克风状态变更回调
         */
        private fun doRemoteMicStateUpdate(streamID: String, userId: Int, state: ZegoRemoteDeviceState?) {
            // 通知 IRtcEventHandler
            if (null == IRtcEventHandler) {
                return
            }
            ttLog(TAG, "doRemoteMicStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId")

            // Mic states are reported through onRemoteVideoStats. OPEN sends (0, 0, 0), the
            // failure states put 4 in the second field, and the off states put 5 in the third; any
            // other state sends nothing.
            when (state) {
                ZegoRemoteDeviceState.OPEN -> {
                    IRtcEventHandler?.onRemoteVideoStats(userId, 0, 0, 0)
                }
                ZegoRemoteDeviceState.GENERIC_ERROR, ZegoRemoteDeviceState.NO_AUTHORIZATION, ZegoRemoteDeviceState.ZERO_FPS,
                ZegoRemoteDeviceState.IN_USE_BY_OTHER, ZegoRemoteDeviceState.UNPLUGGED -> {
                    IRtcEventHandler?.onRemoteVideoStats(userId, 4, 0, 0)
                }
                ZegoRemoteDeviceState.REBOOT_REQUIRED, ZegoRemoteDeviceState.SYSTEM_MEDIA_SERVICES_LOST, ZegoRemoteDeviceState.DISABLE,
                ZegoRemoteDeviceState.MUTE, ZegoRemoteDeviceState.INTERRUPTION, ZegoRemoteDeviceState.IN_BACKGROUND -> {
                    IRtcEventHandler?.onRemoteVideoStats(userId, 0, 5, 0)
                }
                else -> {
                    /*  nothing  */
                }
            }
        }

        // Zego quality levels 0..4 map to 1..5, anything else to 0
        private fun getDaltaviaStreamQuality(qualityLevel: Int): Int {
            return when (qualityLevel) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        private fun getRtcChannelWithCheck(channelID: String): ZRtcChannel? {
            var rtcChannel = rtcChannels[channelID]
            RtcLogger.getLogger().v(TAG, "getRtcChannelWithCheck :: rtcChannels $rtcChannels")
            // A missing or uninitialized channel is removed from rtcChannels as a side effect, and
            // callers treat the null result as the main room.
            if (rtcChannel != null && rtcChannel.isInitialized()) {
                return rtcChannel
            } else {
                rtcChannels.remove(channelID)
            }
            return null
        }

        private fun returnSpeakers(soundLevelInfos: HashMap<String, ZegoSoundLevelInfo>): Array<IRtcEngineEventHandler.AudioVolumeInfo> {
            val speakers = mutableListOf<IRtcEngineEventHandler.AudioVolumeInfo>()
            for (channelKey in soundLevelInfos.keys) {
                //streamId
                val soundLevelInfo = soundLevelInfos[channelKey]!!

                // Sound level 0 to 100 is scaled by 2.55 to 0 to 255, e.g. 40 gives 102. The uid
                // is parsed from the stream ID key; this user shows as 0 and unparsable IDs as -1.
                val speaker = IRtcEngineEventHandler.AudioVolumeInfo()
                //uid
                speaker.uid = getUserIdByStreamId(channelKey)
                if (speaker.uid == userId) {
                    speaker.uid = 0
                }
                //volume Linear volume value
                speaker.volume = (soundLevelInfo.soundLevel * 2.55).toInt()
                //vad Voice detection status
                speaker.vad = soundLevelInfo.vad
                speakers.add(speaker)
            }
            return speakers.toTypedArray()
        }

        override fun onPublisherVideoSizeChanged(width: Int, height: Int, channel: ZegoPublishChannel?) {
            super.onPublisherVideoSizeChanged(width, height, channel)
            RtcLogger.getLogger().error(
                TAG,
                "IZegoEventHandler :: onPublisherVideoSizeChanged : width = $width, height = $height, channel = $channel"
            )
            // Only an AUX size change rebuilds the screen-share mix. width <= height picks
            // portrait, so a square frame counts as portrait.
            if (channel == ZegoPublishChannel.AUX) {
                startShareScreenMixTask(
                    "${getStreamID(channelId, userId)}_screen_share_video",
                    mShareScreenCdnUrl.orEmpty(),
                    width <= height,
                )
            }
        }

        override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
            RtcLogger.getLogger()
                .verbose(TAG, "onRemoteCameraStateUpdate :: streamID = $streamID, state = $state")
            ttLog(TAG, "onRemoteCameraStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state.value()}")

            // The room and user come from the stream ID. A secondary channel for that room gets
            // the event, and the main observer gets it only under the CydaNix prefix, whatever the
            // room.
            val channelID = getChannelIdByStreamId(streamID)
            val userId = getUserIdByStreamId(streamID)
            getRtcChannelWithCheck(channelID)?.doRemoteCameraStateUpdate(streamID, userId, state)
            if (mPrefix == CydaNix) {
                doRemoteCameraStateUpdate(streamID, userId, state)
            }
        }

        override fun onRemoteMicStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
            super.onRemoteMicStateUpdate(streamID, state)
            RtcLogger.getLogger()
                .verbose(TAG, "onRemoteMicStateUpdate :: streamID = $streamID, state = $state")
            ttLog(TAG, "onRemoteMicStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state.value()}")

            // Same routing as the camera state update above.
            val channelID = getChannelIdByStreamId(streamID)
            val userId = getUserIdByStreamId(streamID)
            getRtcChannelWithCheck(channelID)?.doRemoteMicStateUpdate(streamID, userId, state)
            if (mPrefix == CydaNix) {
                doRemoteMicStateUpdate(streamID, userId, state)
            }
        }


        /**
         * Reports remote sound levels to the observer as speaker volumes.
         */
        override fun onRemoteSoundLevelInfoUpdate(soundLevelInfos: HashMap<String, ZegoSoundLevelInfo>) {
            IRtcEventHandler?.onAudioVolumeIndication(returnSpeakers(soundLevelInfos), -1)
        }

        /*
            * Room connection state: tracks reconnects and dispatches the
            * join, rejoin, leave and token callbacks for the room.
        */
        override fun onRoomStateUpdate(
            roomID: String,
            state: ZegoRoomState,
            errorCode: Int,
            extendedData: JSONObject,
        ) {
            RtcLogger.getLogger().verbose(
                TAG,
                "IZegoEventHandler :: onRoomStateUpdate : roomId = $roomID, state = $state, errorCode = $errorCode, extendedDate = $extendedData"
            )
            // Null means the main room, or a secondary room whose channel object is gone; the
            // branches below then report to the main observer.
            val zRtcChannel = getRtcChannelWithCheck(roomID)
            ttLog(
                TAG,
                "onRoomStateUpdate::roomID::$roomID,state = ${state.value()},errorCode = $errorCode,zRtcChannel.isNull:${zRtcChannel == null}"
            )
            when (state) {
                // Error code 0 is a normal logout and becomes a leave callback; any other code is
                // an unexpected disconnect.
                ZegoRoomState.DISCONNECTED -> {
                    if (errorCode == 0) {// success
                        if (zRtcChannel == null) {
                            IRtcEventHandler?.onLeaveChannel(null)
                        } else {
                            zRtcChannel.doLeaveChannelCallback(null)
                        }

                    } else {
                        // For the main room the whole per-room state is reset before any token
                        // request is sent.
                        if (zRtcChannel == null) {
                            resetZegoParams()
                        } else {
                            zRtcChannel.doDisconnected()
                        }
                        // request a new token
                        if (errorCode == 1002033) {
                            // The main observer learns of the expired token through
                            // onNetworkTypeChanged, the same call onRoomTokenWillExpire makes.
                            if (zRtcChannel == null) {
                                IRtcEventHandler?.onNetworkTypeChanged()
                            } else {
                                zRtcChannel.doRequestTokenCallback()
                            }
                        }
                    }
                    // Runs for either outcome, so a room that comes back starts with no reconnect
                    // flag, canvases or stream list.
                    isRoomReconnectingMap.remove(roomID)
                    channelCanvasHashMaps.remove(roomID)
                    currentPlayStreamMap.remove(roomID)
                }

                ZegoRoomState.CONNECTING -> {
                    // A CONNECTING state with an error marks a reconnect attempt; one without an
                    // error marks a first connect.
                    if (errorCode != 0) {
                        isRoomReconnectingMap[roomID] = true
                    } else {
                        isRoomReconnectingMap[roomID] = false
                    }
                }

                ZegoRoomState.CONNECTED -> {
                    // Only a flagged reconnect yields a rejoin callback; a missing flag counts as
                    // a first join. The main observer gets the adapter's userId with elapsed time
                    // 0.
                    if (isRoomReconnectingMap[roomID] == true) {
                        isRoomReconnectingMap[roomID] = false
                        if (zRtcChannel == null) {
                            IRtcEventHandler?.onRejoinChannelSuccess(roomID, userId, 0)
                        } else {
                            zRtcChannel.doRejoinChannelSuccessCallback()
                        }

                    } else {
                        if (zRtcChannel == null) {
                            IRtcEventHandler?.onJoinChannelSuccess(roomID, userId, 0)
                        } else {
                            zRtcChannel.doJoinChannelSuccessCallback()
                        }
                    }
                }

                else -> {}
            }
        }

        override fun onRoomStreamUpdate(
            roomID: String,
            updateType: ZegoUpdateType,
            streamList: ArrayList<ZegoStream>,
            extendedData: JSONObject,
        ) {
            RtcLogger.getLogger().verbose(
                TAG,
                "IZegoEventHandler :: onRoomStreamUpdate : roomID = $roomID, updateType = $updateType, streamList = ${
                    streamList.joinToString { it.streamID }
                }, extendedData = $extendedData"
            )
            ttLog(
                TAG,
                "onRoomStreamUpdate::channelId::$channelId,roomID::$roomID,updateType = ${updateType.value()},streamList.size = ${streamList.size}"
            )
            // Each added stream is recorded under its room and started or stopped by KTV role or
            // seat role. It is announced as a user join when the room is the main channel and
            // mapped from user ID to stream ID for updateMvMixStream.
            if (updateType == ZegoUpdateType.ADD) {
                streamList.forEach {
                    val userId = getUserIdByStreamId(it.streamID)
                    getRtcChannelWithCheck(roomID)?.doStreamAdd(it.streamID, userId)
                    // Creates the room's list on first use; the contains check keeps a repeated
                    // ADD from recording the stream twice.
                    var streamsIDs = currentPlayStreamMap[roomID]
                    if (streamsIDs == null) {
                        streamsIDs = arrayListOf()
                        currentPlayStreamMap[roomID] = streamsIDs
                    }
                    if (!streamsIDs.contains(it.streamID)) {
                        streamsIDs.add(it.streamID)
                    }
                    val userIdCanvasMap = channelCanvasHashMaps[roomID]

                    // KTV routing needs both KTV mode and a known KTV role; with the unknown role
                    // the stream takes the seat-role path.
                    if (isKtvMode && currentKtvRole != MicRole.UNKNOWN.value) {
                        startOrStopPlayingStreamByKtvRole(
                            currentKtvRole, it.streamID,
                            userIdCanvasMap?.get(getUserIdByStreamId(it.streamID)), roomID
                        )
                    } else {
                        startPlayingStreamByRole(
                            currentRole, it.streamID,
                            userIdCanvasMap?.get(getUserIdByStreamId(it.streamID)), roomID
                        )
                    }
                    if (!TextUtils.isEmpty(roomID) && roomID == channelId) {
                        IRtcEventHandler?.onUserJoined(userId, 0)
                    }
                    // Keyed by the engine's user ID text, so a user with several streams keeps
                    // only the last one added.
                    mUserStreamIDMap[it.user.userID.toString()] = it.streamID
                }
            } else {
                streamList.forEach {
                    val userId = getUserIdByStreamId(it.streamID)
                    getRtcChannelWithCheck(roomID)?.doStreamDelete(it.streamID, userId)
                    // The stream is forgotten and stopped before the user is reported offline;
                    // mUserStreamIDMap drops the user even if another of their streams remains.
                    currentPlayStreamMap[roomID]?.remove(it.streamID)
                    ZRtcEngine?.stopPlayingStream(it.streamID)
                    if (!TextUtils.isEmpty(roomID) && roomID == channelId) {
                        IRtcEventHandler?.onUserOffline(userId, 0)
                    }
                    mUserStreamIDMap.remove(it.user.userID.toString())
                }
            }
            // Runs for both adds and deletes, and does nothing until a transcoding URL exists.
            updateMixStreamIfNeed()
        }

        override fun onRoomTokenWillExpire(roomID: String?, remainTimeInSecond: Int) {
            super.onRoomTokenWillExpire(roomID, remainTimeInSecond)
            // The remaining time is not passed on; renewToken is the method that hands a new token
            // back to the engine.
            IRtcEventHandler?.onNetworkTypeChanged()
        }

        override fun onScreenCaptureExceptionOccurred(exceptionType: ZegoScreenCaptureExceptionType?) {
            super.onScreenCaptureExceptionOccurred(exceptionType)
            RtcLogger.getLogger().verbose(TAG,
                "IZegoEventHandler :: onScreenCaptureExceptionOccurred : exceptionType ${exceptionType?.value()}")
            ttLog(TAG, "onScreenCaptureExceptionOccurred :: exceptionType = ${exceptionType?.value()}")
            // The exception value is passed through as the error code, or -1 when null.
            IRtcEventHandler?.onRtcError(exceptionType?.value() ?: -1)
        }
    }

    fun enableAudioQualityIndication(enabled: Boolean): Int {
        return -1
    }

    private val TAG_KTV = "RTCEngine_SUB"


    /**
     * Runs on every login result, success or not, before the caller's callback, and switches on
     * beauty effects and echo cancellation.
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
        // True only when the engine's current route is the speaker; any other route, or no engine,
        // gives false.
        return ZRtcEngine?.audioRouteType == ZegoAudioRoute.SPEAKER
    }

    override fun destroyRtcChannel(rtcChannel: RtcChannel?) {
        ttLog(TAG, "destroyRtcChannel")
        // The cast and !! throw for null or for a channel type not created here. The rtcChannels
        // entry stays until a lookup finds it uninitialized.
        val channel = rtcChannel as ZRtcChannel?
        channel!!.destroy()
    }

    override fun disableAudio(): Int {
        ttLog(TAG, "disableAudio")
        RtcLogger.logger.v(TAG, "disableAudio ::")
        enableAudio = false
        // Only playback is muted, and capture is untouched. The flag makes later enableLocalAudio
        // and muteAllRemoteAudioStreams calls store their values without applying them.
        ZRtcEngine?.muteAllPlayStreamAudio(true)
        apmTrack("/core/rtc/disable_audio")
        return 0
    }

    override fun disableVideo(): Int {
        RtcLogger.logger.v(TAG, "disableVideo :: enableCamera = false")
        ZRtcEngine?.enableCamera(false)
        return 0
    }

    fun enableDualStreamMode(enable: Boolean): Int {
        return -1
    }

    fun enableInEarMonitoring(enabled: Boolean): Int {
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
        // Capture state is only logged here. Playback is unmuted unless the caller had muted all
        // remote audio.
        if (enableAudioCaptureDevice) {
            RtcLogger.logger.v(TAG, "enableAudio ::")
        } else {
            RtcLogger.logger.w(TAG, "enableAudio :: audio is disabled")
        }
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
            // interval is in milliseconds, and report_vad turns voice detection on; smooth is not
            // used. Levels arrive through the sound level callbacks of the event handler.
            config.millisecond = interval
            config.enableVAD = report_vad
            ZRtcEngine!!.startSoundLevelMonitor(config)
        }
        return 0
    }

    override fun enableCustomVideoCapture(enable: Boolean) {
        RtcLogger.logger.v(TAG, "enableCustomVideoCapture :: enable = $enable")
        // Raw frames on MAIN. The handler set here takes the place of any earlier capture handler,
        // such as the texture one from setVideoSource, and only toggles the flag that
        // pushVideoFrame checks.
        val config = ZegoCustomVideoCaptureConfig()
        config.bufferType = ZegoVideoBufferType.RAW_DATA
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

    fun enableLocalAudio(enabled: Boolean): Int {
        ttLog(TAG, "enableLocalAudio::enabled:$enabled,enableAudio:$enableAudio")
        // The flag is stored before the check so enableAudio sees the latest request; while audio
        // is disabled the device is left as it is.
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

    fun enableSoundPositionIndication(enabled: Boolean): Int {
        //空间音效
        return -1
    }

    override fun enableVideo(): Int {
        RtcLogger.logger.v(TAG, "enableVideo :: enableCamera = true")
        ZRtcEngine?.enableCamera(true)
        return 0
    }

    fun enableWebSdkInteroperability(enabled: Boolean): Int {
        return -1
    }

    fun getConnectionState(): Int {
        return -1
    }

    fun getAudioEffectManager(): IAudioEffectManager? {
        return null
    }

    override fun getAudioMixingCurrentPosition(): Int {
        creatZegoMediaPlayer()
        // Reads the player's progress as an Int; the !! requires the player to exist.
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

    fun getAudioMixingPublishVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.publishVolume
    }

    fun getCallId(): String {
        return ""
    }

    fun getCameraMaxZoomFactor(): Float {
        return ZRtcEngine?.cameraMaxZoomFactor ?: 0f
    }

    fun getErrorDesc(errno: Int): String {
        return ""
    }

    fun getNativeHandle(): Long {
        return -1 // compatible
    }

    fun getParameter(parameter: String?, args: String?): String? {
        return ""
    }

    fun getSdkVersion(): String {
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

    fun getRenderSurfaceView(context: Context): SurfaceView {
        return SurfaceView(context)
    }

    override fun getRenderTextureView(context: Context): TextureView {
        return TextureView(context)
    }

    fun getRtcType(): RtcProvider {
        return RtcProvider.ZEGO
    }

    fun getUserInfoByUid(uid: Int, userInfo: UserInfo?): Int {
        return -1
    }

    fun getUserInfoByUserAccount(userAccount: String?, userInfo: UserInfo?): Int {
        return -1
    }

    fun isCameraAutoFocusFaceModeSupported(): Boolean {
        //适用于前置摄像⼈进⾏⾃拍的场景
        return false
    }

    fun isCameraExposurePositionSupported(): Boolean {
        //是否⽀持曝光设置
        return false
    }

    fun isCameraFocusSupported(): Boolean {
        //是否⽀持坐标聚焦
        return false
    }

    fun isCameraTorchSupported(): Boolean {
        //判断是否支持开启闪光灯
        return false
    }

    fun isCameraZoomSupported(): Boolean {
        //是否⽀持缩放
        return false
    }

    fun isTextureEncodeSupported(): Boolean {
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
        // One room at a time: a second call before channelId has been cleared by leaveChannel or a
        // reset returns -1 without touching anything.
        if (!TextUtils.isEmpty(channelId)) {
            return -1
        }
        // Fields are set before loginRoom because the login callback, publishing and the room
        // callbacks read them.
        channelId = channelName
        mLiveId = liveId
        mPrefix = prefix
        userId = optionalUid
        mToken = token
        val config = ZegoRoomConfig()
        config.token = token
        mUserStreamIDMap.clear()
        // The login result arrives later through cb; this method returns 0 as soon as the calls
        // are issued.
        ZRtcEngine?.loginRoom(channelName, ZegoUser(userId.toString()), config) { errorCode, extendedData ->
            joinChannelCallback(errorCode, extendedData)
            cb?.invoke(errorCode, extendedData)
        }
        ZRtcEngine?.useFrontCamera(true)
        RtcLogger.logger.v(
            TAG,
            "jonChannel :: loginRoom : channelName = $channelName, uid = $optionalUid"
        )
        // Publishing starts right after the login request, by the seat role stored at this moment,
        // without waiting for the login result.
        startOrStopPublishStreamByRole(currentRole)
        return 0
    }

    fun joinChannelWithUserAccount(token: String?, channelName: String?, userAccount: String?): Int {
        return -1
    }

    override fun leaveChannel(): Int {
        ttLog(TAG, "leaveChannel::channelId::" + channelId)
        RtcLogger.logger.v(
            TAG, "leaveChannel :: logoutRoom::audio_bitrate:" + ZRtcEngine?.audioConfig?.bitrate
        )
        apmTrack("/core/rtc/logout_room")
        mUserStreamIDMap.clear()
        // Device mode and the latency setting go back to the values setDefaultConfig uses, before
        // logout.
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())
        normalConfig()
        if (mIsShareScreenMode) {
            stopScreenCapture()
        }
        // Logs out, then leaves the chorus sub-room, and resets per-room state last, which clears
        // channelId so joinChannel works again.
        ZRtcEngine?.logoutRoom()
        logoutSubKtvRoomIfNeed { }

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
        // The request is stored first so enableAudio can apply it later when audio is currently
        // disabled.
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
            // Targets the plain stream ID in the current channel; KTV and screen-share streams,
            // whose IDs carry suffixes, are not affected.
            ZRtcEngine!!.mutePlayStreamAudio(getStreamID(channelId, uid), muted)
        }
        return 0
    }

    fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
        ZRtcEngine?.mutePlayStreamVideo(getStreamID(channelId, uid), muted)
        return 0
    }


    fun pauseAudio(): Int {
        return -1
    }

    override fun pauseAudioMixing(): Int {
        ttLog(TAG, "pauseAudioMixing:::channelId::" + channelId)
        creatZegoMediaPlayer()
        // Creates the player if needed; the pause reaches the observer as state 711 through the
        // player handler.
        zegoMediaPlayer!!.pause()
        return 0
    }

    override fun playEffect(
        soundId: Int, filePath: String?, loopCount: Int, pitch: Double,
        pan: Double, gain: Double, publish: Boolean
    ): Int {
        // Created on first use and kept in the field; -1 when the engine cannot make one.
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
        // playCount is one more than loopCount: 0 plays once, 2 plays three times. pitch, pan and
        // gain are not used.
        config.playCount = loopCount + 1

        // A path under "/assets/" is handed to AssetFileCopier with the 8-character prefix
        // removed, e.g. "/assets/ding.mp3" gives "ding.mp3". A null filePath throws.
        val path = if (filePath!!.startsWith("/assets/")) {
            AssetFileCopier.copyAssetToFiles(AppState.context, filePath.substring(8))
        } else filePath

        effectPlayer.start(soundId, path, config)
        return 0
    }

    fun pullPlaybackAudioFrame(data: ByteArray?, lengthInByte: Int): Int {
        return -1
    }

    fun pushExternalAudioFrame(data: ByteArray?, timeStamp: Long): Int {
        return -1
    }

    fun pushVideoFrame(videoFrame: AgoraVideoFrame?): Boolean {
        return false
    }

    fun rate(callId: String?, rating: Int, description: String?): Int {
        return -1
    }

    fun registerAudioFrameObserver(listener: IAudioFrameObserver?): Int {
        return -1
    }

    fun registerLocalUserAccount(appId: String?, userAccount: String?): Int {
        return -1
    }

    fun registerMediaMetadataObserver(observer: IMetadataObserver?, type: Int): Int {
        return -1
    }

    fun removeHandler(handler: IRtcEngineEventHandler?) {
        //此处无实现
    }

    fun removeInjectStreamUrl(url: String?): Int {
        return -1
    }

    override fun removePublishStreamUrl(url: String?): Int {
        // A URL present in both lists is treated as a transcoding target; an empty URL, or one in
        // neither list, returns -1.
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
        // Renews the main channel's token only, and the method returns 1.
        ZRtcEngine?.renewToken(channelId, token)
        return 1
    }

    fun resumeAudio(): Int {
        return -1
    }

    override fun resumeAudioMixing(): Int {
        ttLog(TAG, "resumeAudioMixing:::channelId::$channelId")
        creatZegoMediaPlayer()
        // Creates the player if needed; resuming reaches the observer as state 710 through the
        // player handler.
        zegoMediaPlayer!!.resume()
        return 0
    }

    override fun sendStreamMessage(cmdID: Int, data: ByteArray?): Int {
        // cmdID is ignored; the bytes go out as SEI on the published stream.
        ZRtcEngine?.sendSEI(data)
        return 0
    }

    override fun setAudioMixingPosition(pos: Int): Int {
        creatZegoMediaPlayer()
        // The result goes to onSeekToTimeCallback on the event handler, which does nothing with
        // it.
        zegoMediaPlayer!!.seekTo(pos.toLong(), zrtcEventHandler)
        return 0
    }

    override fun setChannelProfile(profile: Int): Int {
        return 0
    }

    override fun setScreenCaptureSource() {
        LogFacade.info(TAG, "setScreenCaptureSource :: ")
        // AUX audio first goes back to the default source, which also turns the cameras off and
        // restarts the performance monitor, before AUX is pointed at screen video and audio.
        enableCustomAudioIO(false)
        ZRtcEngine?.enableHardwareEncoder(true)
        ZRtcEngine?.enableHardwareDecoder(true)
        // Communication device mode applies while sharing; stopScreenCapture and leaveChannel
        // switch back to GENERAL3.
        setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION.value())
        ZRtcEngine?.setVideoSource(ZegoVideoSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        ZRtcEngine?.setAudioSource(ZegoAudioSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        //如果需要 720P 采集则使用如下默认 720P 配置
        val config = ZegoVideoConfig()
        // Fixed 720x1280 capture and encode on AUX at 25 fps and 2500 kbps, with traffic control
        // allowed to drop to 15 fps.
        config.encodeWidth = 720
        config.encodeHeight = 1280
        config.captureWidth = 720
        config.captureHeight = 1280
        config.fps = 25
        config.bitrate = 2500
        ZRtcEngine?.setVideoConfig(config, ZegoPublishChannel.AUX)
        ZRtcEngine?.setMinVideoFpsForTrafficControl(15, ZegoPublishChannel.AUX);
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        ttLog(TAG, "setAudioProfile::profile:$profile,scenario:$scenario,channelId::$channelId")
        RtcLogger.getLogger().verbose(TAG, "setAudioProfile :: profile = $profile, scenario = $scenario")
        var bitrate: Int
        var channel: ZegoAudioChannel? = null
        // Profile to bitrate and channels: 0 and 2 give 64 kbps mono, 1 gives 18 mono, 3 gives 80
        // stereo, 4 gives 96 mono, and 5 gives 128 stereo. Any other profile returns -1 and
        // changes nothing, and scenario is only logged.
        when (profile) {
            0 -> {
                bitrate = 64
                channel = ZegoAudioChannel.MONO
            }
            2 -> {
                bitrate = 64
                channel = ZegoAudioChannel.MONO;
            }
            3 -> {
                bitrate = 80
                channel = ZegoAudioChannel.STEREO;
            }
            4 -> {
                bitrate = 96
                channel = ZegoAudioChannel.MONO
            }
            5 -> {
                bitrate = 128
                channel = ZegoAudioChannel.STEREO;
            }
            1 -> {
                bitrate = 18
                channel = ZegoAudioChannel.MONO
            }
            else -> return -1
        }
        val configVar = ZegoAudioConfig ()
        configVar.bitrate = bitrate
        configVar.channel = channel
        configVar.codecID = ZegoAudioCodecID.LOW3
        ZRtcEngine?.setAudioConfig(configVar)
        return 0
    }

    fun setHighQualityAudioParameters(fullband: Boolean, stereo: Boolean, fullBitrate: Boolean): Int {
        return -1
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        ZRtcEngine?.setAudioRouteToSpeaker(enabled)

        return 0
    }
    override fun setParameters(parameters: String?): Int {
       return -1
    }

    override fun setLogFilter(filter: Int): Int {
        return 0
    }

    override fun setLogFile(filePath: String?): Int {
        // A fresh config is built, so the size limit is whatever ZegoLogConfig holds by default,
        // not the 10 MiB set in init.
        val config = ZegoLogConfig()
        config.logPath = filePath
        ZegoExpressEngine.setLogConfig(config)
        return 0
    }


    fun setLocalVideoMirrorMode(mode: Int): Int {
        RtcLogger.getLogger().verbose(TAG, "setLocalVideoMirrorMode :: mode = $mode")
        // Mode 1 mirrors the preview only; any other value turns mirroring off.
        val videoMirrorMode: ZegoVideoMirrorMode = when (mode) {
            1 -> ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR
            else -> ZegoVideoMirrorMode.NO_MIRROR
        }
        ZRtcEngine?.setVideoMirrorMode(videoMirrorMode)
        return 0
    }


    override fun setClientRole(role: Int): Int {
        RtcLogger.getLogger().verbose(TAG, "setClientRole :: role = $role")
        // The same role returns early without republishing; a new role is stored even when not in
        // a room.
        if (role == currentRole) return 0
        val oldRole = currentRole
        currentRole = role
        ttLog(TAG, "setClientRole::channelId:$channelId,userId:$userId,role:$role,oldRole:$oldRole")
        // Acts only inside a room with a positive user ID. Publishing changes first, then every
        // known stream is replayed with the buffer range of the new role, then the observer and
        // analytics hear of it.
        if (!TextUtils.isEmpty(channelId) && userId > 0) {
            startOrStopPublishStreamByRole(currentRole)
            startPlayingExistStreamsByRole(currentRole)
            IRtcEventHandler?.onClientRoleChanged(oldRole, currentRole)
            apmTrack("/core/rtc/change_role", query = { it["oldRole"] = oldRole.toString() })
        }
        return 0
    }

    fun setCameraExposurePosition(positionXinView: Float, positionYinView: Float): Int {
        return -1
    }

    fun setRemoteDefaultVideoStreamType(streamType: Int): Int {
        return -1
    }

    fun setRemoteUserPriority(uid: Int, userPriority: Int): Int {
        // Only priority 50 focuses on the user's plain stream; every other value returns 0 and
        // changes nothing.
        if(userPriority == 50){
            ZRtcEngine?.setPlayStreamFocusOn(getStreamID(channelId,uid))
        }
        return 0
    }

    fun setEncryptionSecret(secret: String?): Int {
        return -1
    }

    fun setEncryptionMode(encryptionMode: String?): Int {
        return -1
    }

    fun setAudio_bitrate(audio_bitrate: Int) {
        // Read by setDefaultConfig and resetZegoParams, so a new value applies at the next of
        // those calls, not at once.
        this.audio_bitrate = audio_bitrate
    }

    fun setEnableL3(enableL3: Boolean) {
        // Read on each startPlayingStream, so only streams started after this call use the new
        // mode.
        this.enableL3 = enableL3
    }

    /**
     * Run from init once the engine exists. audio_bitrate goes in as the bitrate of a mono LOW3
     * config, the device mode goes to GENERAL3, latency goes to the normal setting, and basic
     * traffic control is switched on.
     */
    fun setDefaultConfig() {
        val config = ZegoAudioConfig()
        config.bitrate = audio_bitrate
        LogFacade.info(TAG, "setDefaultConfig :: audio_bitrate = ${config.bitrate}")
        config.channel = ZegoAudioChannel.MONO
        config.codecID = ZegoAudioCodecID.LOW3
        ZRtcEngine?.setAudioConfig(config)
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())
        normalConfig()
        ZRtcEngine?.enableTrafficControl(true, ZegoTrafficControlProperty.BASIC.value())
    }

    fun setInEarMonitoringVolume(volume: Int): Int {
        // Mapped like the other volumes, e.g. 50 becomes 79.
        ZRtcEngine?.setHeadphoneMonitorVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    fun setLiveTranscoding(transcoding: LiveTranscoding?): Int {
        // null is accepted. A later refresh then returns early in updateMixStream, and
        // addPublishStreamUrl refuses transcoded URLs.
        this.transcoding = transcoding
        // Mixing is only refreshed once streams are registered for it
        if (transcodingStreamUrls.isNotEmpty()) {
            updateMixStream()
        }
        return 0
    }

    override fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration?): Int{
        val config1 = ZegoVideoConfig ()
        // Capture and encode share the same size. The config goes to the engine's default channel,
        // and a null config throws.
        config1.captureWidth =  config!!.dimensions.width
        config1.encodeWidth =  config1.captureWidth
        config1.captureHeight =  config.dimensions.height
        config1.encodeHeight =  config1.captureHeight
        config1.bitrate = config.bitrate
        config1.fps = config.frameRate
        ZRtcEngine?.setVideoConfig(config1)
        RtcLogger.getLogger().verbose(TAG, "setVideoEncoderConfiguration :: size = ${config.dimensions.width} x ${config.dimensions.height}, frameRate = ${config.frameRate}, bitrate = ${config.bitrate}")
        return 0
    }

    override fun setVideoSource(source: IVideoSource?): Int {
        RtcLogger.getLogger().verbose(TAG, "setVideoSource ::")
        val config = ZegoCustomVideoCaptureConfig()
        config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        if (ZRtcEngine != null) {
            ZRtcEngine!!.enableCustomVideoCapture(true, config)
            ZRtcEngine!!.setCustomVideoCaptureHandler(object : IZegoCustomVideoCaptureHandler() {
                private var byteBuffer: ByteBuffer? = null

                override fun onStart(channel: ZegoPublishChannel) {
                    RtcLogger.getLogger().verbose(TAG, "IZegoCustomVideoCaptureHandler :: onStart")
                    // Only texture frames are forwarded, by texture ID and size with the timestamp
                    // as a Double; byte-buffer and byte-array frames are dropped. A null source
                    // throws when capture starts.
                    source!!.onInitialize(object : IVideoFrameConsumer {
                        override fun consumeByteBufferFrame(buffer: ByteBuffer?, format: Int, width: Int, height: Int, rotation: Int, timestamp: Long) {
                        }

                        override fun consumeByteArrayFrame(data: ByteArray?, format: Int, width: Int, height: Int, rotation: Int, timestamp: Long) {
                        }

                        override fun consumeTextureFrame(textureId: Int, format: Int, width: Int, height: Int, rotation: Int, timestamp: Long, matrix: FloatArray?) {
                            ZRtcEngine?.sendCustomVideoCaptureTextureData(textureId, width, height, timestamp.toDouble())
                        }
                    })
                    source.onStart()
                }

                override fun onStop(channel: ZegoPublishChannel) {
                    RtcLogger.getLogger().verbose(TAG, "IZegoCustomVideoCaptureHandler :: onStop")
                    // Stopping capture also disposes the source, so the next onStart initializes
                    // it again.
                    source!!.onStop()
                    source.onDispose()
                }
            })
        }
        return 0
    }

    override fun setKtvMode(isKtvMode: Boolean) {

        // A repeated value returns early, so the settings below run only on a change.
        if (this.isKtvMode == isKtvMode) return
        this.isKtvMode = isKtvMode
        ZRtcEngine?.enableAEC(true)
        // KTV uses soft echo cancellation without gain control, the KTV latency setting, and
        // custom AUX audio fed by the PCM callback. Leaving KTV restores aggressive echo
        // cancellation, gain control, normal latency, and the default AUX source with forwarding
        // off. Noise suppression is set to medium either way.
        if (isKtvMode) {
            ZRtcEngine?.setAECMode(ZegoAECMode.SOFT)
            ZRtcEngine?.enableAGC(false)
            ktvConfig()
            enableCustomAudioIO(true)
            mCanPCMData = true

        } else {
            ZRtcEngine?.setAECMode(ZegoAECMode.AGGRESSIVE)
            ZRtcEngine?.enableAGC(true)
            normalConfig()
            enableCustomAudioIO(false)
            mCanPCMData = false
        }
        ZRtcEngine?.enableANS(true)
        ZRtcEngine?.setANSMode(ZegoANSMode.MEDIUM)
        ttLog(TAG, "setKtvMode::channelId::$channelId,isKtvMode::$isKtvMode")
    }

    override fun setKtvRole(role: Int): Int {
        RtcLogger.getLogger().verbose(TAG, "setKtvRole :: role = $role")
        // Mirrors setClientRole for KTV roles: a change is stored even outside a room, and inside
        // one publishing is redone before existing streams are re-pulled and the observer is told.
        if (role == currentKtvRole) return 0
        val oldRole = currentKtvRole
        currentKtvRole = role
        ttLog(TAG, "setKtvRole::channelId::$channelId,role::$role,oldRole::$oldRole,userId::$userId")
        if (!TextUtils.isEmpty(channelId) && userId > 0) {
            startOrStopPublishStreamByKtvRole(currentKtvRole)
            startOrStopPlayingExistStreamsByKtvRole(currentKtvRole)
            IRtcEventHandler?.onRoleUpdated(oldRole, currentKtvRole)
            apmTrack(event = "/core/rtc/ktv", action = "setKtvRole")
        }
        return 0
    }


    fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean): Int {
        return -1
    }

    fun setLocalRenderMode(mode: Int): Int {
        return -1
    }

    fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int {

        return -1
    }

    fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
        return -1
    }

    fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int {
        return -1
    }

    fun setLocalVoiceReverb(reverbKey: Int, value: Int): Int {
        return -1
    }

    fun setLocalVoiceChanger(voiceChanger: Int): Int {
        return -1
    }

    fun setCameraZoomFactor(factor: Float): Int {
        ZRtcEngine?.setCameraZoomFactor(factor)
        return 0
    }

    override fun setAudioRecordCallback(callback: (isSuccess: Boolean, path: String) -> Unit) {
        ZRtcEngine?.setDataRecordEventHandler(object : IZegoDataRecordEventHandler() {
            override fun onCapturedDataRecordStateUpdate(state: ZegoDataRecordState?, errorCode: Int, config: ZegoDataRecordConfig?, channel: ZegoPublishChannel?) {
                super.onCapturedDataRecordStateUpdate(state, errorCode, config, channel)
                ttLog(TAG, "setAudioRecordCallback:::channelId::$channelId,state = $state")
                // NO_RECORD and RECORDING both report failure with an empty path; only SUCCESS
                // passes the recorded file path, or empty text when the config is null.
                when (state) {
                    ZegoDataRecordState.NO_RECORD,
                    ZegoDataRecordState.RECORDING -> {
                        LogFacade.info(TAG, "ZegoDataRecordState.NO_RECORD")
                        callback(false, "")
                    }
                    ZegoDataRecordState.SUCCESS -> {
                        LogFacade.info(TAG, "ZegoDataRecordState.SUCCESS")
                        callback(true, config?.filePath ?: "")
                    }
                    null -> {
                    }
                }
            }
        })
    }

    fun setCameraTorchOn(isOn: Boolean): Int {
        return -1
    }

    fun setDefaultMuteAllRemoteAudioStreams(muted: Boolean): Int {
        return -1
    }

    fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int {
        return -1
    }

    fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    fun setRecordingAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        return -1
    }

    fun setPlaybackAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        return -1
    }

    fun setMixedAudioFrameParameters(sampleRate: Int, samplesPerCall: Int): Int {
        return -1
    }

    fun setLocalVoicePitch(pitch: Double): Int {
        return -1
    }

    fun setRemoteVideoRenderer(uid: Int, render: IVideoSink?): Int {
        return -1
    }

    fun setLocalVideoRenderer(render: IVideoSink?): Int {
        return -1
    }

    fun setExternalAudioSource(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    fun setRemoteRenderMode(uid: Int, mode: Int): Int {
        return -1
    }

    fun setRemoteSubscribeFallbackOption(option: Int): Int {
        return -1
    }

    fun setLocalPublishFallbackOption(option: Int): Int {
        return -1
    }

    fun setCameraFocusPositionInPreview(positionX: Float, positionY: Float): Int {
        return -1
    }

    fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int {
        return -1
    }

    fun setBeautyEffectOptions(enabled: Boolean, options: BeautyOptions?): Int {
        return -1
    }

    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        var reverbPreset: ZegoReverbPreset
        // Only 1, 5, 6 and 7 pick a reverb; any other value clears it.
        when(preset){
            1  -> reverbPreset  =ZegoReverbPreset.POPULAR
            5  -> reverbPreset  =ZegoReverbPreset.VOCAL_CONCERT
            6  -> reverbPreset  =ZegoReverbPreset.KTV
            7  -> reverbPreset  =ZegoReverbPreset.RECORDING_STUDIO
            else -> reverbPreset  = ZegoReverbPreset.NONE
        }
        ZRtcEngine?.setReverbPreset(reverbPreset)
        return 0
    }

    fun setCameraCapturerConfiguration(config: CameraCapturerConfiguration?): Int {
        return -1
    }

    fun setExternalVideoSource(enable: Boolean, useTexture: Boolean, pushMode: Boolean) {
    }

    fun setLogFileSize(fileSizeInKBytes: Int): Int {
        return 0
    }

    fun addVideoWatermark(watermarkUrl: String?, options: WatermarkOptions?): Int {
        val image = AgoraImage()
        image.url = watermarkUrl
        // Only the portrait position is used. The values go into an AgoraImage so the overload
        // above applies its asset path rewrite; null options throw.
        val positionInPortraitMode = options!!.positionInPortraitMode
        image.height = positionInPortraitMode.height
        image.width = positionInPortraitMode.width
        image.x = positionInPortraitMode.x
        image.y = positionInPortraitMode.y
        addVideoWatermark(image)
        return 0
    }

    inner class DaltaviaMediaPlayerEventHandlerForGame : IZegoMediaPlayerEventHandler() {
        override fun onMediaPlayerPlayingProgress(player: ZegoMediaPlayer?, progress: Long) {
            super.onMediaPlayerPlayingProgress(player, progress)
        }

        override fun onMediaPlayerStateUpdate(mediaPlayer: ZegoMediaPlayer, state: ZegoMediaPlayerState, errorCode: Int) {
            RtcLogger.getLogger().v(TAG, "DaltaviaMediaPlayerEventHandlerForGame :: onMediaPlayerStateUpdate : state = $state, errorCode = $errorCode")
            // Only the state is recorded; nothing is forwarded to the observer.
            currentPlayerStateForGame = state
            when (state) {
                ZegoMediaPlayerState.PLAYING, ZegoMediaPlayerState.PAUSING -> {
                }
                ZegoMediaPlayerState.NO_PLAY -> {
                }
                else -> {
                }
            }

        }
    }

    inner class DaltaviaMediaPlayerEventHandler : IZegoMediaPlayerEventHandler() {

        override fun onMediaPlayerPlayingProgress(player: ZegoMediaPlayer?, progress: Long) {
            super.onMediaPlayerPlayingProgress(player, progress)
            // Progress goes straight to the observer on every report.
            IRtcEventHandler?.onMediaPlayerPlayingProgress(progress)
        }

        override fun onMediaPlayerStateUpdate(mediaPlayer: ZegoMediaPlayer, state: ZegoMediaPlayerState, errorCode: Int) {
            RtcLogger.getLogger().v(TAG, "DaltaviaMediaPlayerEventHandler :: onMediaPlayerStateUpdate : state = $state, errorCode = $errorCode")
            currentPlayerState = state
            // state codes for the observer: 710 playing, 711 paused, 713 stopped
            val daltaviaState: Int
            val daltaviaErrorCode = when (state) {
                ZegoMediaPlayerState.PLAYING ->
                {
                    daltaviaState = 710
                    errorCode
                }
                ZegoMediaPlayerState.PAUSING ->
                {
                    daltaviaState = 711
                    errorCode
                }
                else -> {
                    // Every state besides playing and pausing reports 713. PLAY_ENDED carries 723,
                    // and any other state, NO_PLAY included, carries 724.
                    val errCodeMedia = if (state == ZegoMediaPlayerState.PLAY_ENDED) {
                        723
                    } else {
                        724
                    }
                    daltaviaState = 713
                    errCodeMedia
                }
            }

            IRtcEventHandler?.onAudioMixingStateChanged(daltaviaState, daltaviaErrorCode)
        }

    }


    /**
     * 启动/停止所有当前正在播放的流
     *
     * @param role 云合用户的身份
     */
    private fun startOrStopPlayingExistStreamsByKtvRole(role: Int) {
        ttLog(TAG, "startOrStopPlayingExistStreamsByKtvRole::channelId::${channelId},role=${role}")
        // Re-applies pull decisions to every announced stream after a KTV role change. Streams in
        // a "-chorus" room are handled first. In other rooms, a role outside HOST, CHORUS and the
        // two audience roles leaves the stream as it is.
        for ((roomId, streamIdList) in currentPlayStreamMap) {
            val roomIdTmp = roomId ?: ""

            for (streamIdTmp in streamIdList) {
                RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::role=${role},roomId=${roomIdTmp},streamId=${streamIdTmp}")
                // 房间id带有-chorus的房间：只有合唱者拉副流，其余流都停止拉取
                if (roomIdTmp.contains("-chorus")) {
                    // In a chorus sub-room only a chorus singer pulls, and only "_singer_mic"
                    // streams, with a 0 to 30 ms buffer; for every other role each stream there is
                    // stopped.
                    if (role == MicRole.CHORUS.value) {// 合唱者
                        // 合唱者只拉副流
                        if (streamIdTmp.contains("_singer_mic")) {
                            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 0, 30)
                            startPlayingStream(streamIdTmp, null, roomIdTmp)
                        } else {// 其余流停止拉取
                            ZRtcEngine?.stopPlayingStream(streamIdTmp)
                        }
                    } else {
                        ZRtcEngine?.stopPlayingStream(streamIdTmp)
                    }
                    continue
                }
                // 主房间
                if (role == MicRole.HOST.value) {// 发起者（发布者）
                    // 发起者拉所有不是发布者本人的流（不用拉麦克风流信息）
                    if (streamIdTmp.contains("_singer_mix")) {
                        RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::发起者关闭流：streamID=${streamIdTmp},roomId=${roomIdTmp}")
                        ZRtcEngine?.stopPlayingStream(streamIdTmp)
                        continue
                    }
                    RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::发起者拉流：streamID=${streamIdTmp},roomId=${roomIdTmp}")
                    // Suffix tests are substring tests: "r1_DaltaVia_7_chorus" gets the 0 to 30 ms
                    // range, and "r1_DaltaVia_7_audience" the 300 to 4000 ms one. Other IDs keep
                    // whatever range they had.
                    if (streamIdTmp.contains("_chorus")) {
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 0, 30)
                    }
                    if (streamIdTmp.contains("_audience")) {
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 300, 4000)
                    }
                    // Alignment is an engine-wide setting, so the last stream processed decides
                    // it: NONE for singer roles, TRY for audience roles.
                    ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                    startPlayingStream(streamIdTmp, null, roomIdTmp)
                } else if (role == MicRole.CHORUS.value) {// 合唱者
                    if (streamIdTmp.contains("_chorus")) {
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 0, 30)
                    }
                    if (streamIdTmp.contains("_audience")) {
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 300, 4000)
                    }
                    // 合唱者不拉发起者的混合流
                    if (streamIdTmp.contains("_singer_mix")) {
                        RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::合唱者关闭流：streamID=${streamIdTmp},roomId=${roomIdTmp}")
                        ZRtcEngine?.stopPlayingStream(streamIdTmp)
                        continue
                    }
                    ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                    startPlayingStream(streamIdTmp, null, roomIdTmp)
                    RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::合唱者拉流：streamID=${streamIdTmp},roomId=${roomIdTmp}")
                } else if (role == MicRole.AUDIENCE_IN_MIC.value) {// 麦上观众
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 300, 4000)
                    ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
                    startPlayingStream(streamIdTmp, null, roomIdTmp)
                    RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::麦上观众拉流：streamID=${streamIdTmp},roomId=${roomIdTmp}")
                } else if (role == MicRole.AUDIENCE_OFF_MIC.value) {// 下麦观众
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 600, 4000)
                    ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
                    startPlayingStream(streamIdTmp, null, roomIdTmp)
                    RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::麦上观众拉流：streamID=${streamIdTmp},roomId=${roomIdTmp}")
                }
            }
        }
    }

    /**
     * 启动/停止这条流
     *
     * @param role 云合用户的身份
     * @param streamID 流id
     * @param canvas 未使用
     * @param roomID 房间id
     */
    private fun startOrStopPlayingStreamByKtvRole(role: Int, streamID: String, canvas: ZegoCanvas?, roomID: String) {
        RtcLogger.getLogger().v(TAG, "startPlayingStreamByKtvRole:: role:" + role + ",roomId:" + roomID)
        ttLog(TAG, "startOrStopPlayingStreamByKtvRole::channelId::${channelId},role=${role}" + ",roomID::${roomID}" + ",streamID::${streamID}")

        // Handles one newly announced stream. Unlike the existing-streams version, it does not
        // look at the room ID, so a stream in the chorus sub-room goes through the same role
        // branches.
        if (role == MicRole.HOST.value) {// 发起者
            if (streamID.contains("_chorus")) {
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 0, 30)
            }
            if (streamID.contains("_audience")) {
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
            }
            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
            // 发起者不拉混合流
            if (!streamID.contains("_singer_mix")) {
                startPlayingStream(streamID, null, roomID)
                RtcLogger.getLogger().i(TAG, "startPlayingStreamByKtvRole::发起者拉流：streamID=${streamID},roomId=${streamID}")
            }
            // 停止拉取所有混合流
            for (streamList in currentPlayStreamMap.values) {
                // Every new stream also sweeps all rooms and stops any "_singer_mix" stream, so
                // for singer roles the host's mix is stopped again whenever a stream arrives.
                for (streamID in streamList) {
                    if (streamID.contains("_singer_mix")) {
                        RtcLogger.getLogger().i(TAG, "startPlayingStreamByKtvRole::role=${role},发起者关闭拉流：streamID=${streamList}")
                        ZRtcEngine?.stopPlayingStream(streamID)
                    }
                }
            }
        } else if (role == MicRole.CHORUS.value) {// 合唱者
            if (streamID.contains("_chorus")) {
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 0, 30)
            }
            if (streamID.contains("_audience")) {
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
            }
            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
            // 合唱者不拉发起者的混合流
            if (!streamID.contains("_singer_mix")) {
                startPlayingStream(streamID, null, roomID)
                RtcLogger.getLogger().i(TAG, "startPlayingStreamByKtvRole::合唱者拉流：streamID=${streamID},roomId=${streamID}")
            }
            // 停止拉取所有混合流
            for (streamList in currentPlayStreamMap.values) {
                for (streamID in streamList) {
                    if (streamID.contains("_singer_mix")) {
                        RtcLogger.getLogger().i(TAG, "startPlayingStreamByKtvRole::role=${role},合唱者关闭拉流：streamID=${streamList}")
                        ZRtcEngine?.stopPlayingStream(streamID)
                    }
                }
            }
        } else if (role == MicRole.AUDIENCE_IN_MIC.value) {// 麦上观众
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
            startPlayingStream(streamID, null, roomID)
            RtcLogger.getLogger().i(TAG, "startPlayingStreamByKtvRole::麦上观众拉流：streamID=${streamID},roomId=${streamID}")
        } else if (role == MicRole.AUDIENCE_OFF_MIC.value) { // 下麦观众
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 600, 4000)
            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
            startPlayingStream(streamID, null, roomID)
            RtcLogger.getLogger().i(TAG, "startPlayingStreamByKtvRole::麦下观众拉流：streamID=${streamID},roomId=${streamID}")
        } else {
            // Unknown roles pull like an off-mic audience, with the 600 to 4000 ms buffer and TRY
            // alignment.
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 600, 4000)
            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
            startPlayingStream(streamID, null, roomID)
            RtcLogger.getLogger().i(TAG, "startPlayingStreamByKtvRole::无身份用户拉流：streamID=${streamID},roomId=${streamID}")
        }
    }

    /**
     * 按身份启动/停止推流
     *
     * @param role 云合用户的身份
     */
    private fun startOrStopPublishStreamByKtvRole(role: Int) {
        // Both publish channels are stopped first, so the previous role's streams end before the
        // new role's streams start.
        RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole :: role=${role}")
        // 停止所有推流
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
        // Stereo capture is forced on for every role, KTV or not.
        ZRtcEngine?.setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode.ALWAYS)
        ttLog(TAG, "startOrStopPublishStreamByKtvRole::channelId::${channelId},isKtvMode::${isKtvMode},role::${role}")

        // 没开云合就直接走原来的推流流程
        if (!isKtvMode) {
            // Outside KTV mode the plain seat-role publishing applies instead.
            resumePublishStreamByRole()
            return
        }


        // Host with channel "r1" and user 7: "r1_DaltaVia_7_singer_mix" goes out on MAIN in "r1"
        // with the media player mixed in and network-time sync. After the sub-room login,
        // "r1_DaltaVia_7_singer_mic" goes out on AUX in "r1-chorus".
        if (role == MicRole.HOST.value) {// 发起者
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是发起者，开始推流 ${getStreamID(channelId, userId) + "_singer_mix"}")
            // 演唱用户信息配置（主房间）
            // 把媒体播放器的声音混入推流
            zegoMediaPlayer?.enableAux(true)
            // 开启流对齐
            ZRtcEngine?.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN)
            val publisherConfig = ZegoPublisherConfig()
            publisherConfig.forceSynchronousNetworkTime = 1
            publisherConfig.roomID = channelId
            ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_singer_mix", publisherConfig, ZegoPublishChannel.MAIN)

            // 演唱用户麦克风信息配置（辅房间）
            loginSubKtvRoom { success ->
                RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::loginSubKtvRoom:: $success,当前是发起者，开始推流 ${getStreamID(channelId, userId) + "_singer_mic"}")
                // The AUX publish is issued on either login result; the flag is only logged.
                val subPublisherConfig = ZegoPublisherConfig()
                subPublisherConfig.roomID = getKtvSubRoomId()
                ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_singer_mic", subPublisherConfig, ZegoPublishChannel.AUX)
            }

        } else if (role == MicRole.CHORUS.value) {// 合唱者
            // A chorus singer publishes "_chorus" on MAIN with network-time sync and alignment,
            // and logs into the sub-room without publishing there; the pull side takes
            // "_singer_mic" from it.
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是合唱者，开始推流 ${getStreamID(channelId, userId) + "_chorus"}")
            // 开启流对齐
            ZRtcEngine?.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN)
            val publisherConfig = ZegoPublisherConfig()
            publisherConfig.forceSynchronousNetworkTime = 1
            publisherConfig.roomID = channelId
            ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_chorus", publisherConfig, ZegoPublishChannel.MAIN)
            loginSubKtvRoom { success ->
                RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::loginSubKtvRoom:: $success")
            }
        } else if (role == MicRole.AUDIENCE_IN_MIC.value) {// 麦上观众
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是麦上观众 ${getStreamID(channelId, userId) + "_audience "}")
            // 关闭流对齐
            ZRtcEngine?.setStreamAlignmentProperty(0, ZegoPublishChannel.MAIN)
            // An on-mic audience member publishes "_audience" without sync or alignment and leaves
            // the sub-room.
            val publisherConfig = ZegoPublisherConfig()
            publisherConfig.forceSynchronousNetworkTime = 0
            publisherConfig.roomID = channelId
            ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_audience", publisherConfig, ZegoPublishChannel.MAIN)
            logoutSubKtvRoomIfNeed { }
        } else if (role == MicRole.AUDIENCE_OFF_MIC.value) {// 下麦观众
            // An off-mic audience member publishes nothing after the stop above.
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是麦下观众，不推流")
            logoutSubKtvRoomIfNeed { }
        } else {
            // Any other role leaves the sub-room and falls back to seat-role publishing.
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前无身份，不推流")
            logoutSubKtvRoomIfNeed { }
            resumePublishStreamByRole()
        }
    }
    fun setupLocalVideo(local: VideoCanvas): Int {
        var viewCanvas = ZegoCanvas(local.view)
        viewCanvas.viewMode = viewModeTrans(local.renderMode)
        // Previews MAIN into the view; renderMode 2 fits and anything else fills.
        ZRtcEngine?.startPreview(viewCanvas)
        return 0
    }

    /**
     * Remembers the canvas per room and user, so a stream announced later renders into it, and
     * starts the stream now if it is already known. The caller's canvas gets the current channel
     * when it names none.
     */
    override fun setupRemoteVideo(remote: VideoCanvas): Int {
        var uid = remote.uid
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
        channel_canvas[uid] = viewCanvas

        // Only the plain stream ID is looked up, so suffixed KTV or screen-share streams are not
        // bound to the view here.
        var streamId = getStreamID(remote.channelId, uid)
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
        creatZegoMediaPlayer()
        // A player that is playing or paused is stopped before the new music loads.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }
        // loopback true keeps the music local; false mixes it into the published stream.
        zegoMediaPlayer!!.enableAux(!loopback)
        // Only -1 repeats; any other cycle plays once. replace is only logged.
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
        val player = zegoMediaPlayerForGame
        // Unlike the music path, a missing game player returns -1.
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
        // Audio-only recording of captured MAIN data. quality is only logged, and the outcome
        // comes through the handler set by setAudioRecordCallback.
        config.recordType = ZegoDataRecordType.ONLY_AUDIO
        ZRtcEngine?.startRecordingCapturedData(config, ZegoPublishChannel.MAIN)
        return 0
    }

    fun startAudioRecording(filePath: String?, sampleRate: Int, quality: Int): Int {
        // sampleRate is dropped.
        return startAudioRecording(filePath, quality)
    }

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
        // Same as the other startAudioMixing, except that playback starts at startPos.
        zegoMediaPlayer!!.loadResourceWithPosition(filePath, startPos.toLong(), null)
        zegoMediaPlayer!!.start()
        return 0
    }

    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int {
        return -1
    }

    fun updateChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int {
        return -1
    }

    override fun stopChannelMediaRelay(): Int {
        return -1
    }

    fun startDumpVideoReceiveTrack(uid: Int): Int {
        return -1
    }

    fun stopDumpVideoReceiveTrack(): Int {
        return -1
    }

    fun switchChannel(token: String?, channelName: String?): Int {
        return -1
    }

    /**
     * 按角色开始或停止推流
     */
    fun startOrStopPublishStreamByRole(role: Int) {
        // Only PRESENT and MIC_SPEAKER publish; every other role stops the default channel's
        // stream.
        if (role != SeatRole.PRESENT.value && role != SeatRole.MIC_SPEAKER.value) {
            LogFacade.getInstance().v(TAG, "startOrStopPublishStreamByRole :: stop publishing")
            ZRtcEngine?.stopPublishingStream()
            ttLog(TAG, "startOrStopPublishStreamByRole::stopPublishingStream::role:$role,roomId:$channelId")
        } else {
            val config = ZegoPublisherConfig()
            val roomId = channelId
            config.roomID = roomId
            // In screen-share mode MAIN keeps the screen-share audio ID, which is the audio input
            // the share mix expects, so a role change does not break the mix.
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

    fun startPreview(): Int {
        return -1
    }

    fun stopPreview(): Int {
        return -1
    }

    override fun startScreenCapture(captureVideo: Boolean, captureAudio: Boolean, cdnUrl: String?) {
        RtcLogger.getLogger().e(TAG, "startScreenCapture :: cndurl $cdnUrl")
        ttLog(TAG, "startScreenCapture :: ")
        // The CDN URL is kept so an AUX size change can rebuild the mix for the same target.
        mShareScreenCdnUrl = cdnUrl
        val captureConfig = ZegoScreenCaptureConfig()
        captureConfig.captureVideo = captureVideo
        captureConfig.captureAudio = captureAudio
        ZRtcEngine?.startScreenCapture(captureConfig)
        // PCM forwarding to AUX stops, since AUX now carries the screen.
        mCanPCMData = false
        val videoConfig = ZegoPublisherConfig()
        videoConfig.forceSynchronousNetworkTime = 1
        videoConfig.roomID = channelId
        ZRtcEngine?.enableCamera(true, ZegoPublishChannel.AUX)
        // 屏幕画面走辅路推流
        val videoStreamId = getStreamID(channelId, userId) + "_screen_share_video"
        ZRtcEngine?.startPublishingStream(videoStreamId, videoConfig, ZegoPublishChannel.AUX)
        // Order: AUX starts the screen video, MAIN's current stream stops, share mode is set, and
        // MAIN restarts under the screen-share audio ID. The mix then starts in portrait until an
        // AUX size change reports otherwise.
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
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
        startShareScreenMixTask(videoStreamId, cdnUrl.orEmpty(), true)
    }

    override fun stopScreenCapture() {
        ttLog(TAG, "stopScreenCapture :: ")
        // Share mode is cleared before resumePublishStreamByRole so MAIN returns to the plain
        // stream ID.
        mIsShareScreenMode = false
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
        resumePublishStreamByRole()
        ZRtcEngine?.stopScreenCapture()
        mCanPCMData = true
        // AUX goes back to custom audio with PCM forwarding, which also turns both cameras off.
        enableCustomAudioIO(true)
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())
        // The mix stops only if a task was started; the field is cleared without waiting for the
        // result.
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
        // Creates the player first if none exists, then stops it.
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

    fun stopPullShareScreenCdn(cdnUrl: String) {
        // cdnUrl is not used. The stream ID comes from the current channel, so this stops what
        // startPlayCdn or bindCdnVideo started for that channel.
        ZRtcEngine?.stopPlayingStream(getPullCdnStreamId(channelId))
    }

    override fun switchMusicType(pathToSwitch: String?, position: Int): Int {
        ttLog(TAG, "switchMusicType:::channelId::$channelId,pathToSwitch = $pathToSwitch, position = $position")
        creatZegoMediaPlayer()
        // Keeps the aux and repeat settings from the last start; only the resource and start
        // position change.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }
        zegoMediaPlayer!!.loadResourceWithPosition(pathToSwitch, position.toLong(), null)
        zegoMediaPlayer!!.start()
        return 0
    }

    override fun uploadRtcLog(callback: (Int) -> Unit) {
        ZRtcEngine?.uploadLog { errorCode ->
            LogFacade.getInstance().v(TAG, "uploadRtcLog :: errorCode = $errorCode")
            callback(errorCode)
        }
    }

    override fun pushVideoFrame(frame: VideoFrame): Boolean {
        // Frames are dropped until the handler from enableCustomVideoCapture has received onStart.
        if (!mIsEnableCapture.get()) {
            LogFacade.getInstance().v(TAG, "pushVideoFrame :: push not start yet")
            return false
        }
        val length = frame.bytes.size
        // 长度变化时重新分配直接缓冲区
        val cachedBuffer = mCachedBuffer as Buffer?
        if (cachedBuffer == null || cachedBuffer.capacity() != length) {
            // A new direct buffer is allocated only when the byte length changes, e.g. 640x480
            // NV21 takes 640 * 480 * 3 / 2 = 460800 bytes and reuses the same buffer frame after
            // frame.
            mCachedBuffer = ByteBuffer.allocateDirect(length)
        }
        (mCachedBuffer as Buffer?)?.clear()
        // clear() above resets the position so the frame bytes are copied in from the start of the
        // buffer.
        mCachedBuffer?.put(frame.bytes)
        val param = ZegoVideoFrameParam()
        param.width = frame.width
        param.height = frame.height
        // ARGB32 uses 4 bytes per pixel, so width 640 gives a stride of 2560. NV21 uses the width
        // for both the Y plane and the interleaved UV plane.
        param.strides[0] = if (frame.format == PixelFormat.ARGB32) frame.width * 4 else frame.width
        param.strides[1] = frame.width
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
        // logSize is in bytes; init passes 10 MiB.
        config.logSize = logSize
        ZegoExpressEngine.setLogConfig(config)
    }

    override fun setupLocalShareScreenPreview(local: VideoCanvas): Int {
        RtcLogger.getLogger().e(TAG, "setupLocalShareScreenPreview ::")
        var viewCanvas = ZegoCanvas(local.view)
        viewCanvas.viewMode = viewModeTrans(2)
        // Previews the AUX screen-share channel, fitted to the view.
        ZRtcEngine?.startPreview(viewCanvas, ZegoPublishChannel.AUX)
        return 0
    }

    fun setLocalAudioVolume(volume: Int): Int {
        LogFacade.getInstance().v(TAG, "setLocalAudioVolume :: volume = $volume")
        // Only zero versus non-zero matters: 0 mutes the microphone, and any other value unmutes
        // it.
        ZRtcEngine?.muteMicrophone(volume == 0)
        return 0
    }

    fun switchCamera(isFront: Boolean): Int {
        ZRtcEngine?.useFrontCamera(isFront)
        return 0
    }

    /**
     * 注销
     */
    fun onDestroy() {
    }

    fun getPlaySoundLevel(): Array<Double> {
        // Fixed four zeros; no level is read from the engine.
        var ret: Array<Double> = arrayOf(0.0, 0.0, 0.0, 0.0)

        return ret
    }

    /**
     * 根据房间号，生成 streamId
     */
    private fun getStreamIDByRoomId(userId: Int?, channelId: String?): String {
        // For user 7 and channel "r1" this gives "living_7_r1".
        return "living_${userId}_${channelId}"
    }

    fun getUserIdByStream(stream: String): String {
        // Third "_"-separated part, e.g. "CydaNix_r1_7" gives "7"; fewer than three parts give
        // empty text.
        val split = stream.split('_')
        return if (split.size > 2) split[2] else ""
    }

    fun startPlayCdn(config: ChannelMediaRelayConfiguration?, channelId: String, userId: Int) {
        LogFacade.getInstance().v(TAG, "startPlayCdn :: channelId=${channelId}, userId=$userId, config=$config")
        // An existing share CDN URL is kept; otherwise the relay config's destination for this
        // channel supplies it.
        if (mShareScreenCdnUrl.isNullOrEmpty()) {
            mShareScreenCdnUrl = config?.destChannelMediaInfos?.get(channelId)?.channelName
        }

        val canvas = ZegoCanvas()
        canvas.viewMode = ZegoViewMode.ASPECT_FIT
        val streamID = getPullCdnStreamId(channelId)
        // Plays through startPlayingStream, so its filters apply. Without the CydaNix prefix, the
        // in-mic check is asked about the number after "_DaltaVia_" in the pull ID, which is the
        // channel ID itself.
        startPlayingStream(streamID, canvas, channelId)
    }

    fun enableEarBack(enable: Boolean, volume: Int) {
        // volume is not used. Headphone AEC is toggled, and its parameters are fixed at (1, 1).
        ZRtcEngine?.enableHeadphoneAEC(enable)
        ZRtcEngine?.setHeadphoneAECParam(1, 1)
    }

    private fun enableCustomAudioVideoProcessing(enable: Boolean) {
        //是否开始自定义视频前处理
        var config = ZegoCustomVideoProcessConfig()
        config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        // Texture processing on the engine's video. Each processed output is posted under
        // ZRTCObserver.EVENT_RTC_ZEGO_TEXTURE_OVERLAY_PROCESS, and the timestamp is not passed on.
        ZRtcEngine?.enableCustomVideoProcessing(enable, config)

        ZRtcEngine?.setCustomVideoProcessHandler { output, timestamp ->
            ZegoNotificationCenter.defaultCenter.post(ZRTCObserver.EVENT_RTC_ZEGO_TEXTURE_OVERLAY_PROCESS,output)
        }
    }

    fun getStreamId(): String {
        return ""
    }

    override fun setVoiceChangerPreset(value: Int) {
        // Values outside 0 to 2 leave the current preset in place.
        when (value) {
            0 -> ZRtcEngine?.setVoiceChangerPreset(ZegoVoiceChangerPreset.NONE)
            1 -> ZRtcEngine?.setVoiceChangerPreset(ZegoVoiceChangerPreset.MEN_TO_CHILD)
            2 -> ZRtcEngine?.setVoiceChangerPreset(ZegoVoiceChangerPreset.WOMEN_TO_CHILD)
        }
    }

    fun getSessionId(): String {
        return ""
    }

    fun getRecommendProvider(): app.live.model.RtcProvider {
        return RtcProvider.ZEGO
    }
}

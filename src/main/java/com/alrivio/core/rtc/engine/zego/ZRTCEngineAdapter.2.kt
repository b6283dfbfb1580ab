package com.alrivio.core.rtc.engine.zego

import android.graphics.Rect
import android.text.TextUtils
import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoMixerInputContentType
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoMixerInput
import im.zego.zegoexpress.entity.ZegoMixerOutput
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoWatermark
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.live.LiveTranscoding.TranscodingUser
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import rtc.log.RtcLogger

class ZRTCEngineAdapter : RtcEngine2 {

    private var mCachedBuffer: ByteBuffer? = null

    private var ZRtcEngine: ZegoExpressEngine? = null
    private var userId = 0
    private var channelId: String? = null

    private val TAG: String

    private var currentRole = 0
    private var transcoding: LiveTranscoding? = null
    private var currentPublishState: ZegoPublisherState = ZegoPublisherState.NO_PUBLISH
    private var currentPlayerState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
    private var currentPlayerStateForGame: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
    private var lastTranscodingUserList: MutableList<TranscodingUser> = ArrayList()
    private var mIsEnableCapture =
        AtomicBoolean(false)

    private var IRtcEventHandler: RtcEventObserver? = null

    init {
        TAG = javaClass.simpleName
    }


    private val currentPlayStream = ArrayList<String>()
    private val canvasHashMap = HashMap<Int, ZegoCanvas>()
    private val sourceStreamUrls = ArrayList<String>()

    private val transcodingStreamUrls = ArrayList<String>()
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()
    private val channelCanvasHashMaps = HashMap<String, HashMap<Int, ZegoCanvas>>()
    private val rtcChannels: MutableMap<String, ZRtcChannel> = HashMap()


    /**
     * Needs transcoding to be set, since every !! here throws otherwise. The mix output is
     * published under this user's own stream ID.
     */
    private fun mixStream(
        outputStreamUrls: ArrayList<String>,
        updateUrl: String,
        isAdd: Boolean
    ) {
        RtcLogger.getLogger().v(TAG,
            "mixStream :: outputStreamUrls = " + outputStreamUrls.toTypedArray()
                .contentToString() + ", updateUrl = " + updateUrl + ", isAdd = " + isAdd)
        val streamID = getStreamID(channelId, userId)
        val task = ZegoMixerTask(streamID)
        task.audioConfig.bitrate = transcoding!!.audioBitrate
        task.audioConfig.channel =
            ZegoAudioChannel.getZegoAudioChannel(transcoding!!.audioChannels)
        task.videoConfig.bitrate = transcoding!!.videoBitrate
        task.videoConfig.fps = transcoding!!.videoFramerate
        task.videoConfig.width = transcoding!!.width
        task.videoConfig.height = transcoding!!.height
        // The watermark is skipped when it has zero size. x=10, y=20, width=100, height=50 gives
        // Rect(10, 20, 110, 70).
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
        // This sorts in place the list that getUsers returned.
        Collections.sort(users, mixStreamSorter)
        // lastTranscodingUserList is not updated on this path, so repeated calls reuse the same
        // earlier users.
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
            lastTranscodingUserList = users
            for (user in users) {
                var contentType = ZegoMixerInputContentType.VIDEO
                var rect: Rect
                val isUserSelf = user.uid == userId
                val streamID = getStreamID(channelId, user.uid)
                // && binds tighter than ||, so this skips our own stream unless it is publishing,
                // and a remote stream unless it is currently played.
                if (isUserSelf && currentPublishState != ZegoPublisherState.PUBLISHING ||
                    !isUserSelf && !currentPlayStream.contains(streamID)
                ) {
                    continue
                }
                // Tiny or off-screen tiles still count as audio, with an empty rect, so their
                // sound stays in the mix without taking up video area.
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
                // Tagging the input with the uid lets sound levels from the mix be matched back to
                // users.
                mixerInput.soundLevelID = user.uid
                task.inputList.add(mixerInput)
            }
        }
        // With no usable input, no mixer task is started. The URL is still recorded or dropped and
        // reported as if the mix had succeeded.
        if (task.inputList.isEmpty() && !TextUtils.isEmpty(updateUrl)) {
            if (isAdd) {
                transcodingStreamUrls.add(updateUrl)
                IRtcEventHandler?.onTranscodingStatus(updateUrl, 0)
            } else {
                IRtcEventHandler?.onRtmpStreamingStarted(updateUrl)
                transcodingStreamUrls.remove(updateUrl)
            }
            return
        }
        for (url in outputStreamUrls) {
            task.outputList.add(ZegoMixerOutput(url))
        }
        // An empty updateUrl means the mix is only being refreshed, so the callback does no
        // bookkeeping. On failure an added URL is reported with 154 and not recorded, while a
        // removed URL is still reported but stays in transcodingStreamUrls.
        ZRtcEngine?.startMixerTask(task) { errorCode, extendedData ->
            if (TextUtils.isEmpty(updateUrl)) {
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

    private fun preEngineConfig() {
        val config = ZegoEngineConfig()
        // All advanced values are passed as strings, including the numeric ones.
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
        // These settings go to the static setEngineConfig, not to a single engine instance.
        ZegoExpressEngine.setEngineConfig(config)
    }

    private fun releaseRtcChannel() {
        ttLog(TAG, "releaseRtcChannel")
        for (channel in rtcChannels.values) {
            // Only initialized channels are destroyed, but every entry is cleared from the map.
            if (channel.isInitialized()) {
                channel.destroy()
            }
        }
        rtcChannels.clear()
    }

    private fun removeMixStreamTarget(url: String) {
        // This works on a copy, so transcodingStreamUrls only loses the URL once the restarted mix
        // reports back. If no outputs are left, the whole mix is stopped instead.
        val list = ArrayList(transcodingStreamUrls)
        list.remove(url)
        if (list.isEmpty()) {
            stopMixStream(url)
        } else {
            mixStream(list, url, false)
        }
    }

    private fun removePublishTarget(url: String) {
        val streamID = getStreamID(channelId, userId)
        // sourceStreamUrls changes only when removal succeeds, so a failed removal leaves the URL
        // listed.
        ZRtcEngine?.removePublishCdnUrl(streamID, url) { errorCode ->
            if (errorCode == 0) {
                IRtcEventHandler?.onRtmpStreamingStarted(url)
                sourceStreamUrls.remove(url)
            }
        }
    }

    private fun resetZegoParams() {
        ttLog(TAG, "resetZegoParams::channelId::$channelId")
        RtcLogger.getLogger().v(TAG, "resetZegoParams ::")
        // stopMixStream runs first, while channelId and userId still hold the session's values.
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
        lastTranscodingUserList.clear()
        mCachedBuffer?.clear()
        mCachedBuffer = null
    }

    private fun resumePublishStreamByRole() {
        RtcLogger.getLogger().i(TAG, "resumePublishStreamByRole")
        ttLog(TAG, "resumePublishStreamByRole::channelId::$channelId")
        // This reapplies the last role that was set, to restore publishing as it was before.
        startOrStopPublishStreamByRole(currentRole)
    }

    private fun setAudioDeviceMode(mode: Int) {
        // mode is spliced into the JSON unquoted, so mode=2 yields "params": {"mode": 2 }.
        val params = "{\"method\": \"express.video.set_audio_device_mode\", \"params\": {\"mode\": $mode }}"
        ZRtcEngine?.callExperimentalAPI(params)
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
            // On failure every argument is logged, so the failing mix request can be identified.
            adapter.ttLog(adapter.TAG,
                "startAudioMixing::loadResource failed::channelId::" + adapter.channelId
                        + ",filePath = " + filePath + ", loopback = " + loopback + ", " +
                        "replace = " + replace + ", cycle = " + cycle + ",errorcode=" + errorCode)
        }
    }

}

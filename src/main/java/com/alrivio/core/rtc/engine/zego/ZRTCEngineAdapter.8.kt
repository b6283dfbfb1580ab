package com.alrivio.core.rtc.engine.zego

import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver

import android.app.Application

import com.alrivio.core.rtc.engine.zego.bean.ZegoPlayerStreamExtraInfo

import app.log2.LogFacade
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamEvent
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.video.AgoraImage
import io.agora.rtc.video.WatermarkOptions
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

import app.util5.JsonUtils

import rtc.log.RtcLogger

/**
 * Bridges Zego engine callbacks to RtcEventObserver. Sizes and quality values are converted to the
 * observer's conventions.
 */
class ZRTCEngineAdapter(appId: String,
                        appSign: String,
                        isDebug: Boolean,
                        scenario: ZegoScenario,
                        bufferSize: Int = 64,
                        enableAudio: Boolean = false,
                        enableVideo: Boolean = false,
                        application: Application,
                        eventHandler: RtcEventObserver?) : RtcEngine2 {
    companion object

    private var channelId: String? = null

    private var lastPlayResourceType: String? = null //最后获取的 playResourceType, 用于上报埋点

    private var userId: Int = 0

    private val TAG: String = ZRTCEngineAdapter::class.java.simpleName

    private var currentPublishState: ZegoPublisherState = ZegoPublisherState.NO_PUBLISH

    private val rtcChannels: MutableMap<String, ZRtcChannel> = HashMap()

    private var currentPlayerState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY

    private var currentPlayerStateForGame: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY

    private var IRtcEventHandler: RtcEventObserver? = eventHandler

    override fun addVideoWatermark(watermarkUrl: String?, options: WatermarkOptions?): Int {
        val image = AgoraImage()
        image.url = watermarkUrl
        // A null options throws here. Only the portrait position is copied, and the method returns
        // 0 whatever addVideoWatermark does.
        val positionInPortraitMode = options!!.positionInPortraitMode
        image.height = positionInPortraitMode.height
        image.width = positionInPortraitMode.width
        image.x = positionInPortraitMode.x
        image.y = positionInPortraitMode.y
        addVideoWatermark(image)
        return 0
    }

    /**
     * Receives engine and seek callbacks and translates stream ids back to integer user ids
     * through getUserIdByStreamId.
     */
    inner class ZRTCEventHandler : IZegoEventHandler(), IZegoMediaPlayerSeekToCallback {
        private val isRoomReconnectingMap: MutableMap<String, Boolean> = HashMap()

        override fun onCapturedSoundLevelInfoUpdate(soundLevelInfo: ZegoSoundLevelInfo) {
            val map = HashMap<String, ZegoSoundLevelInfo>().apply {
                // The captured level belongs to the local user, so it is keyed by our own stream
                // id. returnSpeakers then resolves it back to userId and rewrites it to 0. The
                // total volume is passed as -1.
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
            // A null or non-numeric user ID becomes 0, so "abc" and a missing ID both report as
            // uid 0.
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
            val playStreamExtraInfo = JsonUtils.fromJson(extraInfo, ZegoPlayerStreamExtraInfo::class.java)
            // The event is reported only when the resource type differs from the last one seen.
            // Unparseable or null extraInfo gives a null type. That counts as a change after a
            // non-null type, and then the null is stored.
            if(lastPlayResourceType != playStreamExtraInfo?.resourceType) {
                // 变化的时候才上报
                apmTrack("/core/rtc/player_stream_event") {
                    it["extra_info"] = playStreamExtraInfo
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
            IRtcEventHandler?.onNetworkQuality(
                getUserIdByStreamId(streamID),
                getDaltaviaStreamQuality(quality.level.value()),
                quality.peerToPeerDelay.toShort(),
                (quality.peerToPeerPacketLostRate * 100).toInt().toShort()
            )
        }

        override fun onPlayerRecvSEI(streamID: String, data: ByteArray) {
            RtcLogger.getLogger().i(TAG, "onPlayerRecvSEI::streamID=$streamID")
            IRtcEventHandler?.onStreamMessage(getUserIdByStreamId(streamID), streamID, data)
        }

        override fun onPlayerRenderVideoFirstFrame(streamID: String) {
            val uid = getUserIdByStreamId(streamID)
            RtcLogger.getLogger().v(TAG, "IZegoEventHandler :: onPlayerRenderVideoFirstFrame : streamID = $streamID, userId = $uid")
            // The real size is not known at first render, so width and height are sent as -1.
            IRtcEventHandler?.onRemoteVideoSizeChanged(uid, -1, -1, 0)
        }

        /**
         * 流状态更新回调
         */
        override fun onPlayerStateUpdate(streamID: String?, state: ZegoPlayerState?, errorCode: Int, extendedData: JSONObject?) {
            // Only positive error codes are logged. State changes without an error leave no trace
            // here.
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
            // Local frame size is not known here, so -1 is sent for both dimensions.
            IRtcEventHandler?.onFirstLocalVideoFrame(-1, -1, 0)
        }

        override fun onPublisherRelayCDNStateUpdate(streamID: String?, infoList: ArrayList<ZegoStreamRelayCDNInfo>?) {
            super.onPublisherRelayCDNStateUpdate(streamID, infoList)
            // Only the first relay entry is logged. A null or empty list logs null state and
            // reason.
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
            // The state is stored before the mix-stream check, so updateMixStreamIfNeed sees
            // PUBLISHING.
            currentPublishState = state
            if (state == ZegoPublisherState.PUBLISHING) {
                updateMixStreamIfNeed()
            }
            // When a stream whose id ends in "_screen_share_video" drops to NO_PUBLISH, the
            // observer gets error 101. Other streams never trigger it.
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
                // Returning here also skips the log line, so nothing is recorded without an
                // observer.
                return
            }
            ttLog(TAG, "doRemoteCameraStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId")

            // A null state is forwarded as -1.
            IRtcEventHandler?.onRemoteVideoStateChanged(userId, state?.value() ?: -1, 0, 0)
        }

        /**
         * 远端麦克风状态变更回调
         */
        private fun doRemoteMicStateUpdate(streamID: String, userId: Int, state: ZegoRemoteDeviceState?) {
            // 通知 IRtcEventHandler
            if (null == IRtcEventHandler) {
                // Returning here also skips the log line, so nothing is recorded without an
                // observer.
                return
            }
            ttLog(TAG, "doRemoteMicStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId")

            // Mic states are reported through onRemoteVideoStats. OPEN sends zeros. Hardware or
            // permission failures put 4 in the second argument. Muted, disabled, backgrounded or
            // interrupted devices put 5 in the third argument. Any other state, including null,
            // sends nothing.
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
            // Only an initialized channel is returned. An uninitialized entry is removed from
            // rtcChannels so later lookups miss it too. An unknown id returns null.
            if (rtcChannel != null && rtcChannel.isInitialized) {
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

                val speaker = IRtcEngineEventHandler.AudioVolumeInfo()
                //uid
                speaker.uid = getUserIdByStreamId(channelKey)
                // The local user's own stream is reported with uid 0 rather than its real id.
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
    }

    inner class DaltaviaMediaPlayerEventHandlerForGame : IZegoMediaPlayerEventHandler() {
        override fun onMediaPlayerPlayingProgress(player: ZegoMediaPlayer?, progress: Long) {
            super.onMediaPlayerPlayingProgress(player, progress)
        }

        override fun onMediaPlayerStateUpdate(mediaPlayer: ZegoMediaPlayer, state: ZegoMediaPlayerState, errorCode: Int) {
            RtcLogger.getLogger().v(TAG, "DaltaviaMediaPlayerEventHandlerForGame :: onMediaPlayerStateUpdate : state = $state, errorCode = $errorCode")
            // The game player's state is stored but never forwarded to the observer.
            currentPlayerStateForGame = state
            when (state) {
                ZegoMediaPlayerState.PLAYING, ZegoMediaPlayerState.PAUSING -> {
                }
                ZegoMediaPlayerState.NO_PLAY -> {
                }
            }

        }
    }

    inner class DaltaviaMediaPlayerEventHandler : IZegoMediaPlayerEventHandler() {

        override fun onMediaPlayerPlayingProgress(player: ZegoMediaPlayer?, progress: Long) {
            super.onMediaPlayerPlayingProgress(player, progress)
            // Progress is forwarded as-is, with no conversion of units.
            IRtcEventHandler?.onMediaPlayerPlayingProgress(progress)
        }

        override fun onMediaPlayerStateUpdate(mediaPlayer: ZegoMediaPlayer, state: ZegoMediaPlayerState, errorCode: Int) {
            RtcLogger.getLogger().v(TAG, "DaltaviaMediaPlayerEventHandler :: onMediaPlayerStateUpdate : state = $state, errorCode = $errorCode")
            currentPlayerState = state
            // state codes for the observer: 710 playing, 711 paused, 713 stopped
            val daltaviaState: Int
            // PLAYING and PAUSING pass the SDK errorCode through unchanged. Every other state
            // reports 713 and replaces the SDK code with 723 for PLAY_ENDED or 724 for anything
            // else, so NO_PLAY after a failure and NO_PLAY after a stop look the same to the
            // observer.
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
}

package com.alrivio.core.rtc.engine.zego

import app.live.model.MicRole
import rtc.log.RtcLogger
import rtc.RTCEngineWithTextureEvent
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoPublisherConfig

class ZRTCEngineAdapter(deviceId: String) : RTCEngineWithTextureEvent {

    private var channelId: String? = null

    private var isKtvMode = false

    private var userId = 0

    var ZRtcEngine: ZegoExpressEngine? = null

    private val TAG = "ZRTCEngineAdapter(${deviceId})"

    private var zegoMediaPlayer: ZegoMediaPlayer? = null

    // key为roomId，value为该房间正在播放的streamId列表
    private val currentPlayStreamMap: HashMap<String, ArrayList<String>> = hashMapOf()


    /**
     * 启动/停止所有当前正在播放的流
     *
     * @param role 云合用户的身份
     */
    private fun startOrStopPlayingExistStreamsByKtvRole(role: Int) {
        ttLog(TAG, "startOrStopPlayingExistStreamsByKtvRole::channelId::${channelId},role=${role}")
        for ((roomId, streamIdList) in currentPlayStreamMap) {
            val roomIdTmp = roomId ?: ""

            for (streamIdTmp in streamIdList) {
                RtcLogger.getLogger().i(TAG, "startOrStopPlayingExistStreamsByKtvRole::role=${role},roomId=${roomIdTmp},streamId=${streamIdTmp}")
                // 房间id带有-chorus的房间：只有合唱者拉副流，其余流都停止拉取
                if (roomIdTmp.contains("-chorus")) {
                    if (role == MicRole.CHORUS.value) {// 合唱者
                        // 合唱者只拉副流
                        if (streamIdTmp.contains("_singer_mic")) {
                            // Buffer bounds are in milliseconds. Singer streams get 0–30 for the
                            // lowest latency, and audience streams get 300–4000. Off-mic listeners
                            // get 600–4000.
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
                    if (streamIdTmp.contains("_chorus")) {
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 0, 30)
                    }
                    if (streamIdTmp.contains("_audience")) {
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(streamIdTmp, 300, 4000)
                    }
                    // Singers play without alignment (NONE). Listeners use TRY, so they can hear
                    // the aligned chorus mix.
                    ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                    startPlayingStream(streamIdTmp, null, roomIdTmp)
                } else if (role == MicRole.CHORUS.value) {// 合唱者
                    // The buffer range is set before the mix check. A "_singer_mix" stream skips
                    // it only because neither the "_chorus" nor the "_audience" substring matches.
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
                // This streamID shadows the parameter. The check tests each tracked stream, not
                // the one just started.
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
        RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole :: role=${role}")
        // 停止所有推流
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
        ZRtcEngine?.setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode.ALWAYS)
        ttLog(TAG, "startOrStopPublishStreamByKtvRole::channelId::${channelId},isKtvMode::${isKtvMode},role::${role}")

        // 没开云合就直接走原来的推流流程
        if (!isKtvMode) {
            resumePublishStreamByRole()
            return
        }


        if (role == MicRole.HOST.value) {// 发起者
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是发起者，开始推流 ${getStreamID(channelId, userId) + "_singer_mix"}")
            // 演唱用户信息配置（主房间）
            // 把媒体播放器的声音混入推流
            zegoMediaPlayer?.enableAux(true)
            // 开启流对齐
            ZRtcEngine?.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN)
            val publisherConfig = ZegoPublisherConfig()
            // Singers publish with alignment 1 and synchronous network time 1, while the on-mic
            // audience uses 0 for both. The two settings change together per role.
            publisherConfig.forceSynchronousNetworkTime = 1
            publisherConfig.roomID = channelId
            // These suffixes are what the play logic matches with contains(). The host publishes
            // "_singer_mix" on MAIN in the main room and "_singer_mic" on AUX in the sub room.
            // Renaming a suffix means changing every matching contains() check.
            ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_singer_mix", publisherConfig, ZegoPublishChannel.MAIN)

            // 演唱用户麦克风信息配置（辅房间）
            loginSubKtvRoom { success ->
                RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::loginSubKtvRoom:: $success,当前是发起者，开始推流 ${getStreamID(channelId, userId) + "_singer_mic"}")
                val subPublisherConfig = ZegoPublisherConfig()
                subPublisherConfig.roomID = getKtvSubRoomId()
                ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_singer_mic", subPublisherConfig, ZegoPublishChannel.AUX)
            }

        } else if (role == MicRole.CHORUS.value) {// 合唱者
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是合唱者，开始推流 ${getStreamID(channelId, userId) + "_chorus"}")
            // 开启流对齐
            ZRtcEngine?.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN)
            val publisherConfig = ZegoPublisherConfig()
            publisherConfig.forceSynchronousNetworkTime = 1
            publisherConfig.roomID = channelId
            ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_chorus", publisherConfig, ZegoPublishChannel.MAIN)
            // A chorus member publishes only to the main room but still logs into the sub room,
            // which it needs to play the host's "_singer_mic" stream.
            loginSubKtvRoom { success ->
                RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::loginSubKtvRoom:: $success")
            }
        } else if (role == MicRole.AUDIENCE_IN_MIC.value) {// 麦上观众
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是麦上观众 ${getStreamID(channelId, userId) + "_audience "}")
            // 关闭流对齐
            ZRtcEngine?.setStreamAlignmentProperty(0, ZegoPublishChannel.MAIN)
            val publisherConfig = ZegoPublisherConfig()
            publisherConfig.forceSynchronousNetworkTime = 0
            publisherConfig.roomID = channelId
            ZRtcEngine?.startPublishingStream(getStreamID(channelId, userId) + "_audience", publisherConfig, ZegoPublishChannel.MAIN)
            // Listeners leave the sub room, since they play no stream from it.
            logoutSubKtvRoomIfNeed { }
        } else if (role == MicRole.AUDIENCE_OFF_MIC.value) {// 下麦观众
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前是麦下观众，不推流")
            logoutSubKtvRoomIfNeed { }
        } else {
            RtcLogger.getLogger().v(TAG, "startOrStopPublishStreamByKtvRole ::当前无身份，不推流")
            logoutSubKtvRoomIfNeed { }
            // A user with no role leaves the sub room and falls back to the non-KTV publish flow.
            resumePublishStreamByRole()
        }
    }

}

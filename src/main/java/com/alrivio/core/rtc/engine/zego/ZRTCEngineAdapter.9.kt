package com.alrivio.core.rtc.engine.zego

import android.text.TextUtils
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScreenCaptureExceptionType
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStream
import app.live.model.MicRole
import rtc.log.RtcLogger
import org.json.JSONObject
import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver

/**
 * Adapts Zego callbacks either to a per-room channel object or, when none is found for the room,
 * to the top-level observer.
 */
class ZRTCEngineAdapter : RtcEngine2 {
    companion object {
        const val CydaNix = "CydaNix"
    }

    private val TAG: String = ZRTCEngineAdapter::class.java.simpleName
    private var mPrefix: String? = null
    private var mShareScreenCdnUrl: String? = null
    private var IRtcEventHandler: RtcEventObserver? = null
    private var ZRtcEngine: ZegoExpressEngine? = null
    private var currentRole = MicRole.UNKNOWN.value
    private var isKtvMode: Boolean = false
    private var userId: Int = 0
    private var channelId: String? = null
    private var currentKtvRole = MicRole.UNKNOWN.value
    /**
     * key:channelId , value : Zego stream array
     * */
    // current play stream map
    private val currentPlayStreamMap = hashMapOf<String, ArrayList<String>>()
    /**
     * key:channelId , value: userId -> ZegoCanvas
     * */
    private val channelCanvasHashMaps = hashMapOf<String, HashMap<Int, ZegoCanvas>>()
    /**
     * Maps a Zego user ID (as a string) to that user's most recent stream ID; it is filled on
     * stream add and cleared on stream delete.
     */
    private val mUserStreamIDMap = hashMapOf<String, String>()

    inner class ZRTCEventHandler : IZegoEventHandler(), IZegoMediaPlayerSeekToCallback {
        // Per-room flag that is set when a CONNECTING state arrives with a non-zero error code, so
        // that the next CONNECTED is reported as a rejoin instead of a join.
        private val isRoomReconnectingMap = hashMapOf<String, Boolean>()
        // Seek results are ignored; the interface is implemented only so this handler can also be
        // passed as the seek callback.
        override fun onSeekToTimeCallback(errorCode: Int) {

        }

        override fun onPublisherVideoSizeChanged(width: Int, height: Int, channel: ZegoPublishChannel?) {
            super.onPublisherVideoSizeChanged(width, height, channel)
            RtcLogger.getLogger().error(
                TAG,
                "IZegoEventHandler :: onPublisherVideoSizeChanged : width = $width, height = $height, channel = $channel"
            )
            // Only the AUX channel restarts the screen-share mix task. The portrait flag is width
            // <= height, so 720x1280 gives true, and a square frame also counts as portrait.
            if (channel == ZegoPublishChannel.AUX) {
                startShareScreenMixTask(
                    "${getStreamID(channelId, userId)}_screen_share_video",
                    mShareScreenCdnUrl,
                    width <= height,
                )
            }
        }

        override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
            RtcLogger.getLogger()
                .verbose(TAG, "onRemoteCameraStateUpdate :: streamID = $streamID, state = $state")
            ttLog(TAG, "onRemoteCameraStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state.value()}")

            val channelID = getChannelIdByStreamId(streamID)
            val userId = getUserIdByStreamId(streamID)
            getRtcChannelWithCheck(channelID)?.doRemoteCameraStateUpdate(streamID, userId, state)
            // For this prefix the adapter handles the update itself as well, in addition to the
            // channel object that already received it.
            if (mPrefix == CydaNix) {
                doRemoteCameraStateUpdate(streamID, userId, state)
            }
        }

        override fun onRemoteMicStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
            super.onRemoteMicStateUpdate(streamID, state)
            RtcLogger.getLogger()
                .verbose(TAG, "onRemoteMicStateUpdate :: streamID = $streamID, state = $state")
            ttLog(TAG, "onRemoteMicStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state.value()}")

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
            val zRtcChannel = getRtcChannelWithCheck(roomID)
            ttLog(
                TAG,
                "onRoomStateUpdate::roomID::$roomID,state = ${state.value()},errorCode = $errorCode,zRtcChannel.isNull:${zRtcChannel == null}"
            )
            when (state) {
                ZegoRoomState.DISCONNECTED -> {
                    // A DISCONNECTED state with error code 0 is a normal leave. Any other code
                    // goes through the disconnect path below.
                    if (errorCode == 0) {// success
                        if (zRtcChannel == null) {
                            IRtcEventHandler?.onLeaveChannel(null)
                        } else {
                            zRtcChannel.doLeaveChannelCallback(null)
                        }

                    } else {
                        if (zRtcChannel == null) {
                            resetZegoParams()
                        } else {
                            zRtcChannel.doDisconnected()
                        }
                        // request a new token
                        if (errorCode == 1002033) {
                            // The token request only happens for this one error code. Without a
                            // channel object it goes out through onNetworkTypeChanged, the same
                            // callback used when a token is about to expire.
                            if (zRtcChannel == null) {
                                IRtcEventHandler?.onNetworkTypeChanged()
                            } else {
                                zRtcChannel.doRequestTokenCallback()
                            }
                        }
                    }
                    // Per-room state is cleared on every disconnect, whether it succeeded or
                    // failed. Because of this, the next CONNECTED counts as a fresh join, and the
                    // canvases and stream list must be registered again.
                    isRoomReconnectingMap.remove(roomID)
                    channelCanvasHashMaps.remove(roomID)
                    currentPlayStreamMap.remove(roomID)
                }

                ZegoRoomState.CONNECTING -> {
                    if (errorCode != 0) {
                        isRoomReconnectingMap[roomID] = true
                    } else {
                        isRoomReconnectingMap[roomID] = false
                    }
                }

                ZegoRoomState.CONNECTED -> {
                    // A rejoin is reported only after a failed CONNECTING. The flag is reset
                    // before dispatching, so later CONNECTED states are treated as joins.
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
            // Any update type other than ADD is treated as a delete.
            if (updateType == ZegoUpdateType.ADD) {
                streamList.forEach {
                    val userId = getUserIdByStreamId(it.streamID)
                    getRtcChannelWithCheck(roomID)?.doStreamAdd(it.streamID, userId)
                    // The list for the room is created on first use. Duplicate IDs are not stored
                    // twice, but playback is still started for each ADD.
                    var streamsIDs = currentPlayStreamMap[roomID]
                    if (streamsIDs == null) {
                        streamsIDs = arrayListOf()
                        currentPlayStreamMap[roomID] = streamsIDs
                    }
                    if (!streamsIDs.contains(it.streamID)) {
                        streamsIDs.add(it.streamID)
                    }
                    val userIdCanvasMap = channelCanvasHashMaps[roomID]

                    // The KTV role takes precedence only when KTV mode is on and the KTV role is
                    // known. Otherwise the plain mic role decides playback.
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
                    // Join and offline events are sent to the observer only for the main channel.
                    // Streams from other rooms, or from an empty room ID, never produce them.
                    if (!TextUtils.isEmpty(roomID) && roomID == channelId) {
                        IRtcEventHandler?.onUserJoined(userId, 0)
                    }
                    mUserStreamIDMap[it.user.userID.toString()] = it.streamID
                }
            } else {
                streamList.forEach {
                    val userId = getUserIdByStreamId(it.streamID)
                    getRtcChannelWithCheck(roomID)?.doStreamDelete(it.streamID, userId)
                    currentPlayStreamMap[roomID]?.remove(it.streamID)
                    ZRtcEngine?.stopPlayingStream(it.streamID)
                    if (!TextUtils.isEmpty(roomID) && roomID == channelId) {
                        IRtcEventHandler?.onUserOffline(userId, 0)
                    }
                    mUserStreamIDMap.remove(it.user.userID.toString())
                }
            }
            // The mix is updated once, after the whole list has been processed, and not once per
            // stream.
            updateMixStreamIfNeed()
        }

        override fun onRoomTokenWillExpire(roomID: String?, remainTimeInSecond: Int) {
            super.onRoomTokenWillExpire(roomID, remainTimeInSecond)
            // An expiring token is routed through the same observer callback that is used to
            // request a new token.
            IRtcEventHandler?.onNetworkTypeChanged()
        }

        override fun onScreenCaptureExceptionOccurred(exceptionType: ZegoScreenCaptureExceptionType?) {
            super.onScreenCaptureExceptionOccurred(exceptionType)
            RtcLogger.getLogger().verbose(TAG,
                "IZegoEventHandler :: onScreenCaptureExceptionOccurred : exceptionType ${exceptionType?.value()}")
            ttLog(TAG, "onScreenCaptureExceptionOccurred :: exceptionType = ${exceptionType?.value()}")
            // When the exception type is null, -1 is reported.
            IRtcEventHandler?.onRtcError(exceptionType?.value() ?: -1)
        }
    }
}

/*
 * Declares a smaller set of engine events than `RtcEventObserver`, plus a mask-state event. Most
 * members have empty default bodies, so an implementer overrides only what it handles. Fourteen
 * members have no body and must always be implemented, including the join, user, role, error,
 * stream message, volume and transcoding callbacks. The shown code does not connect this interface
 * to `RtcEventObserver` by inheritance.
 */
package app.rtc

import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler
import mask.MaskRenderer
import mask.MaskState

interface RtcEventSink {
    fun onRemoteVideoSizeChanged(uid: Int, width: Int, height: Int, elapsed: Int) {}
    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {}
    fun onRtmpStreamingStarted(url: String?) {}
    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}
    fun onNetworkQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}
    fun onRtcError(errorType: Int) {}
    /**
     * This is the first of the members without a default body, so every implementation has to
     * supply it.
     */
    fun onAudioMixingStateChanged(state: Int, errorCode: Int)
    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}
    /**
     * This is the only callback here that `RtcEventObserver` lacks. It delivers a `MaskState`
     * together with the list of `MaskRenderer` instances.
     */
    fun onStateMasksChanged(state: MaskState, masks: List<MaskRenderer>) {}
    fun onRoleUpdated(oldRole: Int, newRole: Int) {}
    fun onBroadcastMessageReceived(roomID: String?, messageList: java.util.ArrayList<ZegoBroadcastMessageInfo>?)
    fun onUserOffline(uid: Int, reason: Int)
    fun onUserJoined(uid: Int, elapsed: Int)
    fun onClientRoleChanged(oldRole: Int, newRole: Int)
    fun onLastmileQuality(quality: Int) {}
    fun onRemoteVideoStats(uid: Int, state: Int, reason: Int, elapsed: Int) {}

    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int)

    /**
     * The channel is nullable here, while `RtcEventObserver` declares it non-null.
     */
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int)

    fun onRemoteAudioStatsReport(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    /**
     * The parameter is named `process` here and `millisecond` in `RtcEventObserver`. Kotlin
     * resolves named arguments by the declaring type's parameter name.
     */
    fun onMediaPlayerPlayingProgress(process: Long)
    fun onErrorOccurred(err: Int)
    fun onLastmileNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?)

    fun onAudioRouteChangedTo(routing: Int) {}

    fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}

    fun onIMMessageReceived(roomID: String?, fromUser: ZegoUser?, command: String?) {}

    fun onRemoteVideoStatsUpdate(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    fun onRtmpStatus(state: Int, code: Int) {}

    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int)

    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onNetworkTypeChanged()

    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}

    fun onTranscodingStatus(url: String?, error: Int)

    fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int)

}

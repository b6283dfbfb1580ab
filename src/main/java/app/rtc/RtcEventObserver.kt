/*
 * Lists every event callback an engine event observer receives. The events cover channel
 * membership, connection and token changes, local and remote audio and video state, statistics,
 * audio mixing, streaming and relay status, and stream and IM messages. `onMicrophoneEnabled` is
 * the only member with a default body. Every other callback must be overridden by each
 * implementation, which is why `ChannelEventLogger` writes out empty bodies. Most payload types
 * are nested types of Agora's `IRtcEngineEventHandler`. `onBroadcastMessageReceived` and
 * `onIMMessageReceived` use Zego entity types instead.
 */
package app.rtc

import android.graphics.Rect
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo

interface RtcEventObserver {
    fun onRemoteVideoSizeChanged(uid: Int, width: Int, height: Int, elapsed: Int)
    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int)
    fun onRtmpStreamingStarted(url: String?)
    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?)
    fun onNetworkQuality(uid: Int, quality: Int, delay: Short, lost: Short)
    fun onRtcError(errorType: Int)
    fun onAudioMixingStateChanged(state: Int, errorCode: Int)
    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?)
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)
    fun onRequestToken()
    fun onUserAccountReceived(uid: Int, userAccount: String?)
    fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?)
    fun onAudioEffectFinished(soundId: Int)
    fun onUserMuteAudio(uid: Int, enabled: Boolean)
    fun onStreamInjectedStatus(url: String?, uid: Int, status: Int)
    fun onRejoinStart()
    fun onCameraFocusAreaChanged(rect: Rect?)
    fun onLocalAudioStats(stats: IRtcEngineEventHandler.LocalAudioStats?)
    fun onUserEnableVideo(uid: Int, enabled: Boolean)
    fun onApiCallExecuted(error: Int, api: String?, result: String?)
    fun onRequestChannelKey()
    fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int)
    fun onConnectionLost()
    fun onTokenPrivilegeWillExpire()
    fun onRequestNewToken(token: String?)
    fun onRoleUpdated(oldRole: Int, newRole: Int)
    fun onFirstAudioFrameSent(elapsed: Int)
    /**
     * This is one of the two callbacks here that carry Zego types. The room ID and the message
     * list may both be null.
     */
    fun onBroadcastMessageReceived(roomID: String?, messageList: java.util.ArrayList<ZegoBroadcastMessageInfo>?)
    fun onConnectionStateChanged(state: Int, reason: Int)
    fun onUserOffline(uid: Int, reason: Int)
    fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int)
    fun onUserJoined(uid: Int, elapsed: Int)
    fun onFirstLocalVideoFrameRendered(rect: Rect?)
    fun onClientRoleChanged(oldRole: Int, newRole: Int)
    fun onRemoteAudioStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int)
    fun onLastmileQuality(quality: Int)
    fun onAudioRouteChanged()
    fun onRemoteVideoStats(uid: Int, state: Int, reason: Int, elapsed: Int)
    fun onRemoteSubscribeFallback(uid: Int)
    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int)
    fun onRemoteAudioMuted(uid: Int, muted: Boolean)
    /**
     * The channel is non-null here but nullable in `RtcEventSink`. Code that forwards a sink's
     * channel value into this callback must deal with null first.
     */
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int)
    fun onLocalAudioStateChanged(state: Int, error: Int)
    /**
     * The engine enabled or disabled the local microphone. Observers that don't follow the
     * microphone state keep this default, which ignores it.
     */
    fun onMicrophoneEnabled(enabled: Boolean) {
    }
    fun onRemoteAudioStatsReport(stats: IRtcEngineEventHandler.RemoteAudioStats?)
    fun onAudioQuality(warn: Int)
    /**
     * The position arrives as a `Long`. The matching `RtcEventSink` method names this parameter
     * `process`, which matters for callers that use named arguments.
     */
    fun onMediaPlayerPlayingProgress(millisecond: Long)
    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int)
    fun onErrorOccurred(err: Int)
    fun onVideoEnabled(enabled: Boolean)
    fun onLastmileNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)
    fun onWarning()
    fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?)
    fun onRemoteVideoMuted(uid: Int, muted: Boolean)
    fun onAudioRouteChangedTo(routing: Int)
    fun onLocalPublishFallback(isFallbackOrRecover: Boolean)
    fun onChannelMediaRelayEvent(code: Int)
    fun onLocalVideoStateChanged(localVideoState: Int, error: Int)
    fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean)
    /**
     * This is the other Zego-typed callback. The room, the sender and the command text may each be
     * null.
     */
    fun onIMMessageReceived(roomID: String?, fromUser: ZegoUser?, command: String?)
    fun onRemoteAudioFirstPacket(uid: Int, elapsed: Int)
    fun onRemoteVideoStatsUpdate(stats: IRtcEngineEventHandler.RemoteVideoStats?)
    fun onRemoteVideoReady()
    fun onRtmpStatus(state: Int, code: Int)
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int)
    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int)
    fun onNetworkTypeChanged()
    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?)
    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int)
    fun onTranscodingStatus(url: String?, error: Int)
    fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int)
    /**
     * This and `onRtcStats` share the `RtcStats` payload type, and here it is nullable.
     */
    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?)
}

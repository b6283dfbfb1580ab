/*
 * Adapts Agora's IRtcEngineEventHandler to the RtcEventObserver held in adapter: each override
 * makes exactly one adapter call and keeps no other state, so this layer does no logging,
 * filtering or reordering. Arguments pass through unchanged except in two places:
 * onAudioVolumeIndication casts the speaker array, and onStreamMessage turns the numeric stream id
 * into a String. Many engine callbacks land on an adapter method with a different name, and
 * onUserEnableLocalVideo and onUserEnableVideo share one. When tracing an event, look up the
 * engine callback's body here rather than matching names.
 */
package app.rtc

import android.graphics.Rect
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo

// Hands every Agora engine callback straight on to the adapter.
class EngineEventForwarder(@JvmField val adapter: RtcEventObserver) : IRtcEngineEventHandler() {
	override fun onActiveSpeaker(uid: Int) {
		adapter.onRemoteSubscribeFallback(uid)
	}

	override fun onApiCallExecuted(error: Int, api: String, result: String) {
		adapter.onApiCallExecuted(error, api, result)
	}

	override fun onAudioEffectFinished(soundId: Int) {
		adapter.onAudioEffectFinished(soundId)
	}

	override fun onAudioMixingFinished() {
		adapter.onRejoinStart()
	}

	override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
		adapter.onAudioMixingStateChanged(state, errorCode)
	}

	/**
	 * Audio-quality reports (uid, quality, delay, lost) are what the adapter's onNetworkQuality
	 * receives; the engine's own onNetworkQuality goes to onLastmileNetworkQuality below.
	 */
	override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
		adapter.onNetworkQuality(uid, quality, delay, lost)
	}

	override fun onAudioRouteChanged(routing: Int) {
		adapter.onAudioRouteChangedTo(routing)
	}

	override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>, totalVolume: Int) {
		// The adapter takes an invariant Array<AudioVolumeInfo>, so the covariant engine array is
		// cast rather than copied, and the adapter sees the engine's own array object.
		@Suppress("UNCHECKED_CAST")
		adapter.onAudioVolumeIndication(speakers as Array<AudioVolumeInfo>, totalVolume)
	}

	override fun onCameraExposureAreaChanged(rect: Rect) {
		adapter.onFirstLocalVideoFrameRendered(rect)
	}

	override fun onCameraFocusAreaChanged(rect: Rect) {
		adapter.onCameraFocusAreaChanged(rect)
	}

	override fun onCameraReady() {
		adapter.onWarning()
	}

	override fun onChannelMediaRelayEvent(code: Int) {
		adapter.onChannelMediaRelayEvent(code)
	}

	/**
	 * Media-relay state changes reach the adapter as onRtmpStatus, with state and code in the same
	 * order.
	 */
	override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
		adapter.onRtmpStatus(state, code)
	}

	override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
		adapter.onClientRoleChanged(oldRole, newRole)
	}

	override fun onConnectionInterrupted() {
		adapter.onTokenPrivilegeWillExpire()
	}

	override fun onConnectionLost() {
		adapter.onConnectionLost()
	}

	override fun onConnectionStateChanged(state: Int, reason: Int) {
		adapter.onConnectionStateChanged(state, reason)
	}

	override fun onError(err: Int) {
		adapter.onErrorOccurred(err)
	}

	/**
	 * The first local audio frame is reported to the adapter as onFirstAudioFrameSent.
	 */
	override fun onFirstLocalAudioFrame(elapsed: Int) {
		adapter.onFirstAudioFrameSent(elapsed)
	}

	override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
		adapter.onFirstLocalVideoFrame(width, height, elapsed)
	}

	/**
	 * Decoding of the first remote audio frame is reported as onRemoteAudioFirstPacket;
	 * onFirstRemoteAudioFrame below keeps its name.
	 */
	override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
		adapter.onRemoteAudioFirstPacket(uid, elapsed)
	}

	override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
		adapter.onFirstRemoteAudioFrame(uid, elapsed)
	}

	override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
		adapter.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
	}

	/**
	 * The first remote video frame is reported to the adapter as a size change, carrying the same
	 * uid, width, height and elapsed.
	 */
	override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
		adapter.onRemoteVideoSizeChanged(uid, width, height, elapsed)
	}

	override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
		adapter.onJoinChannelSuccess(channel, uid, elapsed)
	}

	override fun onLastmileProbeResult(result: LastmileProbeResult) {
		adapter.onLastmileProbeResult(result)
	}

	override fun onLastmileQuality(quality: Int) {
		adapter.onLastmileQuality(quality)
	}

	override fun onLeaveChannel(stats: RtcStats) {
		adapter.onLeaveChannel(stats)
	}

	override fun onLocalAudioStateChanged(state: Int, error: Int) {
		adapter.onLocalAudioStateChanged(state, error)
	}

	override fun onLocalAudioStats(stats: LocalAudioStats) {
		adapter.onLocalAudioStats(stats)
	}

	override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
		adapter.onLocalPublishFallback(isFallbackOrRecover)
	}

	/**
	 * Local user registration is passed on as onUserAccountReceived, with the uid and account
	 * string.
	 */
	override fun onLocalUserRegistered(uid: Int, userAccount: String) {
		adapter.onUserAccountReceived(uid, userAccount)
	}

	override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
		adapter.onLocalVideoStateChanged(localVideoState, error)
	}

	override fun onLocalVideoStats(stats: LocalVideoStats) {
		adapter.onLocalVideoStats(stats)
	}

	override fun onMediaEngineLoadSuccess() {
		adapter.onAudioRouteChanged()
	}

	override fun onMediaEngineStartCallSuccess() {
		adapter.onRequestChannelKey()
	}

	override fun onMicrophoneEnabled(enabled: Boolean) {
		adapter.onMicrophoneEnabled(enabled)
	}

	/**
	 * Per-user uplink and downlink quality from the engine arrives at the adapter as
	 * onLastmileNetworkQuality.
	 */
	override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
		adapter.onLastmileNetworkQuality(uid, txQuality, rxQuality)
	}

	override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
		adapter.onRejoinChannelSuccess(channel, uid, elapsed)
	}

	override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
		adapter.onRemoteVideoStats(uid, state, reason, elapsed)
	}

	override fun onRemoteAudioStats(stats: RemoteAudioStats) {
		adapter.onRemoteAudioStatsReport (stats)
	}

	/**
	 * Remote audio transport figures go to the adapter's onRemoteAudioStats, with uid, delay, lost
	 * and rxKBitRate in that order.
	 */
	override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
		adapter.onRemoteAudioStats(uid, delay, lost, rxKBitRate)
	}

	override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {
		adapter.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover)
	}

	override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
		adapter.onRemoteVideoStateChanged(uid, state, reason, elapsed)
	}

	/**
	 * Remote video statistics arrive at the adapter as onRemoteVideoStatsUpdate; the audio
	 * counterpart above uses onRemoteAudioStatsReport.
	 */
	override fun onRemoteVideoStats(stats: RemoteVideoStats) {
		adapter.onRemoteVideoStatsUpdate(stats)
	}

	override fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
		adapter.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate)
	}

	/**
	 * The observer's token request is onNetworkTypeChanged: the Zego adapter sends it there too,
	 * and EngineEventDispatcher's sinks fetch and renew the token in it.
	 */
	override fun onRequestToken() {
		adapter.onNetworkTypeChanged()
	}

	override fun onRtcStats(stats: RtcStats) {
		adapter.onRtcStats(stats)
	}

	override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
		adapter.onRtmpStreamingStateChanged(url, state, errCode)
	}

	override fun onStreamInjectedStatus(url: String, uid: Int, status: Int) {
		adapter.onStreamInjectedStatus(url, uid, status)
	}

	override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
		// Stream ids become decimal strings, so id 3 arrives as "3". onStreamMessageError below
		// keeps the Int, so the two paths give the id in different types.
		adapter.onStreamMessage(uid, streamId.toString(), data)
	}

	override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
		adapter.onStreamMessageError(uid, streamId, error, missed, cached)
	}

	override fun onStreamPublished(url: String, error: Int) {
		adapter.onTranscodingStatus(url, error)
	}

	override fun onStreamUnpublished(url: String) {
		adapter.onRtmpStreamingStarted(url)
	}

	/**
	 * The expiring token string is handed over unchanged as onRequestNewToken.
	 */
	override fun onTokenPrivilegeWillExpire(token: String) {
		adapter.onRequestNewToken(token)
	}

	override fun onTranscodingUpdated() {
		adapter.onRequestToken()
	}

	/**
	 * This and onUserEnableVideo both call adapter.onUserEnableVideo with the same arguments, so
	 * the adapter cannot tell which of the two engine callbacks fired.
	 */
	override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
		adapter.onUserEnableVideo(uid, enabled)
	}

	override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
		adapter.onUserEnableVideo(uid, enabled)
	}

	override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
		adapter.onUserInfoUpdated(uid, userInfo)
	}

	override fun onUserJoined(uid: Int, elapsed: Int) {
		adapter.onUserJoined(uid, elapsed)
	}

	override fun onUserMuteAudio(uid: Int, muted: Boolean) {
		adapter.onRemoteAudioMuted(uid, muted)
	}

	override fun onUserMuteVideo(uid: Int, muted: Boolean) {
		adapter.onRemoteVideoMuted(uid, muted)
	}

	override fun onUserOffline(uid: Int, reason: Int) {
		adapter.onUserOffline(uid, reason)
	}

	override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
		adapter.onVideoSizeChanged(uid, width, height, rotation)
	}

	override fun onVideoStopped() {
		adapter.onRemoteVideoReady()
	}

	override fun onWarning(warn: Int) {
		adapter.onAudioQuality(warn)
	}
}

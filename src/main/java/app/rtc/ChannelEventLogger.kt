/*
 * Logs a chosen set of channel events and ignores the rest. It is a base that can be subclassed,
 * and it is registered as both an `IRtcChannelEventHandler` and an `RtcEventObserver`.
 * `RtcEventObserver` gives almost none of its callbacks a default body, so every callback that
 * does no logging still needs an empty override here. `onMicrophoneEnabled` is the exception: it
 * is not overridden, so the interface's no-op default applies. The logging callbacks use two calls
 * on `RtcLogger.logger`. The plain `i` call is used for audio mixing state and media player
 * progress. The `iAndSave` call, with `true` as its third argument, is used for the join, leave,
 * user, role, first-frame, connection-loss and error events.
 */
package app.rtc

import android.graphics.Rect
import app.live.model.ErrorMessages
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcChannelEventHandler
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo
import rtc.log.RtcLogger

/**
 * Logs a selection of channel events; the other callbacks do nothing.
 */
open class ChannelEventLogger : IRtcChannelEventHandler(), RtcEventObserver {

    /**
     * The class is open and Kotlin overrides stay open, so a subclass can replace any callback
     * here. If it replaces one of the logging callbacks without calling super, that event's log
     * line is lost.
     */
    override fun onRemoteVideoSizeChanged(uid: Int, width: Int, height: Int, elapsed: Int) {
    }

    override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
    }

    override fun onRtmpStreamingStarted(url: String?) {
    }

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
    }

    override fun onNetworkQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
    }

    override fun onRtcError(errorType: Int) {

    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        // This uses the plain `i` call rather than `iAndSave`, so it passes no third flag.
        // `onMediaPlayerPlayingProgress` is the only other callback logged this way.
        RtcLogger.logger.i(TAG, "onAudioMixingStateChanged :: state = $state, errorCode = $errorCode")
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    }

    override fun onRequestToken() {
    }

    override fun onUserAccountReceived(uid: Int, userAccount: String?) {

    }

    override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?) {
    }

    override fun onAudioEffectFinished(soundId: Int) {
    }

    override fun onUserMuteAudio(uid: Int, enabled: Boolean) {
    }

    override fun onStreamInjectedStatus(url: String?, uid: Int, status: Int) {
    }

    override fun onRejoinStart() {
    }

    override fun onCameraFocusAreaChanged(rect: Rect?) {
    }

    override fun onLocalAudioStats(stats: IRtcEngineEventHandler.LocalAudioStats?) {
    }

    override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
    }

    override fun onApiCallExecuted(error: Int, api: String?, result: String?) {

    }

    override fun onRequestChannelKey() {
    }

    override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
    }

    override fun onConnectionLost() {
        // The message carries no values because the callback receives none. The `true` flag
        // matches every other `iAndSave` call in this class.
        RtcLogger.logger.iAndSave(TAG, "onConnectionLost ::   ", true)
    }

    override fun onTokenPrivilegeWillExpire() {

    }

    override fun onRequestNewToken(token: String?) {
    }

    override fun onRoleUpdated(oldRole: Int, newRole: Int) {

    }

    override fun onFirstAudioFrameSent(elapsed: Int) {

    }

    override fun onBroadcastMessageReceived(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {

    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // The `uid` and `reason` are printed as raw integers; no reason code is mapped to text
        // here, unlike the error path in `onErrorOccurred`.
        RtcLogger.logger.iAndSave(TAG, "onUserOffline :: uid = $uid, reason = $reason", true)
    }

    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {

    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        RtcLogger.logger.iAndSave(TAG, "onUserJoined :: uid = $uid, elapsed = $elapsed", true)
    }

    override fun onFirstLocalVideoFrameRendered(rect: Rect?) {

    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        // Both roles are printed as their integer values, old role first.
        RtcLogger.logger.iAndSave(TAG, "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole", true)
    }

    override fun onRemoteAudioStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {

    }

    override fun onLastmileQuality(quality: Int) {

    }

    override fun onAudioRouteChanged() {

    }

    override fun onRemoteVideoStats(uid: Int, state: Int, reason: Int, elapsed: Int) {

    }

    override fun onRemoteSubscribeFallback(uid: Int) {

    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        // The callback name sits inside the message after a leading text, so a log search for
        // `onFirstRemoteVideoDecoded` still finds these lines.
        RtcLogger.logger.iAndSave(
                TAG,
                "收到第一帧远程视频流并解码成功-onFirstRemoteVideoDecoded :: uid = $uid,width = $width,height = $height,elapsed = $elapsed",
                true
        )
    }

    override fun onRemoteAudioMuted(uid: Int, muted: Boolean) {
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        // The channel comes first in the signature but is printed after the uid. The parameter is
        // a non-null `String` here, while `RtcEventSink` declares it nullable.
        RtcLogger.logger.iAndSave(TAG, "onJoinChannelSuccess :: uid = $uid,channel = $channel,elapsed = $elapsed", true)
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {

    }

    override fun onRemoteAudioStatsReport(stats: IRtcEngineEventHandler.RemoteAudioStats?) {

    }

    override fun onAudioQuality(warn: Int) {

    }

    override fun onMediaPlayerPlayingProgress(millisecond: Long) {
        // This logs at the plain `i` level, like `onAudioMixingStateChanged`. The value is printed
        // exactly as received.
        RtcLogger.logger.i(TAG, "onMediaPlayerPlayingProgress :: millisecond = $millisecond")
    }

    override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
    }

    override fun onErrorOccurred(err: Int) {
        // The log text says `onError`, not `onErrorOccurred`. The raw code is followed by the
        // result of `ErrorMessages.messageOf(err)`. For example, `err = 17` produces `onError ::
        // 17,err msg = ` followed by whatever `messageOf(17)` returns.
        RtcLogger.logger.iAndSave(TAG, "onError :: $err,err msg = ${ErrorMessages.messageOf(err)}", true)
    }

    override fun onVideoEnabled(enabled: Boolean) {

    }

    override fun onLastmileNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    }

    override fun onWarning() {

    }

    override fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {

    }

    override fun onRemoteVideoMuted(uid: Int, muted: Boolean) {

    }

    override fun onAudioRouteChangedTo(routing: Int) {

    }

    override fun onLocalPublishFallback(isFallbackOrRecover: Boolean) {

    }

    override fun onChannelMediaRelayEvent(code: Int) {

    }

    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {

    }

    override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {

    }

    override fun onIMMessageReceived(roomID: String?, fromUser: ZegoUser?, command: String?) {
    }

    override fun onRemoteAudioFirstPacket(uid: Int, elapsed: Int) {

    }

    override fun onRemoteVideoStatsUpdate(stats: IRtcEngineEventHandler.RemoteVideoStats?) {

    }

    override fun onRemoteVideoReady() {
    }

    override fun onRtmpStatus(state: Int, code: Int) {
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {

    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        // This logs the same three values as `onJoinChannelSuccess`, but puts the channel first.
        RtcLogger.logger.iAndSave(TAG, "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed", true)
    }

    override fun onNetworkTypeChanged() {

    }

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        // Like `onFirstRemoteVideoDecoded`, the callback name is embedded after a leading text.
        // The values are width, height and elapsed.
        RtcLogger.logger.iAndSave(TAG, "本地视频第一帧已显示-onFirstLocalVideoFrame ::width = $width,height = $height,elapsed = $elapsed", true)
    }

    override fun onTranscodingStatus(url: String?, error: Int) {
    }

    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        // The stats object is printed through its `toString`. A Kotlin string template turns a
        // null stats into the text `null`, so no null check is needed.
        RtcLogger.logger.iAndSave(TAG, "onLeaveChannel::$stats", true)
    }

    /**
     * The tag is computed from the runtime class, so a subclass instance logs under the subclass's
     * simple name. It is set during construction even though it is declared after the methods that
     * read it.
     */
    val TAG: String = javaClass.simpleName
}

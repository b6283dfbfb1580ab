/*
 * Adapts the Agora RtcEngine to the RtcEngine2 interface by creating one engine at construction,
 * with a handler that forwards the engine's callbacks to the given RtcEventObserver. Most methods
 * hand their arguments straight to that engine through a non-null assertion and return its status
 * code. Some members do nothing or return fixed values. pushVideoFrame converts the app's
 * VideoFrame into an AgoraVideoFrame and pushes it to the external video source that
 * enableCustomVideoCapture configures. destroy releases the SDK engine through its static call.
 */
package app.rtc2

import android.content.Context
import android.util.Log
import android.view.TextureView
import app.live.model.PixelFormat
import app.log2.LogFacade
import app.rtc.EngineEventForwarder
import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver
import app.rtc.VideoFrame
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.AgoraVideoFrame
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import rtc.log.RtcLogger

class AgoraRtcEngineImpl(
    context: Context,
    appId: String?,
    listener: RtcEventObserver
) : RtcEngine2 {
    val tag = AgoraRtcEngineImpl::class.java.simpleName
    /**
     * Declared before the init block, so the handler already exists when RtcEngine.create receives
     * it.
     */
    val eventHandler: IRtcEngineEventHandler = EngineEventForwarder(listener)
    var engine: RtcEngine? = null

    /**
     * If create throws, the error is logged and rethrown as a RuntimeException that carries the
     * stack trace text, so the constructor fails instead of returning without an engine.
     */
    init {
        engine = try {
            RtcEngine.create(context, appId, eventHandler)
        } catch (e: Exception) {
            RtcLogger.logger.logError(tag, e, "init :: unable to create rtc")
            throw RuntimeException("NEED TO check rtc sdk init fatal error"+ Log.getStackTraceString(e))
        }
    }

    override fun setLogFile(filePath: String?): Int {
        return engine!!.setLogFile(filePath)
    }

    override fun setKtvRole(role: Int): Int {
        return super.setKtvRole(role)
    }

    override fun setLogFilter(filter: Int): Int {
        return engine!!.setLogFilter(filter)
    }

    override fun setKtvMode(enable: Boolean) {
        super.setKtvMode(enable)
    }

    override fun startAudioRecording(filePath: String?, quality: Int): Int {
        return engine!!.startAudioRecording(filePath, quality)
    }

    override fun stopAudioRecording(): Int {
        return engine!!.stopAudioRecording()
    }

    /**
     * Pauses whatever is mixing, then starts the new file at the given position with loopback and
     * replace off and a single cycle. The result is that of the start call only.
     */
    override fun switchMusicType(pathToSwitch: String?, position: Int): Int {
        engine!!.pauseAudioMixing()
        return engine!!.startAudioMixing(pathToSwitch, false, false, 1, position)
    }

    override fun uploadRtcLog(callback: (Int) -> Unit) {
        super.uploadRtcLog(callback)
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        return engine!!.adjustAudioMixingVolume(volume)
    }

    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean
    ): Int {
        // Returns -1 when either the engine or its audio effect manager is null; otherwise it
        // returns the effect manager's result.
        engine?.audioEffectManager?.let {
            return it.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish)
        }
        return -1
    }

    override fun stopAudioMixing(): Int {
        return engine!!.stopAudioMixing()
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return engine!!.audioMixingCurrentPosition
    }

    override fun resumeAudioMixing(): Int {
        return engine!!.resumeAudioMixing()
    }

    override fun getAudioMixingPlayoutVolume(): Int {
        return engine!!.audioMixingPlayoutVolume
    }

    /**
     * Does not register anything with the engine. The callback runs at once with true and an empty
     * string.
     */
    override fun setAudioRecordCallback(callback: (Boolean, String) -> Unit) {
        callback.invoke(true,"")
    }
    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return engine!!.adjustRecordingSignalVolume(volume)
    }

    override fun enableAudio(): Int {
        return engine!!.enableAudio()
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        return engine!!.setEnableSpeakerphone(enabled)
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        return engine!!.muteLocalAudioStream(muted)
    }

    /**
     * A null channel is ignored. Destroying the channel goes through the channel object, not the
     * engine.
     */
    override fun destroyRtcChannel(rtcChannel: RtcChannel?) {
        rtcChannel?.destroy()
    }

    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int {
        return engine!!.startChannelMediaRelay(channelMediaRelayConfiguration)
    }

    /**
     * Calls the SDK's static destroy, not a method on the held instance; the engine field keeps
     * its reference afterwards.
     */
    override fun destroy() {
        RtcLogger.logger.verbose(tag, "destroy ::")
        RtcEngine.destroy()
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        return engine!!.muteAllRemoteAudioStreams(muted)
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        return engine!!.setAudioProfile(profile, scenario)
    }

    /**
     * Discards the engine's status code and always returns 0, so callers cannot detect a failure
     * here.
     */
    override fun setChannelProfile(profile: Int): Int {
        engine!!.setChannelProfile(profile)
        return 0
    }

    override fun getAudioMixingDuration(): Int {
        return engine!!.audioMixingDuration
    }

    override fun pauseAudioMixing(): Int {
        return engine!!.pauseAudioMixing()
    }

    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        return engine!!.createDataStream(reliable, ordered)
    }

    override fun renewToken(token: String?): Int {
        return engine!!.renewToken(token)
    }

    /**
     * Returns 0 without touching the engine.
     */
    override fun setupLocalShareScreenPreview(local: VideoCanvas): Int {
        return 0
    }

    /**
     * Same as the five-argument overload with the start position fixed at 0.
     */
    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int
    ): Int {
        return engine!!.startAudioMixing(filePath, loopback, replace, cycle, 0)
    }

    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        return engine!!.startAudioMixing(filePath, loopback, replace, cycle, startPos)
    }

    /**
     * The three screen-capture members have empty bodies.
     */
    override fun startScreenCapture(captureVideo: Boolean, captureAudio: Boolean, cdnUrl: String?) {
    }

    override fun setScreenCaptureSource() {
    }

    override fun stopScreenCapture() {
    }

    /**
     * Returns 0 without binding anything.
     */
    override fun bindCdnVideo(cdnUrl: String?, remote: VideoCanvas): Int {
        return 0
    }

    override fun setParameters(parameters: String?): Int {
        return engine!!.setParameters(parameters)
    }

    override fun setVideoSource(source: IVideoSource?): Int {
        return engine!!.setVideoSource(source)
    }

    /**
     * Stops the same audio mixing as stopAudioMixing; there is no separate game channel.
     */
    override fun stopAudioMixingForGame(): Int {
        return engine!!.stopAudioMixing()
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        return engine!!.muteRemoteAudioStream(uid, muted)
    }

    override fun setClientRole(role: Int): Int {
        return engine!!.setClientRole(role)
    }

    override fun setAudioMixingPosition(pos: Int): Int {
        return engine!!.setAudioMixingPosition(pos)
    }

    /**
     * Identical to the four-argument startAudioMixing, starting at position 0.
     */
    override fun startAudioMixingForGame(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int
    ): Int {
        return engine!!.startAudioMixing(filePath, loopback, replace, cycle, 0)
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return engine!!.isSpeakerphoneEnabled
    }

    override fun enableAudioVolumeIndication(
        interval: Int,
        smooth: Int,
        report_vad: Boolean
    ): Int {
        return engine!!.enableAudioVolumeIndication(interval, smooth, report_vad)
    }

    override fun addPublishStreamUrl(url: String?, transcodingEnabled: Boolean): Int {
        return engine!!.addPublishStreamUrl(url, transcodingEnabled)
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        return engine!!.muteLocalVideoStream(muted)
    }

    override fun removePublishStreamUrl(url: String?): Int {
        return engine!!.removePublishStreamUrl(url)
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        return engine!!.muteAllRemoteVideoStreams(muted)
    }

    override fun stopChannelMediaRelay(): Int {
        return engine!!.stopChannelMediaRelay()
    }

    override fun leaveChannel(): Int {
        return engine!!.leaveChannel()
    }

    override fun disableVideo(): Int {
        return engine!!.disableVideo()
    }

    override fun enableVideo(): Int {
        return engine!!.enableVideo()
    }

    /**
     * Leaves only the given channel; a null channel is ignored, and the main channel is left by
     * leaveChannel.
     */
    override fun leaveRtcChannel(rtcChannel: RtcChannel?) {
        rtcChannel?.leaveChannel()
    }

    override fun disableAudio(): Int {
        return engine!!.disableAudio()
    }

    override fun sendStreamMessage(cmdID: Int, data: ByteArray?): Int {
        return engine!!.sendStreamMessage(cmdID, data)
    }

    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        return engine!!.setLocalVoiceReverbPreset(preset)
    }

    /**
     * Uses the SDK's static factory, so it works even if the engine is null.
     */
    override fun getRenderTextureView(context: Context): TextureView {
        return RtcEngine.CreateTextureView(context)
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return engine!!.enableLocalVideo(enabled)
    }

    /**
     * Logs the SDK version, then joins with the token, channel name, optional info and uid.
     */
    override fun joinChannel(
            token: String?,
            channelName: String?,
            optionalInfo: String?,
            optionalUid: Int,
            liveId: Int?,
            prefix: String?,
            cb: ((Int, Any?) -> Unit)?
    ): Int {
        LogFacade.info(tag, "joinChannel :: agoraVersion = ${RtcEngine.getSdkVersion()}")
        return engine!!.joinChannel(token, channelName, optionalInfo, optionalUid)
    }

    /**
     * The first argument turns the external source on or off, and the other two flags are always
     * true. The call is skipped when the engine is null.
     */
    override fun enableCustomVideoCapture(enable: Boolean) {
        RtcLogger.logger.verbose(tag, "enableCustomVideoCapture :: enable = $enable")
        engine?.setExternalVideoSource(enable, true, true)
    }

    /**
     * Returns false when the engine is null; otherwise it returns the engine's push result.
     */
    override fun pushVideoFrame(frame: VideoFrame): Boolean {
        val result = engine?.let {
            val videoFrame = AgoraVideoFrame()
            videoFrame.timeStamp = frame.timestamp
            // ARGB32 frames are sent with the RGBA format constant and NV21 frames with NV21.
            videoFrame.format = when(frame.format) {
                PixelFormat.ARGB32 -> AgoraVideoFrame.FORMAT_RGBA
                PixelFormat.NV21 -> AgoraVideoFrame.FORMAT_NV21
            }
            videoFrame.height = frame.height
            // The frame width is used as the stride, so each row of the buffer is taken as exactly
            // one frame width long.
            videoFrame.stride = frame.width
            videoFrame.rotation = frame.rotation
            videoFrame.buf = frame.bytes

            it.pushExternalVideoFrame(videoFrame)
        }

        RtcLogger.logger.trace(tag, "pushVideoFrame :: frame = $frame, result = $result")
        return result ?: false
    }

    /**
     * Has an empty body; the preset value is not passed to the engine.
     */
    override fun setVoiceChangerPreset(value: Int) {

    }

    override fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration?): Int {
        return engine!!.setVideoEncoderConfiguration(config)
    }

    override fun setupRemoteVideo(remote: VideoCanvas): Int {
        return engine!!.setupRemoteVideo(remote)
    }

}

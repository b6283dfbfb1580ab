/*
 * Declares the engine operations the app calls. These cover joining and leaving channels, turning
 * local and remote audio and video on or off, audio mixing and effects, recording, data streams,
 * media relay, CDN publishing, screen capture and logging. Most operations return an `Int` result,
 * and this interface does not interpret it. A few members have default bodies (`uploadRtcLog`,
 * `adjustAudioMixingVolume`, `enableCustomVideoCapture`, `setKtvRole`, `setKtvMode`), so an
 * implementation may leave those out. Every other member must be implemented.
 */
package app.rtc

import android.content.Context
import android.view.TextureView
import io.agora.rtc.RtcChannel
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

interface RtcEngine2 {
    /**
     * The default body does nothing and never invokes `callback`. A caller that waits for the
     * callback therefore gets no answer from an engine that keeps this default.
     */
    fun uploadRtcLog(callback: (Int) -> Unit) {
    }
    /**
     * The default returns 0 without touching any volume, the same pattern as `setKtvRole`.
     */
    fun adjustAudioMixingVolume(volume: Int): Int = 0
    fun setScreenCaptureSource()
    /**
     * Only `optionalUid` is non-null; the token, channel name, info, `liveId`, prefix and `cb` are
     * all nullable. Callers that don't need the `(Int, Any?)` result can pass null for `cb`.
     */
    fun joinChannel(
        token: String?,
        channelName: String?,
        optionalInfo: String?,
        optionalUid: Int,
        liveId: Int?,
        prefix: String?,
        cb: ((Int, Any?) -> Unit)?
    ): Int
    fun destroy()
    fun setVideoSource(source: IVideoSource?): Int
    fun enableAudio(): Int
    fun disableAudio(): Int
    fun enableVideo(): Int
    fun disableVideo(): Int
    fun muteLocalAudioStream(muted: Boolean): Int
    fun muteLocalVideoStream(muted: Boolean): Int
    fun muteAllRemoteVideoStreams(muted: Boolean): Int
    fun muteAllRemoteAudioStreams(muted: Boolean): Int
    fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int
    fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration?): Int
    fun setupRemoteVideo(remote: VideoCanvas): Int
    fun setupLocalShareScreenPreview(local: VideoCanvas): Int
    fun setClientRole(role: Int): Int
    fun enableLocalVideo(enabled: Boolean): Int
    fun getRenderTextureView(context: Context): TextureView
    fun renewToken(token: String?): Int
    fun setChannelProfile(profile: Int): Int
    fun leaveChannel(): Int
    fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int
    fun stopAudioRecording(): Int
    fun startAudioRecording(filePath: String?, quality: Int): Int
    /**
     * The default is a no-op, so an engine that keeps it ignores requests to switch custom capture
     * on or off.
     */
    fun enableCustomVideoCapture(enable: Boolean) {
    }
    /**
     * This reports its outcome as a `Boolean`, unlike the `Int` results of nearly every other
     * operation here.
     */
    fun pushVideoFrame(frame: VideoFrame): Boolean
    fun setParameters(parameters: String?): Int
    fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int
    fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int
    fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean
    ): Int
    fun stopAudioMixing(): Int
    fun setAudioMixingPosition(pos: Int): Int
    fun getAudioMixingDuration(): Int
    fun getAudioMixingCurrentPosition(): Int
    fun setLocalVoiceReverbPreset(preset: Int): Int
    fun pauseAudioMixing(): Int
    fun resumeAudioMixing(): Int
    fun adjustRecordingSignalVolume(volume: Int): Int
    fun getAudioMixingPlayoutVolume(): Int
    fun stopChannelMediaRelay(): Int
    fun isSpeakerphoneEnabled(): Boolean
    fun setEnableSpeakerphone(enabled: Boolean): Int
    fun stopAudioMixingForGame(): Int
    fun switchMusicType(pathToSwitch: String?, position: Int): Int
    fun startAudioMixingForGame(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int
    /**
     * This is an overload of the four-argument `startAudioMixing` that adds `startPos`. Neither
     * overload has a default body, so each implementation must provide both.
     */
    fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int
    /**
     * The default returns 0 without changing anything: engines without a KTV mode keep it.
     */
    fun setKtvRole(role: Int): Int = 0
    fun createDataStream(reliable: Boolean, ordered: Boolean): Int
    fun sendStreamMessage(streamId: Int, message: ByteArray?): Int
    fun setAudioRecordCallback(callback: (Boolean, String) -> Unit)
    fun setLogFilter(filter: Int): Int
    fun setLogFile(filePath: String?): Int
    /**
     * The default is a no-op, for engines without a KTV mode.
     */
    fun setKtvMode(b: Boolean) {
    }
    fun setVoiceChangerPreset(value: Int)
    fun removePublishStreamUrl(url: String?): Int
    fun addPublishStreamUrl(url: String?, transcodingEnabled: Boolean): Int
    fun bindCdnVideo(cdnUrl: String?, remote: VideoCanvas): Int
    fun startScreenCapture(captureVideo: Boolean, captureAudio: Boolean, cdnUrl: String?)
    fun stopScreenCapture()
    /**
     * Both channel operations accept a null `RtcChannel`, so implementations have to handle that
     * case themselves.
     */
    fun leaveRtcChannel(rtcChannel: RtcChannel?)
    fun destroyRtcChannel(rtcChannel: RtcChannel?)
    fun setAudioProfile(profile: Int, scenario: Int): Int
}

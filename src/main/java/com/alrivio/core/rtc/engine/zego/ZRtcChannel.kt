/*
 * Bridges an Agora-style RtcChannel onto a Zego Express engine room. joinChannel logs into a Zego
 * room whose id is the channel id, and the do* methods turn Zego stream and remote device events
 * into IRtcChannelEventHandler callbacks. isLoginRoom, localUid and channelMediaOptions hold the
 * per-join state; leaveChannel, doDisconnected and destroy all clear it. Most Agora operations are
 * not mapped and return -1. After destroy, joinChannel and leaveChannel return -7.
 */
package com.alrivio.core.rtc.engine.zego

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

import io.agora.rtc.IMetadataObserver
import io.agora.rtc.IRtcChannelEventHandler
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.internal.EncryptionConfig
import io.agora.rtc.live.LiveInjectStreamConfig
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.mediaio.IVideoSink
import io.agora.rtc.models.ChannelMediaOptions
import io.agora.rtc.models.ClientRoleOptions
import io.agora.rtc.models.DataStreamConfig
import io.agora.rtc.video.ChannelMediaRelayConfiguration

/**
 * The engine is nullable because destroy clears it. Methods that dereference it with !! expect
 * destroy not to have run yet.
 */
class ZRtcChannel(
        private var expressEngine: ZegoExpressEngine?,
        private var channelId: String) : RtcChannel() {
    private var mEventHandler: IRtcChannelEventHandler? = null
    /**
     * Starts true and only destroy sets it to false. joinChannel and leaveChannel check it and
     * return -7 once it is false.
     */
    private var isInitialized: Boolean = true
    private var channelMediaOptions: ChannelMediaOptions? = null

    /**
     * Set by joinChannel before the Zego login outcome is known. While it is true, a second
     * joinChannel returns -1. destroy checks it to decide whether to log out.
     */
    private var isLoginRoom: Boolean = false
    /**
     * Reported as the uid in the join and rejoin success callbacks. It reads 0 again after any
     * reset.
     */
    private var localUid: Int = 0

    /**
     * Clears only the per-join state and keeps the engine and handler, so the same channel can
     * join again.
     */
    private fun resetParams() {
        isLoginRoom = false
        localUid = 0
        channelMediaOptions = null
    }

    /**
     * Like the other one-line -1 overrides below, this touches neither the engine nor the channel
     * state.
     */
    override fun addInjectStreamUrl(url: String, config: LiveInjectStreamConfig): Int = -1

    override fun addPublishStreamUrl(url: String, transcodingEnabled: Boolean): Int = -1

    override fun adjustUserPlaybackSignalVolume(uid: Int, volume: Int): Int = -1

    override fun channelId(): String = channelId

    override fun createDataStream(config: DataStreamConfig): Int = -1

    /**
     * Logs out only if a login was issued, then drops the engine and handler. A second call finds
     * isLoginRoom false and the engine null, so it does nothing more and still returns 0.
     */
    override fun destroy(): Int {
        if (isLoginRoom) expressEngine?.logoutRoom(channelId)
        resetParams()
        isInitialized = false
        channelId = ""
        mEventHandler = null
        expressEngine = null
        return 0
    }

    /**
     * Resets state without calling logoutRoom. After this, isLoginRoom is false and a new
     * joinChannel is accepted.
     */
    fun doDisconnected() {
        resetParams()
    }

    fun doJoinChannelSuccessCallback() {
        mEventHandler?.also {
            // Elapsed time is always passed as 0. Every callback below also does nothing while no
            // handler is set.
            it.onJoinChannelSuccess(this, localUid, 0)
        }
    }

    fun doLeaveChannelCallback(rtcStats: IRtcEngineEventHandler.RtcStats?) {
        mEventHandler?.also {
            it.onLeaveChannel(this, rtcStats)
        }
    }

    fun doRejoinChannelSuccessCallback() {
        mEventHandler?.also {
            it.onRejoinChannelSuccess(this, localUid, 0)
        }
    }

    // Maps Zego remote device states onto Agora remote state/reason codes
    fun doRemoteCameraStateUpdate(streamID: String?, userId: Int, state: ZegoRemoteDeviceState?) {
        // Maps the Zego states in three groups. OPEN gives state 2, the error group gives state 4,
        // and the off or paused group gives state 0 with reason 5. For example, MUTE for user 7
        // becomes onRemoteVideoStateChanged(this, 7, 0, 5, 0). A null state or any unlisted state
        // reports nothing.
        if (mEventHandler != null) {
            when (state) {
                ZegoRemoteDeviceState.OPEN -> mEventHandler!!.onRemoteVideoStateChanged(this, userId, 2, 0, 0)
                ZegoRemoteDeviceState.NO_AUTHORIZATION,
                ZegoRemoteDeviceState.GENERIC_ERROR,
                ZegoRemoteDeviceState.ZERO_FPS,
                ZegoRemoteDeviceState.IN_USE_BY_OTHER,
                ZegoRemoteDeviceState.SYSTEM_MEDIA_SERVICES_LOST -> mEventHandler!!.onRemoteVideoStateChanged(this, userId, 4, 0, 0)
                ZegoRemoteDeviceState.DISABLE,
                ZegoRemoteDeviceState.MUTE,
                ZegoRemoteDeviceState.INTERRUPTION,
                ZegoRemoteDeviceState.IN_BACKGROUND,
                ZegoRemoteDeviceState.MULTI_FOREGROUND_APP,
                ZegoRemoteDeviceState.BY_SYSTEM_PRESSURE -> mEventHandler!!.onRemoteVideoStateChanged(this, userId, 0, 5, 0)
                else -> {}
            }
        }
    }

    /**
     * Uses the same grouping and the same state and reason codes as doRemoteCameraStateUpdate, but
     * sends them to onRemoteAudioStateChanged.
     */
    fun doRemoteMicStateUpdate(streamID: String?, userId: Int, state: ZegoRemoteDeviceState?) {
        if (mEventHandler != null) {
            when (state) {
                ZegoRemoteDeviceState.OPEN -> mEventHandler!!.onRemoteAudioStateChanged(this, userId, 2, 0, 0)
                ZegoRemoteDeviceState.NO_AUTHORIZATION,
                ZegoRemoteDeviceState.GENERIC_ERROR,
                ZegoRemoteDeviceState.ZERO_FPS,
                ZegoRemoteDeviceState.IN_USE_BY_OTHER,
                ZegoRemoteDeviceState.SYSTEM_MEDIA_SERVICES_LOST -> mEventHandler!!.onRemoteAudioStateChanged(this, userId, 4, 0, 0)
                ZegoRemoteDeviceState.DISABLE,
                ZegoRemoteDeviceState.MUTE,
                ZegoRemoteDeviceState.INTERRUPTION,
                ZegoRemoteDeviceState.IN_BACKGROUND,
                ZegoRemoteDeviceState.MULTI_FOREGROUND_APP,
                ZegoRemoteDeviceState.BY_SYSTEM_PRESSURE -> mEventHandler!!.onRemoteAudioStateChanged(this, userId, 0, 5, 0)
                else -> {}
            }
        }
    }

    fun doRequestTokenCallback() {
        mEventHandler?.also {
            it.onRequestToken(this)
        }
    }

    /**
     * Applies the subscribe options by muting playback. For example, autoSubscribeVideo = false
     * mutes that stream's video. Options are non-null only between joinChannel and a reset, and no
     * mute is applied outside that window.
     */
    fun doStreamAdd(streamID: String?, userId: Int) {
        if (channelMediaOptions != null) {
            expressEngine!!.mutePlayStreamAudio(streamID, !channelMediaOptions!!.autoSubscribeAudio)
            expressEngine!!.mutePlayStreamVideo(streamID, !channelMediaOptions!!.autoSubscribeVideo)
        }
        if (mEventHandler != null) {
            mEventHandler!!.onUserJoined(this, userId, 0)
        }
    }

    /**
     * Reports the user offline, then reports video state 0 with reason 7. No audio state change is
     * sent here.
     */
    fun doStreamDelete(streamID: String?, userId: Int) {
        if (mEventHandler != null) {
            mEventHandler!!.onUserOffline(this, userId, 0)
            mEventHandler!!.onRemoteVideoStateChanged(this, userId, 0, 7, 0)
        }
    }

    override fun enableEncryption(enabled: Boolean, config: EncryptionConfig): Int = -1

    override fun enableRemoteSuperResolution(uid: Int, enable: Boolean): Int = -1

    override fun getCallId(): String? = null

    /**
     * Returns -1 whether or not a room login is active.
     */
    override fun getConnectionState(): Int = -1

    fun isInitialized(): Boolean {
        return isInitialized
    }

    /**
     * Returns 0 as soon as loginRoom is issued, not when the login succeeds. Success is reported
     * later through doJoinChannelSuccessCallback. The state is set before the call, so a repeat
     * call returns -1 even if the login later fails. The uid becomes the Zego user id in decimal,
     * e.g. 42 becomes "42".
     */
    override fun joinChannel(token: String, optionalInfo: String, optionalUid: Int, options: ChannelMediaOptions): Int {
        if (!isInitialized) return -7
        if (isLoginRoom) return -1
        isLoginRoom = true
        channelMediaOptions = options
        localUid = optionalUid

        val config = ZegoRoomConfig()
        config.token = token
        expressEngine!!.loginRoom(channelId, ZegoUser("$optionalUid"), config)
        return 0
    }

    override fun joinChannelWithUserAccount(token: String, userAccount: String, options: ChannelMediaOptions): Int = -1

    /**
     * Calls logoutRoom without checking isLoginRoom, then resets state so a later joinChannel is
     * accepted.
     */
    override fun leaveChannel(): Int {
        if (!isInitialized) return -7

        expressEngine!!.logoutRoom(channelId)
        resetParams()
        return 0
    }

    /**
     * Remote mute switches are not mapped. Only the options passed to joinChannel affect remote
     * playback, through doStreamAdd.
     */
    override fun muteAllRemoteAudioStreams(muted: Boolean): Int = -1

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int = -1

    fun muteLocalAudioStream(muted: Boolean): Int = -1

    fun muteLocalVideoStream(muted: Boolean): Int = -1

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int = -1

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int = -1

    fun pauseAllChannelMediaRelay(): Int = -1

    override fun publish(): Int = -1

    override fun registerMediaMetadataObserver(observer: IMetadataObserver, type: Int): Int = -1

    override fun removeInjectStreamUrl(url: String): Int = -1

    override fun removePublishStreamUrl(url: String): Int = -1

    override fun renewToken(token: String): Int = -1

    fun resumeAllChannelMediaRelay(): Int = -1

    override fun sendStreamMessage(streamId: Int, message: ByteArray): Int = -1

    override fun setClientRole(role: Int): Int = -1

    override fun setDefaultMuteAllRemoteAudioStreams(muted: Boolean): Int = -1

    override fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean): Int = -1

    override fun setEncryptionMode(encryptionMode: String): Int = -1

    override fun setEncryptionSecret(secret: String): Int = -1

    override fun setLiveTranscoding(transcoding: LiveTranscoding): Int = -1

    override fun setRemoteDefaultVideoStreamType(streamType: Int): Int = -1

    override fun setRemoteRenderMode(uid: Int, renderMode: Int, mirrorMode: Int): Int = -1

    override fun setRemoteUserPriority(uid: Int, userPriority: Int): Int = -1

    override fun setRemoteVideoRenderer(uid: Int, render: IVideoSink): Int = -1

    override fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int = -1

    override fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int = -1

    /**
     * Events that arrive before a handler is set are dropped, because every do* method checks for
     * a handler first.
     */
    override fun setRtcChannelEventHandler(eventHandler: IRtcChannelEventHandler) {
        mEventHandler = eventHandler
    }

    /**
     * Media relay operations, including the pause and resume methods above, are not mapped.
     */
    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration): Int = -1

    override fun stopChannelMediaRelay(): Int = -1

    override fun unpublish(): Int = -1

    override fun updateChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration): Int = -1

    /**
     * This overload also returns -1, like the createDataStream(config) form.
     */
    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int = -1

    /**
     * The role overload with options is not mapped either, matching setClientRole(role).
     */
    override fun setClientRole(role: Int, options: ClientRoleOptions): Int = -1
}

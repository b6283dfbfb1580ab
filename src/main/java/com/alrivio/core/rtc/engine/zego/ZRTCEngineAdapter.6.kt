package com.alrivio.core.rtc.engine.zego

import app.log2.LogFacade
import app.rtc.RtcEngine2
import app.rtc.RtcEventObserver
import rtc.log.RtcLogger
import android.text.TextUtils

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoAudioSourceType
import im.zego.zegoexpress.constants.ZegoDataRecordState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoReverbPreset
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoVideoSourceType
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoVideoConfig
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSink
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoEncoderConfiguration
import java.nio.ByteBuffer
import java.util.ArrayList

/**
 * adapter的兼容
 */
class ZRTCEngineAdapter : RtcEngine2 {
    private val TAG: String
    /**
     * Every engine call is made with a null check, so while this is null, setters do nothing but
     * still return their usual code.
     */
    var ZRtcEngine: ZegoExpressEngine? = null
    var channelId: String? = null
    var userId: Int = 0
    /**
     * Starts as audience, so a first setClientRole with the audience role is a no-op.
     */
    private var currentRole: Int = Constants.CLIENT_ROLE_AUDIENCE
    private var currentKtvRole: Int = Constants.KTV_ROLE_AUDIENCE

    private var IRtcEventHandler: RtcEventObserver? = null
    var isKtvMode: Boolean = false
    private var transcoding: LiveTranscoding? = null
    private var audio_bitrate: Int = 0
    private var enableL3: Boolean = false
    private val transcodingStreamUrls: ArrayList<String> = ArrayList()
    private var mCanPCMData: Boolean = false

    override fun setChannelProfile(profile: Int): Int {
        return 0
    }

    override fun setScreenCaptureSource() {
        LogFacade.info(TAG, "setScreenCaptureSource :: ")
        // Custom audio IO is switched off first so the screen capture audio source is used.
        enableCustomAudioIO(false)
        ZRtcEngine?.enableHardwareEncoder(true)
        ZRtcEngine?.enableHardwareDecoder(true)
        setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION.value())
        // Screen capture video and audio go to the AUX channel, so the main channel's camera and
        // mic setup is left alone.
        ZRtcEngine?.setVideoSource(ZegoVideoSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        ZRtcEngine?.setAudioSource(ZegoAudioSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        //如果需要 720P 采集则使用如下默认 720P 配置
        val config = ZegoVideoConfig()
        // Portrait 720x1280 at 25 fps and 2500 kbps. Traffic control below may lower the frame
        // rate, but not below 15 fps.
        config.encodeWidth = 720
        config.encodeHeight = 1280
        config.captureWidth = 720
        config.captureHeight = 1280
        config.fps = 25
        config.bitrate = 2500
        ZRtcEngine?.setVideoConfig(config, ZegoPublishChannel.AUX)
        ZRtcEngine?.setMinVideoFpsForTrafficControl(15, ZegoPublishChannel.AUX);
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        ttLog(TAG, "setAudioProfile::profile:$profile,scenario:$scenario,channelId::$channelId")
        RtcLogger.getLogger().verbose(TAG, "setAudioProfile :: profile = $profile, scenario = $scenario")
        var bitrate: Int
        var channel: ZegoAudioChannel? = null
        when (profile) {
            0 -> {
                bitrate = 64
                channel = ZegoAudioChannel.MONO
            }
            2 -> {
                bitrate = 64
                channel = ZegoAudioChannel.MONO;
            }
            3 -> {
                bitrate = 80
                channel = ZegoAudioChannel.STEREO;
            }
            4 -> {
                bitrate = 96
                channel = ZegoAudioChannel.MONO
            }
            5 -> {
                bitrate = 128
                channel = ZegoAudioChannel.STEREO;
            }
            // Profile 1 is the low-bitrate case: 18 kbps mono, against 64 to 128 kbps for the
            // others.
            1 -> {
                bitrate = 18
                channel = ZegoAudioChannel.MONO
            }
            else -> return -1
        }
        val configVar = ZegoAudioConfig ()
        configVar.bitrate = bitrate
        configVar.channel = channel
        // Every profile uses the LOW3 codec; only bitrate and channel count vary.
        configVar.codecID = ZegoAudioCodecID.LOW3
        ZRtcEngine?.setAudioConfig(configVar)
        return 0
    }

    override fun setHighQualityAudioParameters(fullband: Boolean, stereo: Boolean, fullBitrate: Boolean): Int {
        return -1
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        ZRtcEngine?.setAudioRouteToSpeaker(enabled)

        return 0
    }
    override fun setParameters(parameters: String?): Int {
       return -1
    }

    override fun setLogFilter(filter: Int): Int {
        return 0
    }

    override fun setLogFile(filePath: String?): Int {
        val config = ZegoLogConfig()
        config.logPath = filePath
        // The log config is set on the engine class, not on the ZRtcEngine instance, and 0 is
        // returned regardless of the path.
        ZegoExpressEngine.setLogConfig(config)
        return 0
    }


    override fun setLocalVideoMirrorMode(mode: Int): Int {
        RtcLogger.getLogger().verbose(TAG, "setLocalVideoMirrorMode :: mode = $mode")
        // Only mode 1 mirrors, and only in the preview. Every other value turns mirroring off.
        val videoMirrorMode: ZegoVideoMirrorMode = when (mode) {
            1 -> ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR
            else -> ZegoVideoMirrorMode.NO_MIRROR
        }
        ZRtcEngine?.setVideoMirrorMode(videoMirrorMode)
        return 0
    }


    override fun setClientRole(role: Int): Int {
        RtcLogger.getLogger().verbose(TAG, "setClientRole :: role = $role")
        // Setting the current role again returns 0 without touching streams or firing
        // onClientRoleChanged.
        if (role == currentRole) return 0
        val oldRole = currentRole
        currentRole = role
        ttLog(TAG, "setClientRole::channelId:$channelId,userId:$userId,role:$role,oldRole:$oldRole")
        // The new role is stored even when no channel is joined, but publishing, playback, the
        // role callback and tracking only happen once channelId is non-empty and userId is above
        // 0.
        if (!TextUtils.isEmpty(channelId) && userId > 0) {
            startOrStopPublishStreamByRole(currentRole)
            startPlayingExistStreamsByRole(currentRole)
            IRtcEventHandler?.onClientRoleChanged(oldRole, currentRole)
            apmTrack("/core/rtc/change_role", track = { it.put("oldRole", oldRole) })
        }
        return 0
    }

    override fun setCameraExposurePosition(positionXinView: Float, positionYinView: Float): Int {
        return -1
    }

    override fun setRemoteDefaultVideoStreamType(streamType: Int): Int {
        return -1
    }

    override fun setRemoteUserPriority(uid: Int, userPriority: Int): Int {
        // Only priority 50 moves play focus to that user's stream. Other values change nothing but
        // still return 0.
        if(userPriority == 50){
            ZRtcEngine?.setPlayStreamFocusOn(getStreamID(channelId,uid))
        }
        return 0
    }

    override fun setEncryptionSecret(secret: String?): Int {
        return -1
    }

    override fun setEncryptionMode(encryptionMode: String?): Int {
        return -1
    }

    fun setAudio_bitrate(audio_bitrate: Int) {
        this.audio_bitrate = audio_bitrate
    }

    fun setEnableL3(enableL3: Boolean) {
        this.enableL3 = enableL3
    }

    fun setDefaultConfig() {
        val config = ZegoAudioConfig()
        // Uses the value from setAudio_bitrate, which is 0 if that was never called.
        config.bitrate = audio_bitrate
        LogFacade.info(TAG, "setDefaultConfig :: audio_bitrate = ${config.bitrate}")
        config.channel = ZegoAudioChannel.MONO
        config.codecID = ZegoAudioCodecID.LOW3
        ZRtcEngine?.setAudioConfig(config)
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())
        normalConfig()
        // Traffic control uses only the BASIC property here.
        ZRtcEngine?.enableTrafficControl(true, ZegoTrafficControlProperty.BASIC.value())
    }

    override fun setInEarMonitoringVolume(volume: Int): Int {
        ZRtcEngine?.setHeadphoneMonitorVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    override fun setLiveTranscoding(transcoding: LiveTranscoding?): Int {
        // A null value is stored too and replaces the previous layout.
        this.transcoding = transcoding
        // Mixing is only refreshed once streams are registered for it
        if (transcodingStreamUrls.isNotEmpty()) {
            updateMixStream()
        }
        return 0
    }

    override fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration?): Int{
        val config1 = ZegoVideoConfig ()
        config1.captureWidth =  config!!.dimensions.width
        config1.encodeWidth =  config1.captureWidth
        config1.captureHeight =  config.dimensions.height
        config1.encodeHeight =  config1.captureHeight
        config1.bitrate = config.bitrate
        config1.fps = config.frameRate
        // This uses the overload without a publish channel, unlike setScreenCaptureSource, which
        // writes to AUX. Encode size always equals capture size, and a null config throws.
        ZRtcEngine?.setVideoConfig(config1)
        RtcLogger.getLogger().verbose(TAG, "setVideoEncoderConfiguration :: size = ${config.dimensions.width} x ${config.dimensions.height}, frameRate = ${config.frameRate}, bitrate = ${config.bitrate}")
        return 0
    }

    override fun setVideoSource(source: IVideoSource?): Int {
        RtcLogger.getLogger().verbose(TAG, "setVideoSource ::")
        val config = ZegoCustomVideoCaptureConfig()
        config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        // With no engine, no capture handler is registered, yet 0 is still returned.
        if (ZRtcEngine != null) {
            ZRtcEngine!!.enableCustomVideoCapture(true, config)
            ZRtcEngine!!.setCustomVideoCaptureHandler(object : IZegoCustomVideoCaptureHandler() {
                private var byteBuffer: ByteBuffer? = null

                override fun onStart(channel: ZegoPublishChannel) {
                    RtcLogger.getLogger().verbose(TAG, "IZegoCustomVideoCaptureHandler :: onStart")
                    // The source is read only when capture starts, so a null source throws here
                    // and not when setVideoSource is called.
                    source!!.onInitialize(object : IVideoFrameConsumer {
                        override fun consumeByteBufferFrame(buffer: ByteBuffer?, format: Int, width: Int, height: Int, rotation: Int, timestamp: Long) {
                        }

                        override fun consumeByteArrayFrame(data: ByteArray?, format: Int, width: Int, height: Int, rotation: Int, timestamp: Long) {
                        }

                        // Only texture frames reach the engine, matching the GL_TEXTURE_2D buffer
                        // type. Byte buffer and byte array frames are dropped.
                        override fun consumeTextureFrame(textureId: Int, format: Int, width: Int, height: Int, rotation: Int, timestamp: Long, matrix: FloatArray?) {
                            ZRtcEngine?.sendCustomVideoCaptureTextureData(textureId, width, height, timestamp.toDouble())
                        }
                    })
                    source.onStart()
                }

                override fun onStop(channel: ZegoPublishChannel) {
                    RtcLogger.getLogger().verbose(TAG, "IZegoCustomVideoCaptureHandler :: onStop")
                    source!!.onStop()
                    source.onDispose()
                }
            })
        }
        return 0
    }

    override fun setKtvMode(isKtvMode: Boolean) {

        // Returns early when the mode is unchanged, so the AEC, AGC, ANS and custom audio IO
        // settings below are applied only on a real switch.
        if (this.isKtvMode == isKtvMode) return
        this.isKtvMode = isKtvMode
        // AEC stays on in both modes. KTV uses SOFT AEC with AGC off and custom audio IO on;
        // normal mode uses AGGRESSIVE AEC with AGC on.
        ZRtcEngine?.enableAEC(true)
        if (isKtvMode) {
            ZRtcEngine?.setAECMode(ZegoAECMode.SOFT)
            ZRtcEngine?.enableAGC(false)
            ktvConfig()
            enableCustomAudioIO(true)
            // mCanPCMData follows the custom audio IO state, true only while KTV mode is on.
            mCanPCMData = true

        } else {
            ZRtcEngine?.setAECMode(ZegoAECMode.AGGRESSIVE)
            ZRtcEngine?.enableAGC(true)
            normalConfig()
            enableCustomAudioIO(false)
            mCanPCMData = false
        }
        // Noise suppression ends at MEDIUM in both branches.
        ZRtcEngine?.enableANS(true)
        ZRtcEngine?.setANSMode(ZegoANSMode.MEDIUM)
        ttLog(TAG, "setKtvMode::channelId::$channelId,isKtvMode::$isKtvMode")
    }

    override fun setKtvRole(role: Int): Int {
        RtcLogger.getLogger().verbose(TAG, "setKtvRole :: role = $role")
        if (role == currentKtvRole) return 0
        val oldRole = currentKtvRole
        currentKtvRole = role
        ttLog(TAG, "setKtvRole::channelId::$channelId,role::$role,oldRole::$oldRole,userId::$userId")
        // As with setClientRole, the KTV role is kept while outside a channel, but stream changes
        // and onRoleUpdated only run once channelId is set and userId is above 0.
        if (!TextUtils.isEmpty(channelId) && userId > 0) {
            startOrStopPublishStreamByKtvRole(currentKtvRole)
            startOrStopPlayingExistStreamsByKtvRole(currentKtvRole)
            IRtcEventHandler?.onRoleUpdated(oldRole, currentKtvRole)
            apmTrack(path = "/core/rtc/ktv", event = "setKtvRole")
        }
        return 0
    }


    override fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean): Int {
        return -1
    }

    override fun setLocalRenderMode(mode: Int): Int {
        return -1
    }

    override fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int {

        return -1
    }

    override fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
        return -1
    }

    override fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int {
        return -1
    }

    override fun setLocalVoiceReverb(reverbKey: Int, value: Int): Int {
        return -1
    }

    override fun setLocalVoiceChanger(voiceChanger: Int): Int {
        return -1
    }

    override fun setCameraZoomFactor(factor: Float): Int {
        ZRtcEngine?.setCameraZoomFactor(factor)
        return 0
    }

    override fun setAudioRecordCallback(callback: (isSuccess: Boolean, path: String) -> Unit) {
        ZRtcEngine?.setDataRecordEventHandler(object : IZegoDataRecordEventHandler() {
            override fun onCapturedDataRecordStateUpdate(state: ZegoDataRecordState?, errorCode: Int, config: ZegoDataRecordConfig?, channel: ZegoPublishChannel?) {
                super.onCapturedDataRecordStateUpdate(state, errorCode, config, channel)
                ttLog(TAG, "setAudioRecordCallback:::channelId::$channelId,state = $state")
                when (state) {
                    // RECORDING is reported the same way as NO_RECORD, as a failure with an empty
                    // path. A null state matches no branch and triggers no callback.
                    ZegoDataRecordState.NO_RECORD,
                    ZegoDataRecordState.RECORDING -> {
                        LogFacade.info(TAG, "ZegoDataRecordState.NO_RECORD")
                        callback(false, "")
                    }
                    ZegoDataRecordState.SUCCESS -> {
                        LogFacade.info(TAG, "ZegoDataRecordState.SUCCESS")
                        // A missing config still reports success, but with an empty path.
                        callback(true, config?.filePath ?: "")
                    }
                }
            }
        })
    }

    override fun setCameraTorchOn(isOn: Boolean): Int {
        return -1
    }

    override fun setDefaultMuteAllRemoteAudioStreams(muted: Boolean): Int {
        return -1
    }

    override fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int {
        return -1
    }

    override fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    override fun setRecordingAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        return -1
    }

    override fun setPlaybackAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        return -1
    }

    override fun setMixedAudioFrameParameters(sampleRate: Int, samplesPerCall: Int): Int {
        return -1
    }

    override fun setLocalVoicePitch(pitch: Double): Int {
        return -1
    }

    override fun setRemoteVideoRenderer(uid: Int, render: IVideoSink?): Int {
        return -1
    }

    override fun setLocalVideoRenderer(render: IVideoSink?): Int {
        return -1
    }

    override fun setExternalAudioSource(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    override fun setRemoteRenderMode(uid: Int, mode: Int): Int {
        return -1
    }

    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        return -1
    }

    override fun setLocalPublishFallbackOption(option: Int): Int {
        return -1
    }

    override fun setCameraFocusPositionInPreview(positionX: Float, positionY: Float): Int {
        return -1
    }

    override fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int {
        return -1
    }

    override fun setBeautyEffectOptions(enabled: Boolean, options: BeautyOptions?): Int {
        return -1
    }

    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        var reverbPreset: ZegoReverbPreset
        when(preset){
            1  -> reverbPreset  =ZegoReverbPreset.POPULAR
            5  -> reverbPreset  =ZegoReverbPreset.VOCAL_CONCERT
            6  -> reverbPreset  =ZegoReverbPreset.KTV
            7  -> reverbPreset  =ZegoReverbPreset.RECORDING_STUDIO
            else -> reverbPreset  = ZegoReverbPreset.NONE
        }
        ZRtcEngine?.setReverbPreset(reverbPreset)
        return 0
    }

    override fun setCameraCapturerConfiguration(config: CameraCapturerConfiguration?): Int {
        return -1
    }

    override fun setExternalVideoSource(enable: Boolean, useTexture: Boolean, pushMode: Boolean) {
    }

    override fun setLogFileSize(fileSizeInKBytes: Int): Int {
        return 0
    }

    override fun getSdkVersion(): String {
        return ""
    }


}

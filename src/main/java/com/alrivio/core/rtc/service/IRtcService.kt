package com.alrivio.core.rtc.service

import android.view.TextureView
import videosource.FirstFrameListener
import app.live.model.RtcProvider
import app.live.model.SeatRole
import app.live.model.StreamPreset
import app.rtc.RtcEventSink
import app.rtc.VideoFrame
import com.alrivio.base.media.camera.camera.CameraController
import com.alrivio.core.rtc.config.VideoEncoderConfig
import io.agora.rtc.RtcChannel
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.ChannelMediaInfo
import mask.MaskRenderer
import mask.MaskState

/**
 * Several signatures use Agora SDK types (IVideoSource, ChannelMediaInfo, RtcChannel), so every
 * implementation must produce or accept them whatever serviceType reports.
 */
interface IRtcService {
    /**
     * Held as a String, while createChannelMediaInfo, bindTextureView, getTextureView and
     * muteRemoteAudioStream take an Int uid; PullStreamTask decodes its String uid to an Int
     * before calling getTextureView.
     */
    var uid: String

    val videoSource: IVideoSource?

    val isEnabledCustomVideoCapture: Boolean

    val isVideoEnabled: Boolean

    val isJoinChannelInvoked: Boolean

    var liveMode: StreamPreset?
    val serviceType: RtcProvider

    /**
     * Same SeatRole type that joinChannel and changeRole take as clientRole.
     */
    val role: SeatRole

    /**
     * Read-only here; switchSpeakerPhone is the declared way to change the output route.
     */
    val isSpeakerphoneEnabled: Boolean

    fun disableThreeVideo(threeAudioBlinddate: Boolean)

    fun setLiveExt(liveId: Int?, prefix: String?)

    /**
     * Nullable, so callers must handle a service with no camera.
     */
    val camera: CameraController?

    fun dispatchMaskState(state: MaskState, masks: List<MaskRenderer>)

    /**
     * 开启本地预览
     */
    fun enableLocalVideo(enable: Boolean)

    /**
     * 创建频道媒体信息
     *
     * @param channelId 频道号
     * @param accessToken 令牌
     * @param uid 用户id
     *
     * @return ChannelMediaInfo
     */
    fun createChannelMediaInfo(
        channelId: String?,
        accessToken: String?,
        uid: Int
    ): ChannelMediaInfo

    /**
     * 跨频道媒体流转发
     *
     * @param srcChannelInfo 媒体信息
     * @param descChannelInfo 媒体信息
     */
    fun startChannelMediaRelay(srcChannelInfo: ChannelMediaInfo?, descChannelInfo: ChannelMediaInfo?): Int

    /**
     * 停止跨频道媒体流转发
     */
    fun stopChannelMediaRelay()

    /**
     * 使用新的 Token
     */
    fun renewToken(token: String?)

    fun pushVideoFrame(frame: VideoFrame)

    fun setCaptureSource()

    /**
     * set the video encoder config
     *
     * @param config see [VideoEncoderConfig]
     */
    fun enableVideo(config: VideoEncoderConfig?)

    /**
     * 创建数据流
     *
     * @param reliable 是否可靠
     * @param ordered 是否按序发送
     *
     * @return Int 返回 streamId
     */
    fun createDataStream(reliable: Boolean, ordered: Boolean): Int

    /**
     * 发送数据流 消息
     *
     * @param streamId
     * @param message
     */
    fun sendStreamMessage(streamId: Int, message: ByteArray)

    /**
     * set the local view
     *
     * @param textureView the TextureView
     */
    fun setLocalPreview(textureView: TextureView?)

    /**
     * 共享屏幕预览
     *
     * @param textureView 视图
     */
    fun setupShareScreenPreview(textureView: TextureView?)

    /**
     * 绑定视频 view
     *
     * @param textureView 视图
     * @param uid 用户id
     * @param channelId 频道号
     */
    fun bindTextureView(textureView: TextureView?, uid: Int, channelId: String?)

    /**
     * 绑定合流到 CDN 的用户 view
     *
     * @param textureView 视图
     * @param cdnUrl 拉流地址
     */
    fun bindCdnTextureView(textureView: TextureView?, cdnUrl: String?, uid: Int)

    /**
     * May return null; the pull path in RtcVideoView throws when it does.
     */
    fun getTextureView(uid: Int, channelId: String?): TextureView?

    fun startScreenCapture(cdnUrl: String?)

    /**
     * 停止屏幕共享
     */
    fun stopScreenCapture()

    /**
     * 初始化 RTC 回调
     */
    fun registerEventHandler(handler: RtcEventSink?)

    /**
     * 上传 RTC SDK log 日志
     */
    fun uploadRtcLog(callback: ((res: Int) -> Unit))

    /**
     * 注销实现的回调
     */
    fun unRegisterEventHandler(handler: RtcEventSink?)

    fun clearEventHandler()

    fun startAudioRecording(filePath: String?, quality: Int)

    /**
     * 停止录音
     */
    fun stopAudioRecording()

    /**
     * 停止语音录音。
     *
     * @param callback
     */
    fun stopAudioRecording(callback: ((end: Boolean, filePath: String?) -> Unit))

    /**
     * 启动伴奏与本地播放
     *
     * @param filePath 伴奏路径
     * @param loopBack 拷贝到监听里播放
     */
    fun playMusic(filePath: String?, loopBack: Boolean)

    /**
     * Overrides inherit the defaults declared here and Kotlin forbids them from restating any.
     * openCamera and enableVad are nullable, so an explicit null differs from the false default.
     * When config is omitted, a fresh VideoEncoderConfig is built per call.
     */
    fun joinChannel(accessToken: String?, pushUrl: String?, channelId: String?, clientRole: SeatRole, config: VideoEncoderConfig = VideoEncoderConfig(), openCamera: Boolean? = false, enableVad: Boolean? = false, cb: ((Int, Any?) -> Unit)? = null)

    fun joinChannel(clientRole: SeatRole)

    /**
     * 加入频道
     */
    fun joinChannel(clientRole: SeatRole, config: VideoEncoderConfig)

    /**
     * 离开当前频道。
     */
    fun leaveChannel()

    /**
     * 删除推流地址
     */
    fun removePushStream()

    /**
     * Same rule as joinChannel: overrides inherit this default config and cannot declare their
     * own.
     */
    fun changeRole(clientRole: SeatRole, config: VideoEncoderConfig = VideoEncoderConfig())

    /**
     * 视频静音，
     * @param mute: true 静音 false 不静音
     */
    fun muteLocalVideoStream(mute: Boolean)

    /**
     * Separate from the read-only isEnabledCustomVideoCapture; the interface itself does not tie
     * the two together.
     */
    fun enableCustomVideoCapture(enable: Boolean)

    /**
     * 禁用或启用某一指定远端用户的音频流
     * @param muted 是否需要停止接收远端音频流。
     *
     *  true：停止接收远端音频流。
     *  false：继续接收远端音频流。
     */
    fun muteRemoteAudioStream(uid: Int, muted: Boolean)

    /**
     * 取消远端用户的音频流
     * @param muted 是否需要停止接收所有远端音频流。
     *
     *  true：停止接收所有远端音频流。
     *  false：继续接收所有远端音频流。
     */
    fun muteAllRemoteAudioStream(muted: Boolean)

    fun muteAllRemoteVideoStream(muted: Boolean)

    /**
     * 开启本地麦克风 静音
     */
    fun muteLocalAudioStream(mute: Boolean)

    fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int
    )

    fun stopAudioMixing()

    fun seekTo(millisecond: Int)

    /**
     * KTV 设置音频模式，设置为ktv模式启动
     *
     * @param ktv
     */
    fun setAudioKtvMode(ktv: Boolean)

    /**
     * 声音效果器
     *
     * @param preset 表示音质
     */
    fun setLocalVoiceReverbPreset(preset: Int)

    /**
     * 声音效果器  变声
     *
     * @param value 表示变声
     */
    fun setVoiceChangerPreset(value: Int)

    /**
     * 设置用户角色
     *
     * @param role KTV 角色
     */
    fun setKtvRole(role: Int)

    /**
     * 从指定位置播放
     */
    fun playMusic(filePath: String?, startPos: Int)

    /**
     * 音效接口 给游戏混音后的使用
     *
     * @param filePath 地址
     */
    fun playMusicForGame(filePath: String?, loopBack: Boolean, loop: Int)

    /**
     * 播放音效
     */
    fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean)

    /**
     * 游戏停止播放
     */
    fun stopMusicForGame()

    /**
     * 停止播放音乐
     */
    fun stopMusic()

    /**
     * 游戏内效果器
     */
    fun playLaugh(loopCount: Int, publish: Boolean)

    /**
     * 游戏内掌声
     */
    fun playApplaud(loopCount: Int, publish: Boolean)

    /**
     * 继续播放伴奏
     */
    fun resumeAudioMixing()

    /**
     * 获取伴奏文件时长
     */
    val audioMixingDuration: Int

    /**
     * 获取当前伴奏文件播放进度
     */
    val audioMixingCurrentPosition: Int

    /**
     * 获取伴奏音量
     * @return int
     */
    val audioMixingVolume: Int

    /**
     * 调整本地播放伴奏的音量
     * @param volume 混音后的音量
     */
    fun adjustAudioMixingVolume(volume: Int)

    /**
     * 调整录音音量
     *
     * @param volume 音量
     */
    fun adjustRecordingSignalVolume(volume: Int)

    /**
     * 暂停播放伴奏
     */
    fun pauseAudioMixing()

    /**
     * 切换扬声器
     *
     * @param flag true 扬声器 false 听筒
     */
    fun switchSpeakerPhone(flag: Boolean): Boolean

    /**
     * 切换音乐播放源
     *
     * @param position 播放的路线
     */
    fun switchMusicType(path: String, position: Int)

    /**
     * 保存加入频道所需的参数
     */
    fun saveData(
        accessToken: String?,
        pushUrl: String?,
        channelId: String?
    )

    fun registerFirstLocalFrameListener(listener: FirstFrameListener?)

    /**
     * retry pushing to the CDN
     */
    fun retryPushToCDN()

    /**
     * 重置音频
     */
    fun resetAudio()

    /**
     * 释放所有使用的资源和对象
     */
    fun destroy()

    /**
     * 重置耳机状态
     */
    fun resetHeadSet(callback: ((Boolean) -> Unit)? = null)

    fun getIsPlayAudioMixing(): Boolean

    fun setIsPlayAudioMixing(isPlay: Boolean)

    /**
     * 重置 Agora 管理参数
     */
    fun resetAgoraManagerParams()

    /**
     * 离开 rtcChannel
     */
    fun leaveRtcChannel(rtcChannel: RtcChannel?)

    /**
     * 释放 rtcChannel 资源
     */
    fun destroyRtcChannel(rtcChannel: RtcChannel?)

    /**
     * Write-only here: the interface declares no getters for push success, channel joined or push
     * URL.
     */
    fun setPushSuccess(pushSuccess: Boolean)

    fun setChannelJoined(channelJoined: Boolean)

    fun setPushUrl(url: String?)
}

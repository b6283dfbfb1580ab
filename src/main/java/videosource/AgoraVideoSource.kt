/*
 * Acts as a custom camera source for the Agora RTC engine, which drives it through onInitialize,
 * onStart, onStop and onDispose. onInitialize creates the CameraManager around the shared
 * BeautyPreprocessor, then applies the encoder settings, the facing and any stored preview.
 * onStart begins capture, binds the source to its channel and sets the running flag. Frames
 * reaching onConsumeFrame are handed to the engine's consumer as textures only while running. A
 * watermark turns beauty preprocessing off while it is set, and destroy releases the camera once.
 */
package videosource

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.view.TextureView
import app.log2.LogFacade
import app.router2.Router
import com.alrivio.core.rtc.RtcService
import com.alrivio.core.rtc.config.VideoEncoderConfig
import io.agora.capture.framework.modules.consumers.d_2
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import mask.MaskListener
import mask.MaskManager
import rtc.log.rtcLogger
import analytics.Analytics
import video.capture.CameraManager
import video.capture.CameraSession
import video.capture.ChannelManager
import video.capture.VideoCaptureFrame
import video.capture.WatermarkSize
import video.channel.ChannelContext
import java.util.concurrent.atomic.AtomicBoolean

class AgoraVideoSource(private val context: Context, private val config: VideoEncoderConfig, private val channelId: Int = 0, private val facing: Int = 0, private var enablePreProcessor: Boolean = true, private var maskController: MaskManager?, private var onFirstVideoFrame: FirstFrameListener) : IVideoSource, d_2, MaskListener {
    private val tag: String = AgoraVideoSource::class.java.simpleName + "(" + hashCode() + ")"
    /**
     * Created on the first onInitialize and kept across later ones; cleared only by destroy.
     */
    private var cameraManager: CameraManager? = null
    /**
     * Holds a preview view set before the camera manager exists; onInitialize applies it.
     */
    private var localPreview: TextureView? = null
    private var channelManager: ChannelManager? = null
    private var frameConsumer: IVideoFrameConsumer? = null
    private var preProcessor: BeautyPreprocessor? = null
    private var watermarked = false

    /**
     * Gates frame delivery; set after capture and channel binding in onStart, cleared first in
     * onStop and onDispose.
     */
    private val running = AtomicBoolean(false)
    private val destroyed = AtomicBoolean(false)

    fun connectChannel(channelId: Int) {
        // Both calls are skipped while channelManager is null, that is, before onInitialize or
        // after onDispose.
        channelManager?.connect(this, channelId, 1)
        rtcLogger.debug(tag, "connectChannel :: instance = ${preProcessor?.processor?.javaClass?.simpleName ?: "null"}")
        channelManager?.bindSource(channelId, preProcessor)
    }

    override fun disconnectChannel(channelId: Int) {
        channelManager?.disconnect(this, channelId)
    }

    fun destroy() {

        // getAndSet makes any second call return at once, even one from another thread.
        if (destroyed.getAndSet(true)) return

        rtcLogger.debug(tag, "destroy ::")
        try {
            cameraManager?.run {
                rtcLogger.verbose(tag, "destroy :: release CameraVideoManager")
                CameraManager.release()
                cameraManager = null
            }
        } catch (e: Exception) {
        }
        preProcessor = null

    }

    /**
     * The flag outlives the camera manager's absence, so a watermark set early still yields mode 2
     * when onInitialize applies the mode.
     */
    private fun getWatermarkMode(): Int {
        return if (watermarked) 2 else 1
    }

    fun setLocalPreview(textureView: TextureView) {
        rtcLogger.debug(tag, "setLocalPreview ::")
        // With a camera manager the view goes straight to it; otherwise it waits in localPreview
        // for onInitialize.
        cameraManager?.let { cameraManager?.setPreview(textureView) } ?: kotlin.run {
            localPreview = textureView
        }
    }

    override fun getBufferType(): Int {
        return MediaIO.BufferType.TEXTURE.intValue()
    }

    override fun getCaptureType(): Int {
        return MediaIO.CaptureType.CAMERA.intValue()
    }

    override fun getContentHint(): Int {
        return MediaIO.ContentHint.NONE.intValue()
    }

    override fun getDrawingTarget(): Any? {
        return null
    }

    override fun getId(): String? {
        return null
    }

    override fun setMirrorMode(mode: Int) {

    }

    fun setWaterMark(waterMark: Bitmap?) {
        rtcLogger.debug(tag, "setWaterMark :: waterMark = ${waterMark != null}")

        // Beauty preprocessing on the shared preprocessor is switched off while a watermark is
        // shown and back on when it is cleared.
        if (waterMark != null) {
            watermarked = true
            preProcessor?.enablePreProcessor(false)
            cameraManager?.setWatermarkMode(getWatermarkMode())
        } else {
            watermarked = false
            preProcessor?.enablePreProcessor(true)
            cameraManager?.setWatermarkMode(getWatermarkMode())

        }

        // A null bitmap is passed with a 0 x 0 size.
        cameraManager?.setWatermark(waterMark, WatermarkSize(waterMark?.width
            ?: 0, waterMark?.height ?: 0))?.start(1)

    }

    override fun onConsumeFrame(frame: VideoCaptureFrame, context: ChannelContext.Handle?) {
        // Frames arriving before onStart or after onStop are dropped rather than handed to a
        // consumer.
        if (running.get()) {
            // Texture format handed to the consumer: 10 for a 2D texture, 11 for an OES texture
            val textureType = if (frame.format.format == GLES20.GL_TEXTURE_2D) 10 else 11
            frameConsumer?.consumeTextureFrame(frame.textureId, textureType, frame.format.width, frame.format.height, frame.rotation, frame.timestamp, frame.texMatrix)
            rtcLogger.trace(tag, "onConsumeFrame :: texId = ${frame.textureId}, format = $textureType, size = ${frame.format.width}x${frame.format.height}(${frame.rotation}, ts = ${frame.timestamp}")
        }
    }

    override fun onDispose() {
        rtcLogger.debug(tag, "onDispose ::")
        // Stops delivery first, then drops the channel manager so later connect or disconnect
        // calls do nothing, and clears the watermark, which turns preprocessing back on.
        running.set(false)
        channelManager = null
        maskController?.addListener(this)
        setWaterMark(null)
    }

    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {

        this.frameConsumer = consumer

        // The camera manager and its preprocessor are set up once; a second onInitialize only
        // swaps the consumer and reapplies the settings below.
        if (cameraManager == null) {
            // instance is process-wide, so setting preProcessEnabled here also changes it for
            // every other source using it.
            val preprocessor = BeautyPreprocessor.instance
            preprocessor.preProcessEnabled = enablePreProcessor
            // The route result is only logged; setup continues whether it is true or not.
            val success = Router.navigate("/bytedance/download/check") == true
            LogFacade.info(tag, "onInitialize :: RtcVideoProcessor.apply beauty download success$success")
            // Starts without a frame processor, so processFrame skips beauty processing until one
            // is assigned.
            preprocessor.processor = null
            preProcessor = preprocessor
            cameraManager = CameraManager.create(context, preprocessor)
        }

        channelManager = ChannelManager.getInstance()
        cameraManager?.setFrameCallback(object : CameraSession.FrameCallback {

            override fun onFirstCaptureFrame(width: Int, height: Int) {
                rtcLogger.debug(tag, "onFirstCaptureFrame :: width = $width, height = $height")
                onFirstVideoFrame.onFirstVideoFrame(width to height)
            }

            override fun onCameraReady() {

            }

            override fun onCameraClosed() {
                rtcLogger.debug(tag, "onCameraClosed ::")
            }

            override fun onCameraCaptureError(errorCode: Int, errorMessage: String?) {
                rtcLogger.error(tag, "onCameraCaptureError :: code = $errorCode, msg = $errorMessage")
            }

            override fun selectResolution(supportedResolutions: List<CameraSession.Resolution>?, preferredResolution: CameraSession.Resolution?): CameraSession.Resolution? {
                return null
            }
        })
        // Encoder frame rate, size and facing are pushed on every initialization, after the frame
        // callback is set.
        cameraManager?.setFrameRate(config.frame_rate)
        cameraManager?.setResolution(config.width, config.height)
        cameraManager?.setFacing(facing)
        cameraManager?.setWatermarkMode(getWatermarkMode())
        localPreview?.let {
            cameraManager?.setPreview(it)
        }

        maskController?.removeListener(this)
        return true
    }

    override fun onStart(): Boolean {
        rtcLogger.debug(tag, "onStart ::")
        // Capture starts and the channel is bound before running becomes true, so frames are
        // forwarded only after both steps.
        cameraManager?.startCapture()
        connectChannel(channelId)
        running.set(true)
        Analytics.tracker().track("/core/rtc/open_agora_camera") {
            put("channel_id", channelId.toString())
            // Each field falls back to an empty string, or unknown for live_mode, when there is no
            // shared RtcService; enable_video is then false.
            put("uid", RtcService.getSharedInstance()?.uid ?: "")
            put("role", RtcService.getSharedInstance()?.role?.toString() ?: "")
            put("live_mode", RtcService.getSharedInstance()?.liveMode?.toString()?:"unknown")
            put("enable_video", (RtcService.getSharedInstance()?.isVideoEnabled == true).toString())
            put("thread",Thread.currentThread().name)
        }
        return true
    }

    override fun onStop() {
        rtcLogger.debug(tag, "onStop ::")
        // Delivery stops before capture stops and before the channel is disconnected.
        running.set(false)
        cameraManager?.stopCapture()
        disconnectChannel(channelId)
        Analytics.tracker().track("/core/rtc/stop_agora_camera") {
            put("channel_id", channelId.toString())
            put("uid", RtcService.getSharedInstance()?.uid ?: "")
            put("role", RtcService.getSharedInstance()?.role?.toString() ?: "")
            put("live_mode", RtcService.getSharedInstance()?.liveMode?.toString()?:"unknown")
            put("enable_video", (RtcService.getSharedInstance()?.isVideoEnabled == true).toString())
            put("thread",Thread.currentThread().name)
        }
    }

    override fun recycle() {

    }

}

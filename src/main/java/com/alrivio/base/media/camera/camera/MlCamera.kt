/*
 * Runs a CameraX capture and passes each frame to an optional processor and a listener. open
 * fetches the camera provider asynchronously, then on the main thread binds an analysis use case,
 * plus a preview when the TextureView already has a surface; setPreview rebinds while open.
 * Lifecycle moves are posted to the main thread and only touch the private registry, so an outside
 * LifecycleOwner keeps its own control. stop may be followed by open again, which binds afresh
 * with a new analysis executor.
 */
package com.alrivio.base.media.camera.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.camera.CameraFacing
import app.camera.PixelFormat
import camera.FrameProcessor
import com.alrivio.base.media.camera.frame.MlFrameAnalyzer
import video.frame.VideoFrame
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * CameraX camera: an ImageAnalysis use case feeds MlFrameAnalyzer, whose NV21 frames go through
 * processFrame (the beauty processor, then the frame listener). Without a lifecycle owner the
 * camera runs on its own lifecycle: open/resume start it, pause stops it, stop closes it.
 */
class MlCamera(
    private val context: Context,
    private val lifecycle: LifecycleOwner?,
    private val processor: FrameProcessor?,
    private val config: CameraConfig
) : CameraController {

    /**
     * Used when no LifecycleOwner was given; createUnsafe skips the registry's main-thread check,
     * but moveTo still posts every state change to mainHandler.
     */
    private val ownLifecycle = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle
            get() = registry
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A var because stop gives the old executor to be shut down after unbinding and puts a fresh
     * one here for the next bind.
     */
    private var analyzerExecutor = Executors.newSingleThreadExecutor()
    private val analyzer = MlFrameAnalyzer(config.facing.value)
    private var provider: ProcessCameraProvider? = null
    private var preview: TextureView? = null
    private var frameListener: FrameListener? = null
    private var texId = 0

    @Volatile
    private var opened = false

    @Volatile
    private var lastFrame: VideoFrame? = null

    init {
        analyzer.addConsumer { frame -> processFrame(frame) }
    }

    private fun owner(): LifecycleOwner = lifecycle ?: ownLifecycle

    /**
     * With an outside owner this does nothing, so resume and pause have no effect and stop only
     * unbinds.
     */
    private fun moveTo(state: Lifecycle.State) {
        if (lifecycle != null) return
        mainHandler.post { ownLifecycle.registry.currentState = state }
    }

    private fun bindUseCases() {
        val cameraProvider = provider ?: return
        val selector = if (config.facing == CameraFacing.FRONT) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy and keeps just the
        // newest, so a slow processor lowers the frame rate instead of building a queue.
        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(config.width, config.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(analyzerExecutor, analyzer)
        // The provider is process-wide, so this clears every use case bound through it, including
        // this camera's previous binding when setPreview rebinds.
        cameraProvider.unbindAll()
        val textureView = preview
        // The preview is bound only if the surface exists at bind time; otherwise only analysis
        // runs until setPreview triggers a rebind.
        if (textureView?.surfaceTexture != null) {
            val previewCase = Preview.Builder().build()
            previewCase.setSurfaceProvider { request ->
                val texture = textureView.surfaceTexture
                // The texture can be gone by the time CameraX asks for a surface, and the request
                // is then declined instead of left waiting.
                if (texture == null) {
                    request.willNotProvideSurface()
                    return@setSurfaceProvider
                }
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                request.provideSurface(surface, ContextCompat.getMainExecutor(context)) { surface.release() }
            }
            cameraProvider.bindToLifecycle(owner(), selector, previewCase, analysis)
        } else {
            cameraProvider.bindToLifecycle(owner(), selector, analysis)
        }
    }

    override fun setPreview(textureView: TextureView?) {
        preview = textureView
        // While closed only the field changes, and open's binding picks it up; posting keeps
        // bindToLifecycle on the main thread.
        if (opened) mainHandler.post { bindUseCases() }
    }

    override fun bindTexture(texId: Int) {
        this.texId = texId
    }

    override fun resume() {
        if (opened) moveTo(Lifecycle.State.RESUMED)
    }

    override fun pause() {
        if (opened) moveTo(Lifecycle.State.CREATED)
    }

    override fun open() {
        if (opened) return
        // Set before the asynchronous fetch so that a stop arriving first clears it and the
        // listener below skips binding.
        opened = true
        moveTo(Lifecycle.State.RESUMED)
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            if (!opened) return@addListener
            provider = future.get()
            bindUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    override fun stop() {
        opened = false
        val executor = analyzerExecutor
        // Swapping first lets a later open bind a new executor while the old one is shut down on
        // the main thread after unbindAll.
        analyzerExecutor = Executors.newSingleThreadExecutor()
        mainHandler.post {
            provider?.unbindAll()
            executor.shutdown()
        }
        // CREATED rather than DESTROYED, because a destroyed registry cannot return to RESUMED,
        // which a later open needs.
        moveTo(Lifecycle.State.CREATED)
    }

    override fun isOpen(): Boolean = opened

    override fun setFrameListener(listener: FrameListener?) {
        frameListener = listener
    }

    override fun setOverlay(bitmap: Bitmap?) {
        analyzer.setOverlay(bitmap)
    }

    /**
     * Writes the last NV21 frame as a JPEG; cb gets false with 0 x 0 when there is no frame yet
     * or the write fails.
     */
    override fun saveToFile(path: String, cb: (ok: Boolean, width: Int, height: Int) -> Unit) {
        // Read once so that a frame arriving during the write cannot change what is saved; only
        // NV21 data goes through YuvImage here.
        val frame = lastFrame
        if (frame == null || frame.format != PixelFormat.NV21) {
            cb(false, 0, 0)
            return
        }
        val ok = try {
            // The result is compressToJpeg's own success flag at quality 90; an exception while
            // opening or writing the file also counts as failure.
            FileOutputStream(path).use { out ->
                YuvImage(frame.bytes, ImageFormat.NV21, frame.width, frame.height, null)
                    .compressToJpeg(Rect(0, 0, frame.width, frame.height), 90, out)
            }
        } catch (e: Exception) {
            false
        }
        if (ok) cb(true, frame.width, frame.height) else cb(false, 0, 0)
    }

    /**
     * Runs the beauty processor on the frame (when one is set), then hands the frame on.
     */
    override fun processFrame(frame: VideoFrame): Boolean {
        // After stop, frames are dropped without updating lastFrame, and false is returned.
        if (!opened) return false
        lastFrame = frame
        // The processor gets the frame's fields unpacked, with the facing turned into a
        // front-camera flag, and it runs before the listener sees the same frame.
        processor?.process(frame.bytes, frame.width, frame.height, frame.rotation, frame.texId, frame.timestamp, frame.facing == CameraFacing.FRONT)
        frameListener?.onFrame(frame)
        return true
    }
}

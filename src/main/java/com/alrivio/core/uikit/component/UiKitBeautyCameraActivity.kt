/*
 * Full-screen camera screen for taking one photo and returning its file path. Capture saves a PNG
 * into a temporary avatars folder. After a successful save, the confirm layout shows the image and
 * hides the capture button. Retake returns to capture mode. Confirm finishes with RESULT_OK and
 * the path, and close finishes with RESULT_CANCELED.
 */
package com.alrivio.core.uikit.component

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import app.image2.ImageLoader
import app.media.camera.CameraFactory
import app.queue.runOnMainDelayed
import app.resource.ServiceRegistry
import app.storage2.TempFileCache
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.base.media.camera.camera.CameraController
import com.alrivio.core.uikit.databinding.UikitActivityFaceBeautyBinding
import java.io.File

class UiKitBeautyCameraActivity : AppCompatActivity() {

    private var _binding: UikitActivityFaceBeautyBinding? = null

    /**
     * Non-null only after onCreate inflates the binding; any access before that throws.
     */
    private val binding get() = _binding!!

    private var mCamera: CameraController? = null

    private val TAG = UiKitBeautyCameraActivity::class.java.simpleName

    private fun initView() {
        binding.btnClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnCapture.setOnClickListener {
            // Each capture gets a new name from the current time in milliseconds. The path is set
            // before saving so the preview and the result use the same file.
            mFilePath = File(TempFileCache.getTaggedFile("avatars"), "${System.currentTimeMillis()}.png").absolutePath
            // Only a successful save switches to the confirm layout; a failed save leaves the
            // screen in capture mode.
            mCamera?.saveToFile(path = mFilePath) { isSaved, _ , _ ->
                if (isSaved) {
                    runOnMainDelayed {
                        toggleConfirmLayout(true)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnConfirm.setOnClickListener {
            setResult(RESULT_OK, Intent().apply {
                // Callers read the saved file under the "path" extra. It is empty if no capture
                // has happened.
                putExtra("path", mFilePath)

            })
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnRetake.setOnClickListener {
            toggleConfirmLayout(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The camera is created once and bound to the preview view; every capture goes through
        // this controller.
        mCamera = CameraFactory.createCamera(this, this, ServiceRegistry.findCallback())
        mCamera?.setPreview(binding.previewView)
    }

    /**
     * Shared by the capture, preview and confirm steps; it always holds the most recent capture's
     * path.
     */
    private var mFilePath: String = ""

    fun toggleConfirmLayout(enable: Boolean) {
        if (enable) {
            ImageLoader.loadUrl(binding.ivPreview, mFilePath)
            binding.layoutConfirm.visibility = View.VISIBLE
            binding.btnCapture.visibility = View.GONE
        } else {
            binding.layoutConfirm.visibility = View.GONE
            binding.btnCapture.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val controller: WindowInsetsControllerCompat = WindowInsetsControllerCompat(
            window, window.decorView
        )
        controller.setSystemBarsBehavior(1)
        // False asks for light status bar icons, suited to a dark camera background.
        controller.setAppearanceLightStatusBars(false)
        super.onCreate(savedInstanceState)
        _binding = UikitActivityFaceBeautyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()

    }
}

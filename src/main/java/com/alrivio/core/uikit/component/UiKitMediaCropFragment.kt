/*
 * Hosts a uCrop crop view that cuts an image from an input URI and writes the result to an output
 * URI. Router.inject in onCreateView fills the public fields from route arguments, and
 * validateArguments then normalises them. Only when both URIs pass the scheme check does
 * initializeView configure the view and wire the buttons. crop compresses with the validated
 * format and quality and sets the host activity's result, and back then pops this fragment or
 * finishes the activity.
 */
package com.alrivio.core.uikit.component

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common2.ToastUtils
import app.router2.Router
import app.uikit.StringResources
import app.uikit.UiKitLogs
import com.alrivio.core.uikit.databinding.UikitComponentMediaCropBinding
import com.yalantis.ucrop.callback.BitmapCropCallback

class UiKitMediaCropFragment : Fragment() {

    var input: String? = null

    var output: String? = null

    /**
     * Target width-to-height ratio, so 4/3 makes a 1200-wide crop 900 tall; validateArguments
     * resets any non-positive value to 4/3.
     */
    var aspect: Float = 4.0f / 3.0f

    var format: String? = null

    /**
     * Compression quality passed to cropAndSaveImage; validateArguments clamps it to 1..100, so 0
     * becomes 1 and 150 becomes 100.
     */
    var quality: Int = 80

    var maxWidth: Int = 600

    var maxHeight: Int = 800

    /**
     * Handed to the crop view as its maxBitmapSize in initializeView.
     */
    var maxFileSize: Int = 3000

    var enableRotate: Boolean = false

    var enableScale: Boolean = true

    private val TAG = this::class.java.simpleName
    private var _binding: UikitComponentMediaCropBinding? = null
    /**
     * Non-null access to the view binding, valid only between onCreateView and onDestroyView; it
     * throws outside that window.
     */
    private val binding
        get() = _binding!!

    private fun initializeView() {
        UiKitLogs.logger.i(TAG, "initializeView :: input = $input, output = $output")
        // The caller has already checked that both strings have a scheme before this runs, and the
        // cropped image is saved to the output URI given here.
        binding.e.cropImageView.apply {
            setImageUri(Uri.parse(input), Uri.parse(output), 0, 0)
            setTargetAspectRatio(aspect)
            isRotateEnabled = enableRotate
            isScaleEnabled = enableScale
            setMaxScaleMultiplier(20.0f)
            setMaxResultImageSizeX(this@UiKitMediaCropFragment.maxWidth)
            setMaxResultImageSizeY(this@UiKitMediaCropFragment.maxHeight)
            maxBitmapSize = maxFileSize
        }
        binding.e.overlayView.apply {
            setShowCropGrid(false)
        }
        // Both a and b leave without cropping and set no result on the activity.
        binding.a.setOnClickListener {
            back()
        }
        binding.b.setOnClickListener {
            back()
        }
        binding.c.setOnClickListener {
            crop()
        }
    }

    /**
     * Normalises the injected fields in place and logs each one. An invalid URI shows a toast and
     * calls back, but the method keeps running, which is why onCreateView repeats the URI check.
     */
    private fun validateArguments() {
        when (format) {
            "jpg", "png", "webp" -> {
                UiKitLogs.logger.i(TAG, "validateArguments :: format = $format")
            }
            else -> {
                UiKitLogs.logger.w(TAG, "validateArguments :: format $format not support, fallback to png")
                format = "png"
            }
        }
        when {
            quality < 1 -> {
                UiKitLogs.logger.w(TAG, "validateArguments :: quality can't smaller than 1")
                quality = 1
            }
            quality > 100 -> {
                UiKitLogs.logger.w(TAG, "validateArguments :: quality can't bigger than 100")
                quality = 100
            }
            else -> UiKitLogs.logger.i(TAG, "validateArguments :: quality = $quality")
        }
        if (aspect <= 0.0f) {
            UiKitLogs.logger.w(TAG, "validateArguments :: aspect must > 0, fallback to default 4/3")
            aspect = 4.0f / 3.0f
        } else {
            UiKitLogs.logger.i(TAG, "validateArguments :: aspect = $aspect")
        }
        // a usable uri needs a scheme before the first ':'
        if ((input?.indexOf(':') ?: -1) <= 0) {
            UiKitLogs.logger.e(TAG, "validateArguments :: input is not a valid uri format, $input,")
            ToastUtils.showResToastWithDuration(StringResources.mediaCropError)
            back()
        } else {
            UiKitLogs.logger.i(TAG, "validateArguments :: input uri = $input")
        }
        if ((output?.indexOf(':') ?: -1) <= 0) {
            UiKitLogs.logger.e(TAG, "validateArguments :: output is not a valid uri format, $output,")
            ToastUtils.showResToastWithDuration(StringResources.mediaCropError)
            back()
        } else {
            UiKitLogs.logger.i(TAG, "validateArguments :: output uri = $output")
        }
        UiKitLogs.logger.i(TAG, "validateArguments :: maxWidth = $maxWidth")
        UiKitLogs.logger.i(TAG, "validateArguments :: maxHeight = $maxHeight")
        UiKitLogs.logger.i(TAG, "validateArguments :: maxFileSize = $maxFileSize")
        UiKitLogs.logger.i(TAG, "validateArguments :: enableRotate = $enableRotate")
        UiKitLogs.logger.i(TAG, "validateArguments :: enableScale = $enableScale")
    }

    private fun crop() {
        // The else branch mirrors the png fallback in validateArguments. On success the activity
        // gets RESULT_OK with no extra data; on failure it gets a toast and RESULT_CANCELED. Both
        // paths then call back.
        binding.e.cropImageView.cropAndSaveImage(
            when (format) {
                "jpg" -> Bitmap.CompressFormat.JPEG
                "png" -> Bitmap.CompressFormat.PNG
                "webp" -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.PNG
            },
            quality,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    UiKitLogs.logger.i(TAG, "crop :: success")
                    activity?.setResult(Activity.RESULT_OK)
                    back()
                }

                override fun onCropFailure(t: Throwable) {
                    UiKitLogs.logger.i(TAG, "crop :: failed")
                    ToastUtils.showResToastWithDuration(StringResources.mediaCropError)
                    activity?.setResult(Activity.RESULT_CANCELED)
                    back()
                }

            }
        )
    }

    private fun back() {
        // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. With another
        // fragment in the manager the back stack is popped; otherwise, including when there is no
        // manager, the activity finishes.
        when (fragmentManager?.fragments?.size ?: 0 > 1) {
            true -> fragmentManager?.popBackStack()
            else -> activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must come before validateArguments so that route arguments override the field
        // defaults.
        Router.inject(this)
        // Inflates and configures only when there is no binding; onDestroyView clears it, so a
        // re-created view is set up again.
        if (_binding == null) {
            _binding = UikitComponentMediaCropBinding.inflate(inflater)
            validateArguments()
            if ((input?.indexOf(':') ?: -1) > 0 && (output?.indexOf(':') ?: -1) > 0) {
                initializeView()
            }
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

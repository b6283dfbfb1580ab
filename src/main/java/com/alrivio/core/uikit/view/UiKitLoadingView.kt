/*
 * Loading indicator that shows either an SVGA animation or a rotating image, plus optional text.
 * show and hide switch this view's own visibility and go through setLoadingAnim, which picks the
 * SVGA path only when SVGA was requested and UiKitModule.config supplies a non-blank
 * loadingSvgResource, and the rotating group otherwise. Attaching to a window restarts the
 * animation if the view is showing. Detaching releases both paths and drops the RotationAnimator,
 * so the next play builds a new one.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.text.isNullish
import app.uikit.UiKitLogs
import app.uikit.UiKitModule
import com.alrivio.core.uikit.databinding.UikitViewLoadingBinding

class UiKitLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = UiKitLoadingView::class.java.simpleName

    private var mView: View? = null
    /**
     * Set by show and read by setLoadingAnim on every start and stop, including the restart in
     * onAttachedToWindow.
     */
    private var mUseSvgaAnim: Boolean = true
    private var loadRotateAnimController: RotationAnimator? = null

    private var _binding: UikitViewLoadingBinding? = null
    private val binding get() = _binding

    init {
        // In the layout editor nothing is inflated, so binding stays null and every binding?. call
        // in this class does nothing.
        if (!isInEditMode) {
            _binding = UikitViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isShowing()) {
            setLoadingAnim(true)
        }
    }

    override fun onDetachedFromWindow() {
        // Both paths are released whichever one was running; the empty resource string only
        // reaches the log, because the RELEASE branch never uses it.
        setDefaultAnimation(LoadingState.RELEASE)
        setSvgaLoadingAnimation(LoadingState.RELEASE, "")
        super.onDetachedFromWindow()

    }

    fun hide() {
        super.setVisibility(View.GONE)
        setLoadingAnim(false)
    }

    /**
     * 加载的提示文字
     */
    fun setLoadingText(text: String?) {
        UiKitLogs.logger.verbose(TAG, "setLoadingText :: text = " + text)
        binding?.loadingText?.text = text
        // The text is assigned first either way; the label is shown only when isNullish reports
        // false.
        if (!text.isNullish()) {
            binding?.loadingText?.visibility = View.VISIBLE
        } else {
            binding?.loadingText?.visibility = View.GONE
        }
    }

    public fun setLoadingTextColor(color: Int){
        binding?.loadingText?.setTextColor(color)
    }

    /**
     * Checks only this view's own visibility, not whether it is attached or on screen.
     */
    fun isShowing() = super.getVisibility() == View.VISIBLE

    @JvmOverloads
    fun show(loadingText: String? = null, useSvgaAnim: Boolean = true) {
        super.setVisibility(View.VISIBLE)
        mUseSvgaAnim = useSvgaAnim
        setLoadingAnim(true)
        // Runs after the animation starts; calling show with no text hides the label and clears
        // text from an earlier show.
        setLoadingText(loadingText)
    }

    /**
     * 开始或停止加载动画，有可用的 svga 资源时使用 svga 动画
     */
    private fun setLoadingAnim(show: Boolean) {
        UiKitLogs.logger.verbose(TAG, "setLoadingState :: show = " + show)
        // A null resource becomes empty and blank counts as invalid, so either case falls back to
        // the rotating image even when SVGA was requested, e.g. show(useSvgaAnim = true) with
        // loadingSvgResource null plays the default animation.
        val resourceMd5 = UiKitModule.config.loadingSvgResource ?: ""
        val invalid = resourceMd5.isBlank()
        if (show) {
            if (mUseSvgaAnim && !invalid) {
                setSvgaLoadingAnimation(LoadingState.PLAY, resourceMd5)
            } else {
                setDefaultAnimation(LoadingState.PLAY)
            }
        } else {
            if (mUseSvgaAnim && !invalid) {
                setSvgaLoadingAnimation(LoadingState.STOP, resourceMd5)
            } else {
                setDefaultAnimation(LoadingState.STOP)
            }
        }
    }

    private fun setSvgaLoadingAnimation(state: LoadingState, svgaResource: String) {
        UiKitLogs.logger.verbose(
            TAG,
            "setSvgaLoadingAnimation :: state = " + state + ", svgaResource = " + svgaResource
        )

        // The rotating group is hidden for every state, so starting the SVGA path never leaves the
        // other indicator visible.
        binding?.group?.visibility = View.GONE
        when (state) {
            LoadingState.PLAY -> {
                binding?.svgaView?.apply {
                    visibility = View.VISIBLE
                    setmLoops(-1)
                    showEffect(svgaResource)
                }
            }
            LoadingState.STOP -> {
                binding?.svgaView?.apply {
                    stopEffect()
                    visibility = View.GONE
                }
            }
            LoadingState.RELEASE -> {
                binding?.svgaView?.apply {
                    stopEffect()
                    visibility = View.GONE
                }
            }
        }
    }

    private fun setDefaultAnimation(state: LoadingState){
        UiKitLogs.logger.verbose(TAG, "setDefaultAnimation :: state = " + state)
        // Mirrors setSvgaLoadingAnimation: the SVGA view is hidden for every state before the
        // group is handled.
        binding?.svgaView?.visibility = View.GONE
        when (state) {
            LoadingState.PLAY -> {
                // The animator is built lazily on the first play with duration 600 and reused
                // across stop and play until RELEASE clears it.
                if (loadRotateAnimController == null && binding?.loadingImage != null) {
                    loadRotateAnimController =
                        RotationAnimator(binding?.loadingImage!!).apply { duration = 600 }
                }
                binding?.group?.visibility = View.VISIBLE
                loadRotateAnimController?.start()
            }

            LoadingState.STOP -> {
                // stop(false) keeps the controller for a later start; only RELEASE also calls
                // release and drops the reference.
                loadRotateAnimController?.stop(false)
                binding?.group?.visibility = View.GONE
            }

            LoadingState.RELEASE -> {
                loadRotateAnimController?.stop(false)
                loadRotateAnimController?.release()
                loadRotateAnimController = null
                binding?.group?.visibility = View.GONE
            }
        }
    }

    /**
     * On both paths STOP and RELEASE halt the indicator and hide it; on the default path RELEASE
     * also releases the animator and clears it, so the next PLAY creates a new one.
     */
    enum class LoadingState {
        PLAY,
        STOP,
        RELEASE
    }

}

/*
 * Inflates a title bar layout into this RelativeLayout and gives setters for its left, middle and
 * right parts, its background and its bottom divider. Most setters return the bar so calls can be
 * chained; the right-button setters return nothing. The text setters share one rule: null clears
 * the text and hides the view with GONE, and any other value, even an empty one, shows it. The
 * image setters skip a zero resource id, so the current image stays, but they still apply the
 * visibility.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.core.uikit.databinding.UikitViewTitleBarBinding
import com.cydanix.R

class UiKitTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
    , defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any other member runs, so the binding getter's !! holds for the life
     * of the view.
     */
    private var _binding: UikitViewTitleBarBinding? = null
    private val binding get() = _binding!!
    val leftImg: ImageView get() = binding.leftImg
    val middleTxt: TextView get() = binding.middleTitle
    val titleLayout: RelativeLayout get() = binding.titleLayout
    val rightImg: ImageView get() = binding.rightImg
    /** The word over rightImg: blank until the page that sets the image gives it, shown while rightImg is. */
    val rightImgWord: TextView get() = binding.root.findViewById(R.id.rightImgWord)
    val rightTxt: TextView get() = binding.rightText

    init {
        // attachToParent is true, so the inflated layout becomes this view's child and no addView
        // call is needed.
        _binding = UikitViewTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Takes a color resource id, not a color value; ContextCompat.getColor resolves it, and 0
     * leaves the background unchanged.
     */
    fun setBarBackgroundColor(@ColorRes color: Int): UiKitTitleBar {
        if (color != 0) {
            binding.titleLayout.setBackgroundColor(ContextCompat.getColor(context, color))
        }
        return this
    }

    fun setBarBackgroundRes(@DrawableRes drawableRes: Int): UiKitTitleBar {
        if (drawableRes != 0) {
            // Clears any earlier solid color to transparent before the drawable is applied; 0
            // skips both steps.
            binding.titleLayout.setBackgroundColor(0x00000000)
            binding.titleLayout.setBackgroundResource(drawableRes)
        }
        return this
    }

    fun setBottomDivideWithVisibility(visibility: Int): UiKitTitleBar {
        binding.bottomDivide.visibility = visibility
        return this
    }

    fun setLeftImg(@DrawableRes resId: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.leftImg.setImageResource(resId)
        }
        binding.leftImg.visibility = VISIBLE
        return this
    }

    fun setLeftImgWithVisibility(resId: Int, visibility: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.leftImg.setImageResource(resId)
        }
        binding.leftImg.visibility = visibility
        return this
    }

    fun setLeftMainTitleSecondText(text: CharSequence?): UiKitTitleBar {
        binding.leftMainTitleSecond.text = text ?: ""
        // Example: passing "" keeps the line visible but empty, while null removes it from the
        // layout.
        binding.leftMainTitleSecond.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setLeftMainTitleText(text: CharSequence?): UiKitTitleBar {
        binding.leftMainTitle.text = text ?: ""
        binding.leftMainTitle.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setLeftSubtitleText(text: CharSequence?): UiKitTitleBar {
        binding.leftSubtitle.text = text ?: ""
        binding.leftSubtitle.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setLeftText(text: CharSequence?): UiKitTitleBar {
        binding.leftText.text = text ?: ""
        binding.leftText.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setMiddleTitle(text: CharSequence?): UiKitTitleBar {
        binding.middleTitle.text = text ?: ""
        binding.middleTitle.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }

    fun setRightButtonEnable(enable: Boolean) {
        binding.rightButton.isEnabled = enable
    }

    fun setRightButtonOnclickListener(listener: OnClickListener) {
        binding.rightButton.setOnClickListener(listener)
    }

    /**
     * Calls the given lambda first, then reports the click to SensorsDataAutoTrackHelper; the
     * OnClickListener overload above makes no tracking call.
     */
    fun setRightButtonOnclickListener(listener: ((View)->Unit)) {
        binding.rightButton.setOnClickListener {
            listener.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setRightButtonText(text: String?) {
        binding.rightButton.text = text
    }

    fun setRightImg(resId: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.rightImg.setImageResource(resId)
        }
        // The image is shown even when resId is 0, so a call with 0 reveals whatever image the
        // layout already holds.
        binding.rightImg.visibility = VISIBLE
        return this
    }

    fun setRightImgWithVisibility(resId: Int, visibility: Int): UiKitTitleBar {
        if (resId != 0) {
            binding.rightImg.setImageResource(resId)
        }
        // visibility takes a View constant such as VISIBLE, INVISIBLE or GONE.
        binding.rightImg.visibility = visibility
        return this
    }

    fun setRightLayoutEnable(enable: Boolean) {
        // Enables the right container, which is separate from rightButton; setRightButtonEnable
        // controls the button.
        binding.rightLayout.isEnabled = enable
    }

    fun setRightText(text: CharSequence?): UiKitTitleBar {
        binding.rightText.text = text ?: ""
        binding.rightText.visibility = if (text == null) View.GONE else View.VISIBLE
        return this
    }
}

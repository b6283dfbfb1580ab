/*
 * Compound LinearLayout that inflates an icon-and-text layout into itself and applies attributes
 * from the ImageTextView styleable once, during construction. All three constructors funnel into
 * init, which overrides the layout's defaults only when an attribute is present or positive; text
 * color is the exception and is always set. After construction, the setters return the view itself
 * so calls can be chained, and the imageView and textView properties expose the inflated children
 * for direct changes.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.text.isNullish
import app.uikit.R
import com.alrivio.core.uikit.databinding.UikitViewImageTextBinding

class UiKitImageTextView : LinearLayout {
    /**
     * Assigned in init, which every constructor calls, and never cleared in this class, so after
     * construction the safe calls below find it set.
     */
    private var view: UikitViewImageTextBinding? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * 初始化
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot is true, so the inflated layout is added under this LinearLayout rather
        // than returned detached.
        view = UikitViewImageTextBinding.inflate(LayoutInflater.from(context), this, true)

        //背景
        val ta =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ImageTextView,
                defStyle,
                0
            )
        // defStyle is the default style attribute and no default style resource is given; every
        // read must happen before ta.recycle() at the end of this method.
        val baseDrawable = ta.getDrawable(R.styleable.ImageTextView_baseBackground)
        if (baseDrawable != null) {
            view?.baseView?.background = baseDrawable
        }
        // icon
        val iconDrawable = ta.getDrawable(R.styleable.ImageTextView_icon_src)
        if (iconDrawable != null) {
            view?.iconView?.setImageDrawable(iconDrawable)
        }
        //icon width height
        val iconWidth = ta.getDimension(R.styleable.ImageTextView_icon_width, 0f)
        val iconHeight = ta.getDimension(R.styleable.ImageTextView_icon_height, 0f)
        // Size is applied only when both dimensions are positive, so giving just one of icon_width
        // or icon_height leaves the layout's size untouched; values are already pixels, e.g. 24dp
        // at density 3 reads as 72f and becomes 72.
        if (iconWidth > 0 && iconHeight > 0) {
            view?.iconView?.layoutParams?.width = iconWidth.toInt()
            view?.iconView?.layoutParams?.height = iconHeight.toInt()
        }
        //text
        val text = ta.getText(R.styleable.ImageTextView_text)
        if (text != null) {
            view?.textView?.text = text
        }
        //text size
        val textSize = ta.getDimension(R.styleable.ImageTextView_textSize, 0f)
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; passing the value as sp instead
        // would scale it twice, e.g. 14sp at scale 2 reads as 28f and would render at 56 pixels.
        if (textSize > 0) {
            view?.textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        //text color
        val textColor = ta.getColor(R.styleable.ImageTextView_textColor, Color.WHITE)
        // Applied unconditionally, so without a textColor attribute the text becomes white,
        // replacing the layout's own color.
        view?.textView?.setTextColor(textColor)
        //text style
        val textStyle = ta.getInt(R.styleable.ImageTextView_textStyle, 0)
        // 0 is both the default and Typeface.NORMAL, so only bold, italic or bold-italic (1, 2, 3)
        // replace the typeface.
        if (textStyle > 0) {
            view?.textView?.typeface = Typeface.defaultFromStyle(textStyle)
        }
        //top margin
        val topMargin = ta.getDimension(R.styleable.ImageTextView_topMargin, 0f)
        if (topMargin > 0) {
            // LayoutParams here resolves to LinearLayout.LayoutParams; if the text view's params
            // are another type, the cast yields null and the margin is not applied.
            val layoutParams = view?.textView?.layoutParams as? LayoutParams
            layoutParams?.topMargin = topMargin.toInt()
        }
        ta.recycle()
    }

    /**
     * 获取ImageView
     */
    val imageView: ImageView?
        get() = if (view != null) {
            view?.iconView
        } else null

    /**
     * 获得 TextView
     */
    val textView: TextView?
        get() = if (view != null) {
            view?.textView
        } else null

    /** 设置背景图 */
    fun setBaseBackground(@DrawableRes resId: Int): UiKitImageTextView {
        // The resource replaces any background applied from baseBackground during init.
        view?.baseView?.setBackgroundResource(resId)
        return this
    }

    /** 设置 Image */
    fun setIconImage(@DrawableRes resId: Int): UiKitImageTextView {
        if (view != null) {
            view?.iconView?.setImageResource(resId)
        }
        return this
    }

    /** 设置 文字*/
    fun setText(text: String?): UiKitImageTextView {
        // Unlike the text attribute in init, this hides the text view when isNullish reports true
        // and makes it visible again for any other text.
        if (text.isNullish()) {
            textView?.text = ""
            textView?.visibility = View.GONE
        } else {
            textView?.text = text
            textView?.visibility = View.VISIBLE
        }
        return this
    }

    /**  设置文字颜色 */
    fun setTextColor(@ColorRes resId: Int): UiKitImageTextView {
        // Expects a color resource id, not a color int; it is resolved through ContextCompat
        // against this view's context.
        textView?.setTextColor(ContextCompat.getColor(context, resId))
        return this
    }

}

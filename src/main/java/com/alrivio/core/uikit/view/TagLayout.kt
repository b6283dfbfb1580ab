/*
 * Builds a tag from an optional icon followed by a text label, laid out in a ConstraintLayout. The
 * init block creates both children, reads the TagLayout styled attributes into fields, chains the
 * text to the icon's end with constraints, and then pushes the fields into the views, so each step
 * relies on the one before it. Public setters update a field, reapply the affected part
 * (background, icon size or constraints) and request layout. The background is a fresh
 * GradientDrawable carrying the stored color and radius, and onMeasure keeps the view at least
 * viewHeight tall.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.uikit.CircleProgressAttrs
import app.uikit.ViewIds

class TagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Field initializers run before init because they are declared above it; moving init higher
     * would let these defaults overwrite the attribute values.
     */
    private var backgroundColor: Int = 0
    private var cornerRadius: Float = 0f
    private var iconDrawable: Drawable? = null
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0
    private var iconLeftMargin: Int = 0
    private var iconGravity: Int = Gravity.START
    private var text: String = ""
    private var textColor: Int = 0
    private var textSize: Float = 0f
    private var textStartMargin: Int = 0
    private var textEndMargin: Int = 0
    private var viewHeight: Int = 0

    private lateinit var iconImageView: ImageView
    private lateinit var textTextView: TextView

    /**
     * Only recorded; the icon view's own visibility is set in setIconVisible.
     */
    private var isIconVisible: Boolean = true

    init {
        initViews()
        initAttributes(context, attrs)
        setupConstraintLayout()
        setupView()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Recycled in finally so the TypedArray is released even if a read throws.
        val typedArray = context.obtainStyledAttributes(attrs, CircleProgressAttrs.TagLayout)
        try {
            // A missing color falls back to holo_blue_bright, so setupView paints a background
            // unless the attribute resolves to 0.
            backgroundColor = typedArray.getColor(
                CircleProgressAttrs.TagLayout_tabBackgroundColor,
                ContextCompat.getColor(context, android.R.color.holo_blue_bright)
            )
            cornerRadius = typedArray.getDimension(CircleProgressAttrs.TagLayout_tabCornerRadius, 0f)
            iconDrawable = typedArray.getDrawable(CircleProgressAttrs.TagLayout_tabIcon)
            iconWidth = typedArray.getDimensionPixelSize(CircleProgressAttrs.TagLayout_tabIconWidth, 0)
            iconHeight = typedArray.getDimensionPixelSize(CircleProgressAttrs.TagLayout_tabIconHeight, 0)
            iconLeftMargin = typedArray.getDimensionPixelSize(CircleProgressAttrs.TagLayout_tabIconLeftMargin, 0)
            iconGravity = typedArray.getInt(CircleProgressAttrs.TagLayout_tabIconGravity, Gravity.START)
            text = typedArray.getString(CircleProgressAttrs.TagLayout_tabTitle) ?: ""
            textColor = typedArray.getColor(
                CircleProgressAttrs.TagLayout_tabTitleColor,
                ContextCompat.getColor(context, android.R.color.white)
            )
            // Stored in pixels; the fallback 9 is also read as 9 pixels, not sp.
            textSize = typedArray.getDimensionPixelSize(CircleProgressAttrs.TagLayout_tabTitleSize, 9).toFloat()
            textStartMargin = typedArray.getDimensionPixelSize(CircleProgressAttrs.TagLayout_tabTitleStartMargin, 0)
            textEndMargin = typedArray.getDimensionPixelSize(CircleProgressAttrs.TagLayout_tabTitleEndMargin, 0)
            viewHeight = typedArray.getDimensionPixelSize(CircleProgressAttrs.TagLayout_tabHeight, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Children are added without params, so ConstraintLayout gives them its own wrap_content
     * LayoutParams, which setupConstraintLayout casts directly.
     */
    private fun initViews() {
        iconImageView = ImageView(context).apply {
            id = ViewIds.tag_icon
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        textTextView = TextView(context).apply {
            id = ViewIds.tag_text
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        addView(iconImageView)
        addView(textTextView)
    }

    /**
     * The icon hangs from the parent's start and is centered vertically; the text runs from the
     * icon's end to the parent's end, also centered. It reads the margin fields, so it must run
     * after initAttributes and again whenever a margin changes.
     */
    private fun setupConstraintLayout() {
        val iconParams = (iconImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = iconLeftMargin
        }
        iconImageView.layoutParams = iconParams

        val textParams = (textTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToEnd = iconImageView.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = textStartMargin
            marginEnd = textEndMargin
        }
        textTextView.layoutParams = textParams
    }

    /**
     * Does nothing while no drawable is set. A width or height of 0 falls back to 1.2 times the
     * label's pixel size, so a 30px label gets a 36px icon; the text size must therefore be
     * applied first, which is why setupView calls this last.
     */
    private fun setupIcon() {
        iconDrawable?.let {
            iconImageView.setImageDrawable(it)
            (iconImageView.layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )).apply {
                if (iconWidth > 0) {
                    width = iconWidth
                } else {
                    width = (textTextView.textSize * 1.2f).toInt() // 根据文字大小动态设置icon宽度
                }
                if (iconHeight > 0) {
                    height = iconHeight
                } else {
                    height = (textTextView.textSize * 1.2f).toInt() // 根据文字大小动态设置icon高度
                }
                marginStart = iconLeftMargin
                iconImageView.layoutParams = this
            }
        }
    }

    private fun setupView() {
        // A color of 0 counts as unset and leaves the existing background.
        if (backgroundColor != 0) {
            setBackgroundColor(backgroundColor)
        }
        if (cornerRadius > 0) {
            setCornerRadius(cornerRadius)
        }
        if (text.isNotEmpty()) {
            textTextView.text = text
        }
        if (textColor != 0) {
            textTextView.setTextColor(textColor)
        }
        if (textSize > 0) {
            // textSize is in pixels while the one-argument setTextSize takes sp, so it is divided
            // by scaledDensity: 27px at a scaled density of 3 becomes 9sp.
            textTextView.setTextSize(
                textSize / context.resources.displayMetrics.scaledDensity
            )
            // Drops the extra top and bottom font padding so the label's height follows the text
            // size.
            textTextView.includeFontPadding = false
        }
        textTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // 强制左对齐

        if (viewHeight > 0) {
            minimumHeight = viewHeight
        }

        if (iconDrawable != null) {
            setupIcon()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is raised after measuring so the floor holds under any measure spec; a taller
        // measured height is kept.
        if (viewHeight > 0 && measuredHeight < viewHeight) {
            setMeasuredDimension(measuredWidth, viewHeight)
        }
    }

    /**
     * Rebuilds the drawable with the current radius so a color change keeps the rounded corners; a
     * radius of 0 or less gives square corners.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        backgroundColor = color
        val radius = if (cornerRadius > 0) cornerRadius else 0f
        val drawable = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = radius
        }
        background = drawable
    }

    /**
     * Uses the stored background color, so calling this before any color is set yields a drawable
     * with color 0.
     */
    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
        val drawable = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = radius
        }
        background = drawable
    }

    /**
     * getDrawable can return null; setupIcon then leaves the image view unchanged.
     */
    fun setIcon(@DrawableRes resId: Int) {
        iconDrawable = ContextCompat.getDrawable(context, resId)
        setupIcon()
        requestLayout()
    }

    /**
     * Unlike the resource overload, this updates the image view directly, so passing null clears
     * the icon.
     */
    fun setIcon(drawable: Drawable?) {
        iconDrawable = drawable
        iconImageView.setImageDrawable(drawable)
        setupIcon()
        requestLayout()
    }

    fun setIconGravity(gravity: Int) {
        iconGravity = gravity
        requestLayout()
    }

    fun setIconHeight(height: Int) {
        iconHeight = height
        setupIcon()
        requestLayout()
    }

    /**
     * The icon margin is written by both setupIcon and setupConstraintLayout, so both run to keep
     * them in step.
     */
    fun setIconLeftMargin(margin: Int) {
        iconLeftMargin = margin
        setupIcon()
        setupConstraintLayout()
        requestLayout()
    }

    fun setIconSize(width: Int, height: Int) {
        iconWidth = width
        iconHeight = height
        setupIcon()
        requestLayout()
    }

    /**
     * When GONE, ConstraintLayout collapses the icon to a point, so the text, still constrained to
     * its end, moves toward the parent's start.
     */
    fun setIconVisible(visible: Boolean) {
        isIconVisible = visible
        iconImageView.visibility = if (visible) VISIBLE else GONE
        requestLayout()
    }

    fun setIconWidth(width: Int) {
        iconWidth = width
        setupIcon()
        requestLayout()
    }

    /**
     * Only the label changes; the stored text field keeps the attribute value.
     */
    fun setText(text: String) {
        textTextView.text = text
    }

    fun setTextColor(color: Int) {
        textColor = color
        textTextView.setTextColor(color)
    }

    fun setTextEndMargin(margin: Int) {
        textEndMargin = margin
        setupConstraintLayout()
        requestLayout()
    }

    /**
     * Here size is in sp, as the TextView.textSize setter takes it, and the field now holds that
     * sp value; setupIcon reruns so auto-sized icons follow the new text.
     */
    fun setTextSize(size: Float) {
        textSize = size
        textTextView.textSize = size
        textTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // 重新设置对齐方式
        setupIcon()  // 重新设置图标大小
        requestLayout()
    }

    fun setTextStartMargin(margin: Int) {
        textStartMargin = margin
        setupConstraintLayout()
        requestLayout()
    }

    /**
     * Sets both minimumHeight and the floor that onMeasure enforces.
     */
    fun setViewHeight(height: Int) {
        viewHeight = height
        minimumHeight = height
        requestLayout()
    }
}

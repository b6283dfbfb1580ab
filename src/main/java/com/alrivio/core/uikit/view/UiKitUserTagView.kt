/*
 * Draws a pill-shaped horizontal tag holding an optional icon followed by bold text, with colors,
 * text and icon read from XML attributes and falling back to fixed defaults. The init block builds
 * both child views and a GradientDrawable, and keeps them in fields so the setters can change them
 * later without rebuilding. When the view is built with a null context, nothing is created: the
 * fields stay null and every setter does nothing.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util5.dpToPx
import app.util5.dpToPxInt
import app.uikit.CircleProgressAttrs
import uikit.UiKitColors

/**
 * 用户标签
 */
class UiKitUserTagView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Used when the textColor attribute reads as 0. A color explicitly set to fully transparent
     * black (0) also falls back to this value.
     */
    var defaultTextColor: Int = Color.parseColor("#97958F")
        private set
    /**
     * Used for the border when the strokeColor attribute reads as 0, by the same rule as the text
     * color.
     */
    var defaultStrokeColor: Int = Color.parseColor("#C9C6BB")
        private set

    /**
     * Kept so the setters can recolor the background after init; null when no context was given.
     */
    private var mBackground: GradientDrawable? = null
    private var iconView: ImageView? = null
    private var contentView: TextView? = null

    init {
        if (context != null) {
            // The four values are copied into locals before recycle, because the TypedArray must
            // not be read after it is recycled.
            val ta = context.obtainStyledAttributes(attrs, CircleProgressAttrs.UiKitUserTagView, defStyleAttr, defStyleRes)
            val strokeColor = ta.getColor(CircleProgressAttrs.strokeColor, 0)
            // A missing text attribute becomes an empty string, so the TextView never receives
            // null from init.
            val text = ta.getText(CircleProgressAttrs.text) ?: ""
            val textColor = ta.getColor(CircleProgressAttrs.textColor, 0)
            val icon = ta.getDrawable(CircleProgressAttrs.icon)
            ta.recycle()

            // background 相关
            mBackground = GradientDrawable().also {
                it.shape = GradientDrawable.RECTANGLE
                it.cornerRadius = 17.dpToPxInt().toFloat()
                it.setColor(ContextCompat.getColor(context, UiKitColors.defaultColor))
            }
            // Both branches draw a 0.5dp border; only the color depends on whether the attribute
            // was set.
            if (strokeColor != 0) {
                mBackground?.setStroke(0.5.dpToPx(), strokeColor)
            } else {
                mBackground?.setStroke(0.5.dpToPx(), defaultStrokeColor)
            }

            background = mBackground
            gravity = Gravity.CENTER
            orientation = HORIZONTAL

            // The ImageView is added even without an icon and kept GONE, so setViewIcon can show
            // it later in its place before the text.
            iconView = ImageView(context).also {
                if (icon != null) {
                    it.setImageDrawable(icon)
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }

                // The icon is fixed at 11x11dp, with a 2dp gap between it and the text.
                val params = ViewGroup.MarginLayoutParams(
                        /* width = */ 11.dpToPx(),
                        /* height = */ 11.dpToPx()
                )
                params.rightMargin = 2.dpToPxInt()
                it.layoutParams = params

                addView(it)
            }
            contentView = TextView(context).also {
                it.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // TextView.setTextSize(float) takes scaled pixels, so this is 12sp.
                it.textSize = 12.0f
                if (textColor != 0) {
                    it.setTextColor(textColor)
                } else {
                    it.setTextColor(defaultTextColor)
                }

                it.text = text

                addView(it)
            }
            // Gives 8dp of padding left and right and 3dp top and bottom around the icon and text.
            setPadding(8.dpToPxInt(), 3.dpToPxInt(), 8.dpToPxInt(), 3.dpToPxInt())
        }
    }

    /**
     * 设置背景颜色
     */
    fun setViewBackgroundColor(color: Int) {
        mBackground?.setColor(color)
    }

    /**
     * 设置边框颜色
     */
    fun setViewBackgroundStrokeColor(color: Int) {
        // Keeps the same 0.5dp width as init and replaces only the border color.
        mBackground?.setStroke(0.5.dpToPx(), color)
    }

    /**
     * 设置文本
     */
    fun setViewContent(content: String?) {
        contentView?.text = content
    }

    /**
     * 设置文本颜色
     */
    fun setViewContentColor(color: Int) {
        contentView?.setTextColor(color)
    }

    /**
     * 设置图片
     */
    fun setViewIcon(res: Int) {
        // A resource id of 0 hides the icon but leaves the previous drawable set on the ImageView.
        if (res != 0) {
            iconView?.setImageDrawable(ContextCompat.getDrawable(context, res))
            iconView?.visibility = View.VISIBLE
        } else {
            iconView?.visibility = View.GONE
        }
    }
}

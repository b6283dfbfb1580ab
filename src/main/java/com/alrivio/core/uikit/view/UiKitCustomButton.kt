/*
 * Adds a compound button that inflates its own layout into itself and offers chainable setters for
 * the border, background, padding, text and icon. Each setter only queues its change with post and
 * returns this, so a call chain can be written before the view is laid out. Queued blocks run in
 * call order, so a later setter wins on any property they share. For example, setBorder followed
 * by setCustomBackground ends with bgColor rather than a transparent fill.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alrivio.core.uikit.databinding.UikitViewCustomButtonBinding

class UiKitCustomButton : LinearLayout {
    private val TAG = UiKitCustomButton::class.java.simpleName
    /**
     * Set in init for every constructor; the ?. calls cover the time before that.
     */
    private var _binding: UikitViewCustomButtonBinding? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // With attachToParent true, the inflated views become children of this LinearLayout; attrs
        // and defStyle are not read.
        _binding = UikitViewCustomButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * 设置边框
     */
    fun setBorder(radius: Float, strokeColor: Int, strokeWidth: Int): UiKitCustomButton {
        // post defers the change to a later pass of the main thread, after any changes queued
        // earlier.
        post {
            _binding?.contentLayout?.setRadius(radius)
            _binding?.contentLayout?.setNormalStrokeColor(strokeColor)
            _binding?.contentLayout?.setNormalStrokeWidth(strokeWidth)
            // A border always resets the fill to transparent; call setCustomBackground after it to
            // keep a colour.
            _binding?.contentLayout?.setNormalBackgroundColor(Color.TRANSPARENT)
        }
        return this
    }

    /**
     * 设置内容padding边距
     */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int): UiKitCustomButton {
        post {
            _binding?.contentLayout?.setPadding(left, top, right, bottom)
        }
        return this
    }

    fun setContentText(text: String?, textSize: Float?, textColor: Int): UiKitCustomButton {
        post {
            _binding?.contentText?.text = text
            // A null size falls back to 10f; the TextView textSize property is in sp.
            _binding?.contentText?.textSize = textSize ?: 10f
            _binding?.contentText?.setTextColor(textColor)
        }
        return this
    }

    fun setCustomBackground(radius: Float, bgColor: Int): UiKitCustomButton {
        post {
            _binding?.contentLayout?.setRadius(radius)
            _binding?.contentLayout?.setNormalBackgroundColor(bgColor)
        }
        return this
    }

    fun setIcon(res: Int?, width: Int, height: Int, iconPadding: Int = 0): UiKitCustomButton {
        post {
            _binding?.iconView?.visibility = View.VISIBLE
            // A null res becomes 0, which leaves the icon with no image, though it is still made
            // visible.
            _binding?.iconView?.setImageResource(res ?: 0)
            // Width and height are in pixels; if the icon has no layout params yet, these lines do
            // nothing.
            _binding?.iconView?.layoutParams?.width = width
            _binding?.iconView?.layoutParams?.height = height
            // iconPadding becomes the width of iconPaddingView; the default 0 gives it no width.
            _binding?.iconPaddingView?.layoutParams?.width = iconPadding
        }
        return this
    }

}

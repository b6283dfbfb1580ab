/*
 * Text view that can paint its text with a horizontal two-color gradient by setting a
 * LinearGradient shader on its paint. Setting a solid color through setTextColor removes the
 * shader first, so the plain color shows again.
 */
package com.alrivio.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

/**
 * 多彩
 */
@SuppressLint("AppCompatCustomView")
class ColorfulTextView : TextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun setTextColor(color: Int) {
        // Without clearing the shader, the gradient would keep drawing over the new solid color.
        paint.shader = null
        super.setTextColor(color)
    }

    fun setGradientColor(startColor: Int, endColor: Int) {
        // The gradient ends at textSize times the character count, an estimate of the text width:
        // 40px text with 5 characters spans 0 to 200. It is not recomputed when the text later
        // changes.
        val shader = LinearGradient(0f, 0f, paint.textSize * text.length, 0f, startColor, endColor, Shader.TileMode.CLAMP);
        paint.shader = shader;
        invalidate();
    }

}

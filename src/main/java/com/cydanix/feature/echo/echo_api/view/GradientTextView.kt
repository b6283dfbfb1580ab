/*
 * A text view that, once gradient colors are set, draws its text a second time on top of the
 * normal text. The second pass uses a horizontal linear gradient that spans the measured width.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 渐变色文字的TextView
 */
class GradientTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private var mPaint: Paint? = null//画笔
    private var mLinearGradient: LinearGradient? = null //线性渐变
    private var mViewWidth: Int? = null//控件宽度
    private val mTextBound: Rect = Rect()

    private var colors: IntArray? = null //整个矩形着了几种颜色，给出这些颜色
    private var positions: FloatArray? = null //每种颜色的起始位置，null表示颜色均分
    private var first =  true


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The gradient pass runs only for a non-empty color array. setColors does not redraw, so
        // new colors appear on the next draw.
        if (colors != null && colors!!.isNotEmpty() && first) {
            mViewWidth = measuredWidth
            // This is the view's own text paint, so the shader set below stays on it for later
            // draws too.
            mPaint = paint
            mPaint?.isAntiAlias = true
            mPaint?.hinting = Paint.HINTING_ON

            val mText = text.toString()//文本内容
            mPaint?.getTextBounds(mText, 0, mText.length, mTextBound) //获得文本区域

            // TileMode 是 REPEAT 循环，CLAMP 边缘颜色延伸，MIRROR 翻转循环
            mLinearGradient = LinearGradient(0f, 0f, mViewWidth!!.toFloat(), 0f, colors!!, positions, Shader.TileMode.REPEAT)

            mPaint?.shader = mLinearGradient

            //绘制文本
            val srx = width.toFloat() / 2 - mTextBound.width() / 2
            val sry = height.toFloat() / 2 + mTextBound.height() / 2

            canvas.drawText(mText, srx, sry, mPaint!!)
        }

    }

    /**
     * 设置渐变颜色
     */
    fun setColors(colors: IntArray, positions: FloatArray?) { //设置属性
        this.colors = colors
        this.positions = positions
    }

}

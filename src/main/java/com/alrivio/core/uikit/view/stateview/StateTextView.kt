package com.alrivio.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.shape.ShapeBackgroundHelper

/**
 * AppCompatTextView whose background is built by a ShapeBackgroundHelper, with separate colors and
 * strokes for the normal, pressed and unable states. Every setter below only forwards to that
 * helper.
 */
open class StateTextView : AppCompatTextView {
    private val manager: ShapeBackgroundHelper = ShapeBackgroundHelper()

    /**
     * The one- and two-argument constructors both lead to the three-argument one, so the helper is
     * set up exactly once, with defStyle 0 when none is given.
     */
    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(context, attrs, defStyle) {
        // The helper is created by the property initializer, which runs before this constructor
        // body, so it already exists here. It reads the XML attributes and attaches itself to this
        // view.
        manager.init(attrs, defStyle, this)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Called after super.onMeasure so the measured size is known when the rounding is applied.
        manager.applyRound()
    }

    /**
     * 设置背景缓慢变色duration
     *
     * @param duration durationMs
     */
    fun setAnimationDuration(duration: Int) {
        manager.setEnterFadeDuration(duration)
    }

    /**
     * 设置 普通状态下 背景色
     *
     * @param normalBackgroundColor normalBackgroundColor
     */
    fun setNormalBackgroundColor(normalBackgroundColor: Int) {
        manager.setNormalBackgroundColor(normalBackgroundColor)
    }

    /**
     * 设置 普通状态下 Stroke色
     *
     * @param normalStrokeColor normalStrokeColor
     */
    fun setNormalStrokeColor(normalStrokeColor: Int) {
        manager.setNormalStrokeColor(normalStrokeColor)
    }

    /**
     * 设置 普通状态下 StrokeWidth
     *
     * @param normalStrokeWidth normalStrokeWidth
     */
    fun setNormalStrokeWidth(normalStrokeWidth: Int) {
        manager.setNormalStrokeWidth(normalStrokeWidth)
    }

    /**
     * 设置 用户按下状态下 背景色
     *
     * @param pressedBackgroundColor pressedBackgroundColor
     */
    fun setPressedBackgroundColor(pressedBackgroundColor: Int) {
        manager.setPressedBackgroundColor(pressedBackgroundColor)
    }

    /**
     * 设置 用户按下状态下 描边颜色
     *
     * @param pressedStrokeColor pressedStrokeColor
     */
    fun setPressedStrokeColor(pressedStrokeColor: Int) {
        manager.setPressedStrokeColor(pressedStrokeColor)
    }

    /**
     * 设置 用户按下状态下 描边宽度
     *
     * @param pressedStrokeWidth pressedStrokeWidth
     */
    fun setPressedStrokeWidth(pressedStrokeWidth: Int) {
        manager.setPressedStrokeWidth(pressedStrokeWidth)
    }

    /**
     * 设置 corner radius
     *
     * @param radii corner radius
     */
    fun setRadius(radii: FloatArray?) {
        // Per-corner radii. The nullable array is passed on unchanged; the setRadius(Float)
        // overload sets one radius for all corners.
        manager.setCornerRadii(radii)
    }

    /**
     * 设置 正圆角
     *
     * @param round 正圆角
     */
    fun setRound(round: Boolean) {
        // Rounding is applied on the next measure pass.
        manager.setRound(round)
    }

    /**
     * 设置 各种状态下 背景色
     *
     * @param normal  普通状态下 背景色
     * @param pressed 用户按下状态下 背景色
     * @param unable  不可用状态下 背景色
     */
    fun setStateBackgroundColor(normal: Int, pressed: Int, unable: Int) {
        // Sets all three state colors in one call instead of three separate setters.
        manager.setBackgroundColors(normal, pressed, unable)
    }

    /**
     * 设置 各种状态下 描边颜色
     *
     * @param normal  普通状态下 描边颜色
     * @param pressed 用户按下状态下 描边颜色
     * @param unable  不可用状态下 描边颜色
     */
    fun setStateStrokeColor(normal: Int, pressed: Int, unable: Int) {
        manager.setStrokeColors(normal, pressed, unable)
    }

    /**
     * 设置 各种状态下 描边宽度
     *
     * @param normal  普通状态下 描边宽度
     * @param pressed 用户按下状态下 描边宽度
     * @param unable  不可用状态下 描边宽度
     */
    fun setStateStrokeWidth(normal: Int, pressed: Int, unable: Int) {
        manager.setStrokeWidths(normal, pressed, unable)
    }

    /**
     * 设置虚线效果
     *
     * @param strokeDashWidth 虚线宽度
     * @param strokeDashGap   虚线间距
     */
    fun setStrokeDash(strokeDashWidth: Float, strokeDashGap: Float) {
        // Dash width and gap are passed through as given.
        manager.setStrokeDash(strokeDashWidth, strokeDashGap)
    }

    /**
     * 设置 不可用状态下 背景色
     *
     * @param unableBackgroundColor unableBackgroundColor
     */
    fun setUnableBackgroundColor(unableBackgroundColor: Int) {
        manager.setUnableBackgroundColor(unableBackgroundColor)
    }

    /**
     * 设置 不可用状态下 描边颜色
     *
     * @param unableStrokeColor unableStrokeColor
     */
    fun setUnableStrokeColor(unableStrokeColor: Int) {
        manager.setUnableStrokeColor(unableStrokeColor)
    }

    /**
     * 设置 不可用状态下 描边宽度
     *
     * @param unableStrokeWidth unableStrokeWidth
     */
    fun setUnableStrokeWidth(unableStrokeWidth: Int) {
        manager.setUnableStrokeWidth(unableStrokeWidth)
    }

    /**
     * 设置 corner radius
     *
     * @param radius 圆角大小
     */
    fun setRadius(radius: Float) {
        manager.setCornerRadius(radius)
    }
}

/*
 * A button that hands all of its background styling to a ShapeBackgroundHelper. The helper is
 * created with the view, initialised from the XML attributes and default style, and asked to apply
 * roundness after every measure pass. Each public setter covers colours, stroke widths, dashes,
 * corner radii, round mode or fade duration for the normal, pressed and unable states. Each one
 * forwards straight to that same helper, so the button keeps no styling state of its own.
 */
package com.alrivio.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatButton
import app.ui.shape.ShapeBackgroundHelper

class StateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : AppCompatButton(context, attrs, defStyle) {

    /**
     * Created before the init block runs, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    private val manager = ShapeBackgroundHelper()

    init {
        manager.init(attrs, defStyle, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super.onMeasure, so the measured width and height are already set when the
        // helper applies roundness.
        manager.applyRound()
    }

    fun setAnimationDuration(duration: Int) {
        manager.setEnterFadeDuration(duration)
    }

    fun setNormalBackgroundColor(normalBackgroundColor: Int) {
        manager.setNormalBackgroundColor(normalBackgroundColor)
    }

    fun setNormalStrokeColor(normalStrokeColor: Int) {
        manager.setNormalStrokeColor(normalStrokeColor)
    }

    fun setNormalStrokeWidth(normalStrokeWidth: Int) {
        manager.setNormalStrokeWidth(normalStrokeWidth)
    }

    fun setPressedBackgroundColor(pressedBackgroundColor: Int) {
        manager.setPressedBackgroundColor(pressedBackgroundColor)
    }

    fun setPressedStrokeColor(pressedStrokeColor: Int) {
        manager.setPressedStrokeColor(pressedStrokeColor)
    }

    fun setPressedStrokeWidth(pressedStrokeWidth: Int) {
        manager.setPressedStrokeWidth(pressedStrokeWidth)
    }

    /**
     * This overload takes an array of radii. The Float overload further down sets a single radius
     * through a different helper call.
     */
    fun setRadius(radii: FloatArray?) {
        manager.setCornerRadii(radii)
    }

    fun setRound(round: Boolean) {
        manager.setRound(round)
    }

    /**
     * Sets all three states in one call, with the arguments in the order normal, pressed, unable.
     */
    fun setStateBackgroundColor(normal: Int, pressed: Int, unable: Int) {
        manager.setBackgroundColors(normal, pressed, unable)
    }

    fun setStateStrokeColor(normal: Int, pressed: Int, unable: Int) {
        manager.setStrokeColors(normal, pressed, unable)
    }

    fun setStateStrokeWidth(normal: Int, pressed: Int, unable: Int) {
        manager.setStrokeWidths(normal, pressed, unable)
    }

    fun setStrokeDash(strokeDashWidth: Float, strokeDashGap: Float) {
        manager.setStrokeDash(strokeDashWidth, strokeDashGap)
    }

    fun setUnableBackgroundColor(unableBackgroundColor: Int) {
        manager.setUnableBackgroundColor(unableBackgroundColor)
    }

    fun setUnableStrokeColor(unableStrokeColor: Int) {
        manager.setUnableStrokeColor(unableStrokeColor)
    }

    fun setUnableStrokeWidth(unableStrokeWidth: Int) {
        manager.setUnableStrokeWidth(unableStrokeWidth)
    }

    /**
     * A single radius, passed to setCornerRadius rather than to the array-based setCornerRadii.
     */
    fun setRadius(radius: Float) {
        manager.setCornerRadius(radius)
    }
}

/*
 * A LinearLayout whose background styling is owned by a ShapeBackgroundHelper. The helper is
 * created with the layout, initialised once from the XML attributes and default style, and asked
 * to apply roundness after every measure. The setters for normal, pressed and unable colours and
 * strokes, dash, radii, round mode and fade duration each pass their arguments straight to the
 * helper. This class keeps no styling state of its own.
 */
package com.alrivio.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.ui.shape.ShapeBackgroundHelper

class StateLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    /**
     * Declared before the init block, since Kotlin runs initialisers in declaration order and init
     * calls the helper.
     */
    private val manager = ShapeBackgroundHelper()

    init {
        manager.init(attrs, defStyle, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Follows LinearLayout's measure of itself and its children, so the helper works from this
        // pass's measured size.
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
     * This overload takes an array of radii. The Float overload at the end sets one radius through
     * setCornerRadius.
     */
    fun setRadius(radii: FloatArray?) {
        manager.setCornerRadii(radii)
    }

    fun setRound(round: Boolean) {
        manager.setRound(round)
    }

    /**
     * The colours for all three states are set in one call, ordered normal, pressed, unable.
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

    /**
     * Dash width and gap go to the helper unchanged.
     */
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
     * The single-radius form is forwarded to the helper's setCornerRadius.
     */
    fun setRadius(radius: Float) {
        manager.setCornerRadius(radius)
    }
}

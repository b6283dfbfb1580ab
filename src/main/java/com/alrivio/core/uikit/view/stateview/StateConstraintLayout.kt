/*
 * A ConstraintLayout whose background styling belongs to a ShapeBackgroundHelper. The helper is
 * set up once from the XML attributes and default style, then re-applies roundness after each
 * measure. The state setters for normal, pressed and unable colours, strokes, dash, radii, round
 * mode and fade duration each forward directly to the helper. The layout stores no styling values
 * itself, so reading back a style means asking the helper, not this class.
 */
package com.alrivio.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.shape.ShapeBackgroundHelper

class StateConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Initialised before the init block below, which depends on it already existing.
     */
    private val manager = ShapeBackgroundHelper()

    init {
        // Gets the raw attrs and defStyle, so XML-declared styling is applied during construction,
        // before any setter call.
        manager.init(attrs, defStyle, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // ConstraintLayout has finished measuring itself and its children by this point, so the
        // helper sees the final measured size for this pass.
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
     * Takes an array, which may be null. The Float overload at the end of the class covers the
     * single-radius case.
     */
    fun setRadius(radii: FloatArray?) {
        manager.setCornerRadii(radii)
    }

    fun setRound(round: Boolean) {
        manager.setRound(round)
    }

    /**
     * The three colours go to the helper in the order normal, pressed, unable.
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
     * Dash width and gap are passed through unchanged, in that order.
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
     * Single-radius form, which uses the helper's setCornerRadius.
     */
    fun setRadius(radius: Float) {
        manager.setCornerRadius(radius)
    }
}

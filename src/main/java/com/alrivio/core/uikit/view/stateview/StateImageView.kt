/*
 * An image view that delegates its background styling to a ShapeBackgroundHelper. The helper is
 * initialised from XML during construction and re-applies roundness after every measure pass.
 * Unlike the other state views, the class and every setter are open. Subclasses can override how
 * normal, pressed and unable colours, strokes, dash, radii, round mode and fade duration reach the
 * helper. Because the helper is private, those setters are the only route a subclass has to it.
 */
package com.alrivio.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import app.ui.shape.ShapeBackgroundHelper

open class StateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {


    /**
     * Private, so subclasses can change styling only through the open setters and cannot reach the
     * helper directly.
     */
    private val manager = ShapeBackgroundHelper()

    init {
        // Runs with the constructor's attrs and defStyle, so styling declared in XML takes effect
        // before any setter is called.
        manager.init(attrs, defStyle, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Called after the base measure, so the measured width and height exist when the helper
        // applies roundness.
        manager.applyRound()
    }

    /**
     * Forwards to the helper's setEnterFadeDuration.
     */
    open fun setAnimationDuration(duration: Int) {
        manager.setEnterFadeDuration(duration)
    }

    open fun setNormalBackgroundColor(normalBackgroundColor: Int) {
        manager.setNormalBackgroundColor(normalBackgroundColor)
    }

    open fun setNormalStrokeColor(normalStrokeColor: Int) {
        manager.setNormalStrokeColor(normalStrokeColor)
    }

    open fun setNormalStrokeWidth(normalStrokeWidth: Int) {
        manager.setNormalStrokeWidth(normalStrokeWidth)
    }

    open fun setPressedBackgroundColor(pressedBackgroundColor: Int) {
        manager.setPressedBackgroundColor(pressedBackgroundColor)
    }

    open fun setPressedStrokeColor(pressedStrokeColor: Int) {
        manager.setPressedStrokeColor(pressedStrokeColor)
    }

    open fun setPressedStrokeWidth(pressedStrokeWidth: Int) {
        manager.setPressedStrokeWidth(pressedStrokeWidth)
    }

    /**
     * Array overload of setRadius, which goes to setCornerRadii. The Float overload below goes to
     * setCornerRadius.
     */
    open fun setRadius(radii: FloatArray?) {
        manager.setCornerRadii(radii)
    }

    open fun setRound(round: Boolean) {
        manager.setRound(round)
    }

    /**
     * The arguments stay in the order normal, pressed, unable when passed to the helper.
     */
    open fun setStateBackgroundColor(normal: Int, pressed: Int, unable: Int) {
        manager.setBackgroundColors(normal, pressed, unable)
    }

    open fun setStateStrokeColor(normal: Int, pressed: Int, unable: Int) {
        manager.setStrokeColors(normal, pressed, unable)
    }

    open fun setStateStrokeWidth(normal: Int, pressed: Int, unable: Int) {
        manager.setStrokeWidths(normal, pressed, unable)
    }

    open fun setStrokeDash(strokeDashWidth: Float, strokeDashGap: Float) {
        manager.setStrokeDash(strokeDashWidth, strokeDashGap)
    }

    open fun setUnableBackgroundColor(unableBackgroundColor: Int) {
        manager.setUnableBackgroundColor(unableBackgroundColor)
    }

    open fun setUnableStrokeColor(unableStrokeColor: Int) {
        manager.setUnableStrokeColor(unableStrokeColor)
    }

    open fun setUnableStrokeWidth(unableStrokeWidth: Int) {
        manager.setUnableStrokeWidth(unableStrokeWidth)
    }

    /**
     * An override of one setRadius overload leaves the other unchanged, since each is a separate
     * open member.
     */
    open fun setRadius(radius: Float) {
        manager.setCornerRadius(radius)
    }
}

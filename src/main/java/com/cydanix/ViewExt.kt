@file:JvmName("ViewExt")

package com.cydanix

import android.view.View

// Extension and plain-function forms of the ViewUtils helpers. Hiding sets GONE unless the name
// says invisible.

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)

fun View.hidden() = ViewUtils.hide(this)

fun View.showView() = ViewUtils.show(this)

fun View.hideView() = ViewUtils.hide(this)

fun View.show_view() = ViewUtils.show(this)

fun View.visibilityOn() = ViewUtils.show(this)

fun View.visibilityOff() = ViewUtils.hide(this)

fun View.enable() = ViewUtils.enable(this)

fun View.disable() = ViewUtils.disable(this)

/** VISIBLE when [visible] is true (the default), else GONE. */
fun View.setVisible(visible: Boolean = true) = ViewUtils.setVisible(this, visible)

fun View.visibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.showIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.visibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.showGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** VISIBLE when [visible] is true, else GONE (the Boolean form beside View.setVisibility(Int)). */
fun View.setVisibility(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setVisibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** Collapses the view: GONE, so it takes no space. */
fun View.collapseView() = ViewUtils.hide(this)

@JvmName("showOf")
fun show(view: View?) = ViewUtils.show(view)

@JvmName("hideOf")
fun hide(view: View?) = ViewUtils.hide(view)

@JvmName("visibleOf")
fun visible(view: View?) = ViewUtils.show(view)

@JvmName("goneOf")
fun gone(view: View?) = ViewUtils.hide(view)

@JvmName("enableOf")
fun enable(view: View?) = ViewUtils.enable(view)

@JvmName("disableOf")
fun disable(view: View?) = ViewUtils.disable(view)

@JvmName("visibleIfOf")
fun visibleIf(view: View?, visible: Boolean) = ViewUtils.setVisible(view, visible)

/** GONE, with the alpha back at 1, so a recycled view that was dimmed comes back undimmed. */
fun View.hideAndResetAlpha() {
    ViewUtils.hide(this)
    alpha = 1f
}

/** VISIBLE when [show] is true, else GONE. */
fun View.showHide(show: Boolean) = ViewUtils.setVisible(this, show)

/** A button that can be tapped: enabled and fully opaque. */
fun View.enableButton() = ViewUtils.markActive(this)

/** A button that can't be tapped yet: disabled and dimmed. */
fun View.disableButton() = ViewUtils.markCompleted(this)

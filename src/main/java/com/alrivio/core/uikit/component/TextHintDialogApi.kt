/*
 * Declares a text hint dialog's setters: title, subtitle, two content strings, hint, bottom and
 * button texts, content gravity and a duration. It also covers cancel and outside-touch flags,
 * click, result, exit and back listeners, and dismiss().
 */
package com.alrivio.core.uikit.component

interface TextHintDialogApi {
    fun setTitle(title: String)

    fun setContent(txt: String)

    fun setContent2(txt: String)

    fun setDuration(time: Int)

    fun setOnResultListener(listener: (cancel: Int, result: Boolean) -> Unit)

    fun setPositiveText(txt:String)

    fun setNegativeText(txt: String)

    fun setContentGravity(gravity: Int)

    fun setOnPositiveClick(listener: () -> Unit)

    fun setOnNegativeClick(listener: () -> Unit)

    fun dismiss()

    fun setOnSingleClick(listener: () -> Unit)

    fun setOnExitListener(listener: () -> Unit)

    fun setBottomText(txt: String)

    fun setHint(desc: String)

    fun setOnBackListener(listener: () -> Unit)

    fun setCancellable(cancelable: Boolean)

    fun setSubtitle(desc: String)

    fun setSingleText(txt: String)

    fun setCancelOnClickOutside(cancelableTouchOutside: Boolean)
}

/*
 * Contract for popups that show a GuideStep, check asynchronously whether they may show, and can
 * be dismissed.
 */
package app.popup

import app.guide.GuideStep

interface PopupController {
    var info: GuideStep?

    /**
     * 是否存在正在显示的popup
     */
    val isShowing: Boolean

    suspend fun canShow(): Boolean

    fun show(event: GuideStep, onDismiss: (() -> Unit)?)

    fun dismiss()
}

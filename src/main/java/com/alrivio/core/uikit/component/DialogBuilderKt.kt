/*
 * Builds uikit dialog fragments from a Kotlin builder lambda: each function makes an anonymous
 * object implementing a builder interface, runs the lambda on it, then hands the recorded settings
 * to a new fragment. createTextHintDialog keeps every setting in private fields and copies them
 * onto a UiKitTextHintDialogFragment, which it returns without showing. createCommonDialog writes
 * straight into a UiKitCommonDialogFragment Config and ClickListeners, creates the fragment from
 * them, shows it through NavigationManager and returns it. In both functions the lambda runs to
 * completion before any fragment is created.
 */
package com.alrivio.core.uikit.component

import androidx.fragment.app.DialogFragment
import app.util5.dpToPx
import app.navigation2.NavigationManager

/**
 * 两个按钮的提示弹窗对话框
 */
fun createTextHintDialog(
    cancellable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: ButtonDialogApi.() -> Unit
): DialogFragment {
    // Declared as a local anonymous object, so its type keeps the getter functions below visible
    // here; they are not part of ButtonDialogApi.
    val api = object : ButtonDialogApi {
        private var closeBtnRes: Int = 0
        // The default close button size is 24 dp, converted by dpToPx when the object is built.
        private var closeBtnSize: Int = dpToPx(24)
        private var cancellable: Boolean = false
        // Records whether the lambda called setCancellable, so its value, even false, can override
        // the function's cancellable parameter. For example, a parameter of true with
        // setCancellable(false) gives false, and with no call it gives true.
        private var cancellableSet: Boolean = false
        private var isCloseBtnVisible: Boolean = false

        private var title: String = ""
        private var content: String = ""
        private var content2: String = ""
        // Each button is a label plus an optional click action; null means the lambda never set
        // that button.
        private var negativeBtnPair: Pair<String, (() -> Unit)?>? = null
        private var negativeBtnTextColor: Int? = null
        private var exitAction: (() -> Unit)? = null
        private var positiveBtnPair: Pair<String, (() -> Unit)?>? = null
        private var positiveBtnTextColor: Int? = null
        private var singleBtnPair: Pair<String, (() -> Unit)?>? = null

        override fun setTitle(txt: String) {
            this.title = txt
        }

        //设置内容
        override fun setHint(hint: String) {
            this.content = hint
        }

        override fun setNegativeButton(text: String, action: (() -> Unit)?) {
            // A repeated call replaces the pair, so the last label and action win; the same holds
            // for the other button setters.
            this.negativeBtnPair = text to action
        }

        override fun setPositiveButton(text: String, action: (() -> Unit)?) {
            this.positiveBtnPair = text to action
        }

        override fun setSingleButton(text: String, action: (() -> Unit)?) {
            this.singleBtnPair = text to action
        }

        // A true value makes the close button visible and, unless a single button is set, hides
        // the buttons.
        override fun setNoButton(j: Boolean) {
            isCloseBtnVisible = j
        }

        override fun setCancellable(k: Boolean) {
            this.cancellable = k
            this.cancellableSet = true
        }

        override fun setNegativeTextColor(colorInt: Int) {
            this.negativeBtnTextColor = colorInt
        }

        override fun setPositiveTextColor(colorInt: Int) {
            this.positiveBtnTextColor = colorInt
        }

        override fun setOnBackListener(action: () -> Unit) {
            this.exitAction = action
        }

        fun titleText() = title

        fun contentText() = content

        fun cancellable() = this.cancellable

        fun cancellableSet() = this.cancellableSet

        fun negativeButtonPair() = negativeBtnPair

        fun exitAction() = exitAction

        fun negativeTextColor() = negativeBtnTextColor

        fun positiveButtonPair() = positiveBtnPair

        fun positiveTextColor() = positiveBtnTextColor

        fun singleButtonPair() = singleBtnPair

        fun closeBtnVisible() = isCloseBtnVisible

        fun content2Text() = content2

        fun closeBtnRes() = closeBtnRes

        fun closeBtnSize() = closeBtnSize
    }

    // The lambda runs first, so every value read below reflects its last call.
    builder(api)
    return UiKitTextHintDialogFragment().apply {
        setTitle(api.titleText())
        setContent(api.contentText())
        setContent2(api.content2Text())
        setCancellable(if (api.cancellableSet()) api.cancellable() else cancellable)
        setCancelOnClickOutside(cancelOnClickOutside)

        setCloseBtnVisibility(api.closeBtnVisible())
        setCloseBtnRes(api.closeBtnRes())
        setCloseBtnSize(api.closeBtnSize())

        // The builder's setNoButton value goes to setIsNoButton, except that a single button still
        // shows; setCancellable above receives the builder's value when set, else the parameter.
        setIsNoButton(api.closeBtnVisible() && api.singleButtonPair() == null)

        // Colors stay null when the lambda set none, and null is passed on.
        setPositiveBtnTextColor(api.positiveTextColor())
        setNegativeBtnTextColor(api.negativeTextColor())

        // The back action is wrapped only if the lambda set one; otherwise null is passed.
        setOnExitAction(api.exitAction()?.let { UiKitTextHintDialogFragment.ActionCallback(it) })

        // A single button takes precedence: once it is set, the negative and positive pairs are
        // not applied, even if the lambda set them.
        val singleButtonPair = api.singleButtonPair()
        if (singleButtonPair != null) {
            setSingleButton(
                singleButtonPair?.first ?: "",
                singleButtonPair?.second?.let { UiKitTextHintDialogFragment.ActionCallback(it) })
        } else {
            // Unset buttons still reach the fragment, with an empty label and a null callback.
            setNegativeButton(
                api.negativeButtonPair()?.first ?: "",
                api.negativeButtonPair()?.second?.let { UiKitTextHintDialogFragment.ActionCallback(it) })
            setPositiveButton(
                api.positiveButtonPair()?.first ?: "",
                api.positiveButtonPair()?.second?.let { UiKitTextHintDialogFragment.ActionCallback(it) })
        }
    }
}


/**
 * 通用弹窗：按配置与点击监听构建后立即显示
 */
fun createCommonDialog(builder: TextHintDialogApi.() -> Unit): UiKitCommonDialogFragment {
    // Each setter writes straight into config or clickListeners, which are then passed to the
    // fragment, so unlike createTextHintDialog there is no copy step after the lambda.
    val api = object : TextHintDialogApi {
        val config = UiKitCommonDialogFragment.Config()
        val clickListeners = UiKitCommonDialogFragment.ClickListeners()
        override fun setTitle(title: String) {
            config.title = title
        }

        override fun setContent(txt: String) {
            config.smallBtnText = txt
        }

        override fun setContent2(txt: String) {
            config.bigBtn1Text = txt
        }

        override fun setDuration(time: Int) {
            config.countDownTime = time
        }

        override fun setOnResultListener(listener: (time: Int, isFinished: Boolean) -> Unit) {
            clickListeners.setCountDownListener(listener)
        }

        override fun setSingleText(txt: String) {
            config.txtBtnText = txt
        }

        override fun setPositiveText(txt: String) {
            config.bigBtn2Text = txt
        }

        override fun setNegativeText(txt: String) {
            config.leftBtnText = txt
        }

        override fun setContentGravity(gravity: Int) {
            config.bigDescGravity = gravity
        }

        override fun setOnPositiveClick(listener: () -> Unit) {
            clickListeners.setBigBtn2ClickListener(listener)
        }

        override fun setOnSingleClick(listener: () -> Unit) {
            clickListeners.setBtnRightClickListener(listener)
        }

        override fun setOnNegativeClick(listener: () -> Unit) {
            clickListeners.setBigBtn1ClickListener(listener)
        }

        // Only turns on the top-right close button in the config; it closes no dialog.
        override fun dismiss() {
            config.showRightTopClose = true
        }

        override fun setOnExitListener(listener: () -> Unit) {
            clickListeners.setSmallBtnClickListener(listener)
        }

        override fun setBottomText(txt: String) {
            config.rightBtnText = txt
        }

        override fun setHint(desc: String) {
            config.desc = desc
        }

        override fun setOnBackListener(listener: () -> Unit) {
            clickListeners.setTxtBtnClickListener(listener)
        }

        override fun setCancellable(cancelable: Boolean) {
            config.cancelable = cancelable
        }

        override fun setSubtitle(desc: String) {
            config.bigDesc = desc
        }

        override fun setCancelOnClickOutside(cancelableTouchOutside: Boolean) {
            config.cancelableTouchOutside = cancelableTouchOutside
        }
    }
    builder(api)
    val dialog = UiKitCommonDialogFragment.create(api.config).apply {
        // Listeners are attached before showDialog, so they are in place by the time the dialog is
        // handed over for display.
        setListener(api.clickListeners)
    }
    // The caller gets a dialog already passed to NavigationManager.showDialog, unlike
    // createTextHintDialog, whose result is returned unshown.
    NavigationManager.showDialog(dialog)
    return dialog
}

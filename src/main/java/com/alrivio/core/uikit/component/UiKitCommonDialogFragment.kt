/*
 * Shows a configurable confirmation dialog whose texts, colors, button backgrounds, checkbox and
 * optional countdown all come from a Config stored in the fragment arguments. create packs the
 * Config into a Bundle, onCreate reads it back, and onCreateView inflates the binding once and
 * runs initView to apply it and wire the handlers. Callbacks come from a ClickListeners object
 * that must be passed to setListener separately. Closing paths (buttons, back, the dialog's own
 * dismiss listener, and the dismiss overrides) all cancel the countdown timer and share one
 * dismissNotified flag, so the dismiss callback fires at most once.
 */
package com.alrivio.core.uikit.component

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.databinding.UikitFragmentCommonDialogBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

/**
 * Fragment-backed dialog; every visible element is optional and is hidden whenever its text is
 * absent, so one layout serves title-only, two-button, one-button or checkbox variants.
 */
class UiKitCommonDialogFragment : BaseDialogFragment() {

    /**
     * Restored from arguments in onCreate; stays null if the arguments lack a Config, in which
     * case initView and the back handler fall back to default, cancelable behavior.
     */
    private var config: Config? = null

    companion object {
        private const val KEY_DIALOG_CONFIG = "key_dialog_config"

        /**
         * putSerializable compiles only because Config is Serializable through its supertype,
         * which is also what lets the arguments survive fragment recreation.
         */
        fun create(config: Config): UiKitCommonDialogFragment {
            val fragment = UiKitCommonDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DIALOG_CONFIG, config)
            fragment.arguments = bundle
            return fragment
        }
    }

    // The dismiss listener is only notified here when the user could not cancel the dialog.
    private fun dispatchDismiss() {
        // With the default Config both flags are true, so a plain dismiss() call notifies nothing
        // here; in that case the notification comes from the dialog's OnDismissListener set in
        // initView.
        if (config?.cancelable == true) {
        } else if (config?.cancelableTouchOutside == true) {
        } else {
            invokeDismissListener()
        }
    }

    /**
     * Reset to false in onCreate, so a recreated fragment can notify again.
     */
    private var dismissNotified = false

    // The dismiss listener is invoked at most once per showing, whichever path closes the dialog.
    private fun invokeDismissListener() {
        if (dismissNotified) return
        dismissNotified = true
        listener?.getDismissListener()?.invoke()
    }

    private fun initView() {
        dialog?.run {
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
            // A null config maps to true for both flags, matching Config's defaults.
            setCancelable(config?.cancelable ?: true)
            setCanceledOnTouchOutside(config?.cancelableTouchOutside ?: true)
            // Runs for every way the Dialog itself closes, including back and outside taps.
            // Calling dismissAllowingStateLoss also removes the fragment, and that override runs
            // dispatchDismiss again; dismissNotified stops the listener from firing twice.
            setOnDismissListener {
                dismissAllowingStateLoss()
                invokeDismissListener()
                timer?.cancel()
                timer = null
            }
        }

        // A fresh Config() keeps every field at its default, so with no arguments every text view
        // is hidden and no colors are changed.
        val tmpConfig = config ?: Config()
        binding?.run {
            title.text = tmpConfig.title
            // Each text field follows the same rule: the view is shown only when isNullish reports
            // false, otherwise it is GONE so it takes no space in the layout.
            if (tmpConfig.title.isNullish().not()) {
                title.visibility = View.VISIBLE
            } else {
                title.visibility = View.GONE
            }


            desc.text = tmpConfig.desc
            if (tmpConfig.desc.isNullish().not()) {
                desc.visibility = View.VISIBLE
            } else {
                desc.visibility = View.GONE
            }

            bigDesc.text = tmpConfig.bigDesc
            if (tmpConfig.bigDesc.isNullish().not()) {
                bigDesc.visibility = View.VISIBLE
            } else {
                bigDesc.visibility = View.GONE
            }
            // Null leaves the gravity declared in the layout; any Gravity constant replaces it.
            tmpConfig.bigDescGravity?.let {
                bigDesc.gravity = it
            }

            smallBtn.text = tmpConfig.smallBtnText
            if (tmpConfig.smallBtnText.isNullish().not()) {
                smallBtn.visibility = View.VISIBLE
            } else {
                smallBtn.visibility = View.GONE
            }

            txtBtn.text = tmpConfig.txtBtnText
            if (tmpConfig.txtBtnText.isNullish().not()) {
                txtBtn.visibility = View.VISIBLE
            } else {
                txtBtn.visibility = View.GONE
            }

            bigBtn1.text = tmpConfig.bigBtn1Text
            if (tmpConfig.bigBtn1Text.isNullish().not()) {
                bigBtn1.visibility = View.VISIBLE
            } else {
                bigBtn1.visibility = View.GONE
            }

            bigBtn2.text = tmpConfig.bigBtn2Text
            if (tmpConfig.bigBtn2Text.isNullish().not()) {
                bigBtn2.visibility = View.VISIBLE
            } else {
                bigBtn2.visibility = View.GONE
            }

            leftBtn.text = tmpConfig.leftBtnText
            if (tmpConfig.leftBtnText.isNullish().not()) {
                leftBtn.visibility = View.VISIBLE
            } else {
                leftBtn.visibility = View.GONE
            }

            rightBtn.text = tmpConfig.rightBtnText
            if (tmpConfig.rightBtnText.isNullish().not()) {
                rightBtn.visibility = View.VISIBLE
            } else {
                rightBtn.visibility = View.GONE
            }

            // The checkbox text controls the visibility of the whole group, so the checkbox itself
            // is hidden whenever no label is given.
            checkBoxText.text = tmpConfig.checkBoxText
            if (tmpConfig.checkBoxText.isNullish().not()) {
                checkBoxGroup.visibility = View.VISIBLE
            } else {
                checkBoxGroup.visibility = View.GONE
            }

            // Zero or negative means no countdown; the countdown view then keeps its layout
            // visibility.
            if (tmpConfig.countDownTime > 0) {
                startShowCountDown(tmpConfig.countDownTime)
            }


            // -1 means keep the layout's color. Because -1 is also the ARGB value of opaque white,
            // passing white here leaves the layout's color unchanged.
            if (tmpConfig.titleTextColor != -1) {
                title.setTextColor(tmpConfig.titleTextColor)
            }
            if (tmpConfig.descTextColor != -1) {
                desc.setTextColor(tmpConfig.descTextColor)
            }
            if (tmpConfig.smallBtnTextColor != -1) {
                smallBtn.setTextColor(tmpConfig.smallBtnTextColor)
            }
            if (tmpConfig.bigBtn1TextColor != -1) {
                bigBtn1.setTextColor(tmpConfig.bigBtn1TextColor)
            }
            if (tmpConfig.bigBtn2TextColor != -1) {
                bigBtn2.setTextColor(tmpConfig.bigBtn2TextColor)
            }
            if (tmpConfig.txtBtnTextColor != -1) {
                txtBtn.setTextColor(tmpConfig.txtBtnTextColor)
            }
            if (tmpConfig.btnLeftTextColor != -1) {
                leftBtn.setTextColor(tmpConfig.btnLeftTextColor)
            }
            if (tmpConfig.btnRightTextColor != -1) {
                rightBtn.setTextColor(tmpConfig.btnRightTextColor)
            }
            if (tmpConfig.checkBoxTextColor != -1) {
                checkBoxText.setTextColor(tmpConfig.checkBoxTextColor)
            }

            // -1 means keep the layout's background; any other value is used as a drawable
            // resource id.
            if (tmpConfig.smallBtnBgRes != -1) {
                smallBtn.setBackgroundResource(tmpConfig.smallBtnBgRes)
            }
            if (tmpConfig.bigBtn1BgRes != -1) {
                bigBtn1.setBackgroundResource(tmpConfig.bigBtn1BgRes)
            }
            if (tmpConfig.bigBtn2BgRes != -1) {
                bigBtn2.setBackgroundResource(tmpConfig.bigBtn2BgRes)
            }
            if (tmpConfig.leftBtnBgRes != -1) {
                leftBtn.setBackgroundResource(tmpConfig.leftBtnBgRes)
            }
            if (tmpConfig.rightBtnBgRes != -1) {
                rightBtn.setBackgroundResource(tmpConfig.rightBtnBgRes)
            }

            // Each button runs its callback before dismissing, so the callback still sees an
            // attached fragment; the dismiss then cancels the timer and may notify the dismiss
            // listener.
            smallBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.getSmallBtnClickListener()?.invoke()
                    dismissAllowingStateLoss()
                }
            })

            txtBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.getTxtBtnClickListener()?.invoke()
                    dismissAllowingStateLoss()
                }
            })
            bigBtn1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.getBigBtn1ClickListener()?.invoke()
                    dismissAllowingStateLoss()
                }
            })
            bigBtn2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.getBigBtn2ClickListener()?.invoke()
                    dismissAllowingStateLoss()
                }
            })
            leftBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.getBtnLeftClickListener()?.invoke()
                    dismissAllowingStateLoss()
                }
            })
            rightBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.getBtnRightClickListener()?.invoke()
                    dismissAllowingStateLoss()
                }
            })

            // Registered before the initial state is set below, so a Config with checkBoxChecked =
            // true makes this listener fire once with true during setup.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                listener?.getCheckBoxCheckedChangeListener()?.invoke(isChecked)
            }
            // Tapping the label flips the checkbox, which in turn fires the checked-change
            // listener above.
            checkBoxText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    checkBox.isChecked = !checkBox.isChecked
                }
            })
            // Setting the same value the box already has does not fire the listener, so the
            // default false produces no callback.
            checkBox.isChecked = tmpConfig.checkBoxChecked

            // The close icon is hidden unless requested, but its click handler is attached either
            // way.
            rightTopClose.visibility = if (tmpConfig.showRightTopClose) View.VISIBLE else View.GONE
            rightTopClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.getRightTopCloseListener()?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Inflated only once in onCreateView and kept afterwards, so initView runs a single time per
     * fragment instance even if the view is created again.
     */
    private var binding: UikitFragmentCommonDialogBinding? = null
    @SuppressLint("SetTextI18n")
    private fun startShowCountDown(countDownTime: Int) {
        // Does nothing if called before the binding exists; initView calls it only from inside
        // binding?.run, where the binding is set.
        binding?.run {
            countDown.visibility = View.VISIBLE
            countDown.text = "${countDownTime}s"

            // Total length is countDownTime seconds with one tick per second; for example 3 gives
            // 3000 ms, and a tick with 2400 ms left shows "2s" because the division truncates.
            timer = object : CountDownTimer(countDownTime * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks can arrive after the fragment is removed; they are dropped so no view
                    // or callback is touched once it is detached.
                    if (isAdded.not()) {
                        return
                    }
                    val tmpSecond = (millisUntilFinished / 1000).toInt()
                    countDown.text = "${tmpSecond}s"
                    listener?.getCountDownListener()?.invoke(tmpSecond, false)
                }

                // Reports 0 with true as the finished flag; the label is not changed here and the
                // dialog is not dismissed, so the callback must close it if needed.
                override fun onFinish() {
                    if (isAdded.not()) {
                        return
                    }
                    listener?.getCountDownListener()?.invoke(0, true)
                }
            }
            timer?.start()
        }
    }

    /**
     * Holds the optional callbacks; a null entry means that event is silently ignored. Every entry
     * is readable through a getter, but the left button, checkbox, dismiss and top-right close
     * callbacks can only be supplied through the constructor.
     */
    class ClickListeners(
            private var smallBtnClickListener: (() -> kotlin.Unit)? = null,
            private var txtBtnClickListener: (() -> kotlin.Unit)? = null,
            private var bigBtn1ClickListener: (() -> kotlin.Unit)? = null,
            private var bigBtn2ClickListener: (() -> kotlin.Unit)? = null,
            private var btnLeftClickListener: (() -> kotlin.Unit)? = null,
            private var btnRightClickListener: (() -> kotlin.Unit)? = null,
            private var checkBoxCheckedChangeListener: ((Boolean) -> kotlin.Unit)? = null,
            private var dismissListener: (() -> kotlin.Unit)? = null,
            private var countDownListener: ((Int, Boolean) -> kotlin.Unit)? = null,
            private var rightTopCloseListener: (() -> kotlin.Unit)? = null,
    ) {
        fun getSmallBtnClickListener(): (() -> kotlin.Unit)? {
            return smallBtnClickListener
        }

        fun getTxtBtnClickListener(): (() -> kotlin.Unit)? {
            return txtBtnClickListener
        }

        fun getBigBtn1ClickListener(): (() -> kotlin.Unit)? {
            return bigBtn1ClickListener
        }

        fun getBigBtn2ClickListener(): (() -> kotlin.Unit)? {
            return bigBtn2ClickListener
        }

        fun getBtnLeftClickListener(): (() -> kotlin.Unit)? {
            return btnLeftClickListener
        }

        fun getBtnRightClickListener(): (() -> kotlin.Unit)? {
            return btnRightClickListener
        }

        fun getCheckBoxCheckedChangeListener(): ((Boolean) -> kotlin.Unit)? {
            return checkBoxCheckedChangeListener
        }

        fun getDismissListener(): (() -> kotlin.Unit)? {
            return dismissListener
        }

        fun getCountDownListener(): ((Int, Boolean) -> kotlin.Unit)? {
            return countDownListener
        }

        fun getRightTopCloseListener(): (() -> kotlin.Unit)? {
            return rightTopCloseListener
        }

        fun setSmallBtnClickListener(listener: (() -> kotlin.Unit)?) {
            smallBtnClickListener = listener
        }

        fun setTxtBtnClickListener(listener: (() -> kotlin.Unit)?) {
            txtBtnClickListener = listener
        }

        fun setBigBtn1ClickListener(listener: (() -> kotlin.Unit)?) {
            bigBtn1ClickListener = listener
        }

        fun setBigBtn2ClickListener(listener: (() -> kotlin.Unit)?) {
            bigBtn2ClickListener = listener
        }

        fun setBtnRightClickListener(listener: (() -> kotlin.Unit)?) {
            btnRightClickListener = listener
        }

        fun setCountDownListener(listener: ((Int, Boolean) -> kotlin.Unit)?) {
            countDownListener = listener
        }
    }


    /**
     * Kept only on this instance and not saved in the arguments, so after the fragment is
     * recreated no callbacks fire until setListener is called again.
     */
    private var listener: ClickListeners? = null
    fun setListener(listener: ClickListeners) {
        this.listener = listener
    }

    private var timer: CountDownTimer? = null

    /**
     * The timer is cancelled before the fragment is dismissed so no further tick reaches a closing
     * dialog; dispatchDismiss runs last.
     */
    override fun dismiss() {
        timer?.cancel()
        timer = null
        super.dismiss()

        dispatchDismiss()
    }

    override fun dismissAllowingStateLoss() {
        timer?.cancel()
        timer = null
        super.dismissAllowingStateLoss()

        dispatchDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the one-shot flag so each new fragment instance can notify its dismiss listener
        // once.
        dismissNotified = false

        // A missing or mismatched argument yields null rather than throwing, because of the safe
        // cast.
        config = arguments?.get(KEY_DIALOG_CONFIG) as? Config
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check keeps a second onCreateView call from inflating a new layout and
        // registering the handlers again.
        if (binding == null) {
            binding = UikitFragmentCommonDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    // The floating window resets its size to wrap when the content is set, after initView; the
    // dialog's own size is set again here, once the dialog is created.
    override fun onDialogCreate(dialog: Dialog?) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back dismisses unless cancelable is explicitly false; a null config counts as
        // cancelable, as in initView.
        setOnBackListener {
            if (config?.cancelable != false) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Defaults describe a cancelable dialog with no visible texts, no countdown and no close icon,
     * where -1 means "leave the layout's color or background alone" for every color and background
     * field.
     */
    data class Config(
            var cancelableTouchOutside: Boolean = true,
            var cancelable: Boolean = true,
            var title: String = "",
            var bigDesc: String = "",
            var bigDescGravity: Int? = null,
            var desc: String = "",
            var smallBtnText: String = "",
            var txtBtnText: String = "",
            var bigBtn1Text: String = "",
            var bigBtn2Text: String = "",
            var leftBtnText: String = "",
            var rightBtnText: String = "",
            var checkBoxText: String = "",
            var checkBoxChecked: Boolean = false,
            var countDownTime: Int = 0,
            var showRightTopClose: Boolean = false,
            @ColorInt var titleTextColor: Int = -1,
            @ColorInt var descTextColor: Int = -1,
            @ColorInt var smallBtnTextColor: Int = -1,
            @ColorInt var txtBtnTextColor: Int = -1,
            @ColorInt var bigBtn1TextColor: Int = -1,
            @ColorInt var bigBtn2TextColor: Int = -1,
            @ColorInt var btnLeftTextColor: Int = -1,
            @ColorInt var btnRightTextColor: Int = -1,
            @ColorInt var checkBoxTextColor: Int = -1,
            @DrawableRes var smallBtnBgRes: Int = -1,
            @DrawableRes var bigBtn1BgRes: Int = -1,
            @DrawableRes var bigBtn2BgRes: Int = -1,
            @DrawableRes var leftBtnBgRes: Int = -1,
            @DrawableRes var rightBtnBgRes: Int = -1,
    ) : JsonBean()
}

/*
 * Shows a full-width dialog anchored to the bottom of the screen that hosts a LorraNorFragment. It
 * passes the native-player flag to that fragment and closes itself when the fragment reports it
 * has finished. The first of onDismiss or onDestroy to run reports the dismissal to the listener,
 * as CLOSE or DESTROY, and emits TypedEvent(1) on FlowEventBus. A shared flag limits this to one
 * report per instance. setUseNativePlayer only takes effect if it is called before the view is
 * created. onStart makes the window draw behind the system bars and pads the root by their insets.
 */
package com.velneto.game.quiz.dialog

import app.event.FlowEventBus
import app.event.TypedEvent

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.quiz.databinding.DialogLorraNorBinding
import com.velneto.game.quiz.fra.LorraNorFragment

class LorraNorDialog : BaseDialogFragment() {
    interface DismissListener {
        fun onDismissed(reason: DismissReason)
    }

    enum class DismissReason {
        CLOSE,
        DESTROY
    }

    /**
     * Receives the single dismissal report; onDestroy clears it, so a listener set afterwards is
     * never called.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Shared by onDismiss and onDestroy so that only one of them notifies; nothing in this class
     * sets it back to false.
     */
    private var hasNotifiedDismiss = false
    /**
     * Kept across onCreateView calls so the layout and child fragment are built only once; cleared
     * in onDestroy.
     */
    private var binding: DialogLorraNorBinding? = null
    private val TAG: String = "LorraNorDialog"
    /**
     * Read only in initView, so later changes don't reach an existing fragment.
     */
    private var useNativePlayer: Boolean = true

    private fun initView(binding: DialogLorraNorBinding) {
        val childFragmentTransaction = childFragmentManager.beginTransaction()
        val lorraNorFragment = LorraNorFragment.newInstance(useNativePlayer)
        childFragmentTransaction.replace(
            binding.fragmentContainer.id,
            lorraNorFragment
        )
        // Runs the replace synchronously so the fragment is added before this method returns, and
        // does not throw if the host state is already saved.
        childFragmentTransaction.commitNowAllowingStateLoss()
        // onFinish dismisses allowing state loss, so finishing after state is saved does not
        // throw; the resulting onDismiss then reports CLOSE.
        lorraNorFragment.setListener(object : LorraNorFragment.Listener() {
            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return android.R.style.Theme_DeviceDefault_NoActionBar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a repeated onCreateView the existing root is returned and initView is not run again,
        // so no second child fragment is created.
        if (binding == null) {
            binding = DialogLorraNorBinding.inflate(layoutInflater).apply {
                initView(this)
            }
        }
        return binding?.root
    }

    override fun onDestroy() {
        // Covers destruction without a prior onDismiss; if onDismiss already ran, this reports
        // nothing.
        if (!hasNotifiedDismiss) {
            hasNotifiedDismiss = true
            dismissListener?.onDismissed(DismissReason.DESTROY)
            FlowEventBus.tryEmit(TypedEvent(1))
        }
        // Cleared after notifying, so any later callback finds no binding and no listener.
        binding = null
        dismissListener = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A normal dismissal is reported as CLOSE.
        if (!hasNotifiedDismiss) {
            hasNotifiedDismiss = true
            dismissListener?.onDismissed(DismissReason.CLOSE)
            FlowEventBus.tryEmit(TypedEvent(1))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM);
        // Touches outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)  // 点击外部不取消
        // The status and navigation bars are transparent and the decor view no longer fits system
        // windows, so the root applies the bar insets itself as padding.
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Width fills the screen, and height follows the content.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Passing false keeps the status bar icons light, for use on a dark background.
            WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(false)
            binding?.root?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it) { view, windowInsets ->
                    val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    val navigationBarWidth =
                        windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    // Looks up the platform integer resource config_navBarInteractionMode. Its id
                    // falls back to 0 if the context is null, and then the mode read below is also
                    // 0.
                    val navigationMode = window.context?.resources?.getIdentifier(
                        "config_navBarInteractionMode",
                        "integer",
                        "android"
                    ) ?: 0
                    // A mode of 0 keeps the navigation bar's bottom inset as padding. For example,
                    // a mode of 2 gives a bottom padding of 0, so content reaches the screen edge.
                    val navigationOrientation = if (navigationMode != 0) {
                        window.context?.resources?.getInteger(navigationMode) ?: 0
                    } else {
                        0
                    }
                    // Bottom padding for the navigation bar only when the interaction mode is 0
                    val bottom =
                        if (navigationOrientation == 0) navigationBarWidth.bottom else 0
                    view.setPadding(
                        view.paddingLeft,
                        statusBarHeight,
                        view.paddingRight,
                        bottom
                    )
                    // Returns the insets unchanged so child views still receive them.
                    windowInsets
                }
                // Triggers an insets pass so the padding is applied without waiting for the next
                // layout change.
                ViewCompat.requestApplyInsets(it)
            }
        }
    }

    /**
     * Must be set before the dialog is dismissed or destroyed to receive the report.
     */
    fun setOnDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    fun setUseNativePlayer(value: Boolean) {
        useNativePlayer = value
    }
}

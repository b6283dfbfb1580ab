/*
 * Shows a centered dialog with close, give up and continue buttons, and only give up runs a
 * caller-supplied callback before dismissing. The binding is inflated in onCreateView, the buttons
 * are wired in onViewCreated, and setOnGiveUpListener must be called before the give-up click for
 * the callback to run. Every button dismisses through the overridden dismissAllowingStateLoss,
 * which does nothing when the fragment is not added or has no fragment manager.
 */
package com.cydanix.pay.api.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.pay.api.databinding.BuyRoseExitRecoverDilaogBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class BuyRoseExitRecoverDialog : BaseDialogFragment() {
    /**
     * Kept after the first inflation, so a later onCreateView returns the same root view.
     */
    private var mBinding: BuyRoseExitRecoverDilaogBinding? = null
    private var giveUpListener: (() -> Unit)? = null

    companion object {
       fun createInstance(): BuyRoseExitRecoverDialog {
          val fragment = BuyRoseExitRecoverDialog()
          return fragment
       }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // With no window background and zero decor padding, the dialog shows only the inflated
        // layout's own drawing.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Touches outside the dialog do not close it, so only the three buttons dismiss it.
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = BuyRoseExitRecoverDilaogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            btnGiveUp.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // If no listener was set this call is skipped and the button only dismisses.
                    giveUpListener?.invoke()
                    dismissAllowingStateLoss()
                }
            })
            btnContinue.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    fun setOnGiveUpListener(listener: () -> Unit) {
        giveUpListener = listener
    }

    override fun dismissAllowingStateLoss() {
        // Without this check a dismiss after the fragment is detached would reach the superclass
        // with no fragment manager.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

}

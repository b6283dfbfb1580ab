/*
 * Asks the user to confirm leaving a family, using a cancel button and a confirm button. Each
 * button runs its optional callback first and then closes the dialog. The callbacks come from the
 * two setters and are kept only in fields, not in the arguments bundle. Back press closes the
 * dialog without running either callback, while a touch outside is ignored. A fresh binding is
 * inflated for each view and cleared in onDestroyView.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyExitConfirmBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 退出家族确认框
 */
class FamilyExitConfirmDialog : BaseDialogFragment() {
    private var mBinding: DialogFamilyExitConfirmBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A new binding is created every time, matching the reset in onDestroyView.
        mBinding = DialogFamilyExitConfirmBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Does nothing unless the fragment is attached, so a late button press can't dismiss a
     * detached dialog.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initView() {
        // The cancel callback runs before the dismiss, while the dialog is still attached.
        mBinding?.firstButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mOnCancelListener?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.secondButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mOnConfirmListener?.invoke()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Back press closes the dialog without calling mOnCancelListener, because only the
            // buttons invoke the callbacks.
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    private var mOnCancelListener: (() -> Unit)? = null
    private var mOnConfirmListener: (() -> Unit)? = null

    /**
     * Passing null removes an earlier callback; the cancel button then only closes the dialog.
     */
    fun setOnCancelListener(block: (() -> Unit)?) {
        mOnCancelListener = block
    }

    fun setOnConfirmListener(block: (() -> Unit)?) {
        mOnConfirmListener = block
    }

    companion object {
        const val TAG = "FamilyExitConfirmDialog"

        fun create(): FamilyExitConfirmDialog {
            return FamilyExitConfirmDialog()
        }
    }

}

/*
 * Shows a full-width, two-button leave confirmation whose title, button labels and click actions
 * come from setters that store them in fields. onCreateView inflates the binding once and initView
 * applies the fields, so the setters must run before the view is created. Later calls change
 * nothing on screen. Each button runs its action, if one is set, and then dismisses the dialog.
 * The setters return nothing, so each is called in its own statement rather than chained.
 */
package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitPigLeaveBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLiveHitGoldPigLeaveDialog : BaseDialogFragment() {

    private var mBinding: PublicLiveDialogHitPigLeaveBinding? = null

    private var mTitle: String? = null
    private var mNegativeText: String? = null
    private var mPositiveText: String? = null

    private var mNegativeAction: (() -> Unit)? = null
    private var mPositiveAction: (() -> Unit)? = null

    fun initView() {
        mBinding?.tvTitle?.text = mTitle
        mBinding?.tvPositive?.text = mPositiveText
        mBinding?.negativeButton?.text = mNegativeText

        // The action runs before dismissal, so it executes while the dialog is still attached.
        // dismissAllowingStateLoss allows closing even after the host has saved its state.
        mBinding?.tvPositive?.setOnClickListener {
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding?.negativeButton?.setOnClickListener {
            mNegativeAction?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only on the first call, and the kept binding means initView runs once per
        // instance.
        if (mBinding == null) {
            mBinding = PublicLiveDialogHitPigLeaveBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    fun setTitle(t: String?) {
        this.mTitle = t
    }


    fun setNegaiveBtn(text: String?, action: (() -> Unit)?) {
        this.mNegativeText = text
        this.mNegativeAction = action
    }

    fun setPositiveBtn(text: String?, action: (() -> Unit)?) {
        this.mPositiveText = text
        this.mPositiveAction = action
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}

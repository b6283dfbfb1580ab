/*
 * Shows a full-width confirmation dialog with a title and two buttons, each of which runs a
 * caller-supplied action and then dismisses the dialog. Callers chain setTitle, setNegativeBtn and
 * setPositiveBtn on a new instance, which store text and callbacks in fields. onCreateView
 * inflates the binding once, and initView copies those fields into the views. The fields are read
 * only at that point, so the setters must run before the view is created.
 */
package com.cydanix.dranolor.dranolor_api.dialog.doublegame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogDoubleGameExitMicBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLiveDoubleGameExitMicDialog : BaseDialogFragment() {

    private var mBinding: PublicLiveDialogDoubleGameExitMicBinding? = null

    private var mTitle: String? = null
    private var mNegativeText: String? = null
    private var mPositiveText: String? = null

    private var mNegativeAction: (() -> Unit)? = null
    private var mPositiveAction: (() -> Unit)? = null

    /**
     * Copies the stored text into the views and wires both buttons. Each click invokes its action,
     * or nothing if it is null, and then dismisses with state loss allowed, so closing still works
     * after the host has saved its state.
     */
    fun initView() {
        mBinding?.tvTitle?.text = mTitle
        mBinding?.tvNegative?.text = mNegativeText
        mBinding?.tvPositive?.text = mPositiveText
        mBinding?.tvNegative?.setOnClickListener {
            mNegativeAction?.invoke()
            dismissAllowingStateLoss()
        }

        mBinding?.tvPositive?.setOnClickListener {
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after the first inflation, so a later onCreateView returns the same
        // root and does not run initView again.
        if (mBinding == null) {
            mBinding = PublicLiveDialogDoubleGameExitMicBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, it stretches the window to full width
        // while the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Returns this so the setters can be chained.
     */
    fun setTitle(t: String?): PublicLiveDoubleGameExitMicDialog {
        this.mTitle = t
        return this
    }

    fun setNegativeBtn(text: String?, action: (() -> Unit)?): PublicLiveDoubleGameExitMicDialog {
        this.mNegativeText = text
        this.mNegativeAction = action
        return this
    }

    fun setPositiveBtn(text: String?, action: (() -> Unit)?): PublicLiveDoubleGameExitMicDialog {
        this.mPositiveText = text
        this.mPositiveAction = action
        return this
    }

}

/*
 * Shows a full-width gift PK help dialog with a localized title and body, closed only through its
 * close button. onCreateView inflates the binding and runs initView, which fills in the two texts
 * and wires the close button. onStart then sets the width and turns off cancelling by back press
 * or outside touch. As in the team dialog, dismissAllowingStateLoss does nothing once the fragment
 * is detached.
 */
package com.cydanix.dranolor.dranolor_api.gpk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.GpkDialogHelpBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class GPKHelpDialog : BaseDialogFragment() {

    private var mBinding: GpkDialogHelpBinding? = null

    //度量
    private fun initView() {
        mBinding?.apply {
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            tvTitle.text = LocaleManager.getString2(StringRes2.gpkHelpTitle)
            tvContent.text = LocaleManager.getString2(StringRes2.gpkHelpContent)
        }
        setOnBackListener {

        }
    }

    /**
     * Calls the base dismissal only while the fragment is added and still has a fragment manager.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is reused across view creations, and initView applies the text and listeners
        // again each time.
        if (mBinding == null) {
            mBinding = GpkDialogHelpBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart because the dialog window is in place by then, so the
        // match-parent width takes effect.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        const val TAG = "GPKHelpDialog"

        fun newInstance(): GPKHelpDialog {
            return GPKHelpDialog()
        }
    }

}

/*
 * Shows a dialog that takes no arguments and reacts to two taps. Tapping the icon only dismisses
 * it; tapping the title opens the "/member/vip/info" route through Router and then dismisses.
 * Listeners are attached inside onCreateView at the moment the binding is first inflated.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.cydanix.member.info.databinding.VipInsufficientDialogBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class VipLevelInsufficientDialog : BaseDialogFragment() {

    private var mBinding: VipInsufficientDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only together with first inflation, so a reused binding keeps the
        // listeners it already has.
        if (mBinding == null) {
            mBinding = VipInsufficientDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        this.mBinding?.iconImage?.apply {
            // NoDoubleClickListener routes the tap to onNoDoubleClick, which holds the action.
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
        this.mBinding?.titleText?.apply {
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Navigation starts before the dialog dismisses itself with state loss
                    // allowed.
                    Router.build("/member/vip/info")
                        .navigate()
                    dismissAllowingStateLoss()
                }
            })
        }
    }
}

/*
 * Shows a full-screen dialog with a count and a CP level icon, both taken from a ZalvonorMsgBean.
 * newInstance stores the bean in the arguments, onCreate reads it back, and onCreateView fills the
 * views and sets the close listener. onStart then clears the window padding and stretches the
 * window to fill the screen.
 */
package com.alrivio.zalvonor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.image2.ImageLoader
import app.text.isNullish

import com.alrivio.core.common.data.zalvonor.ZalvonorMsgBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.databinding.ZalvonorDialogPromoteHostBinding

/**
 * Full-screen dialog showing a count and CP level icon from a ZalvonorMsgBean passed in arguments.
 */
class MemberPromoteHostDialog : BaseDialogFragment() {

    private var mBinding: ZalvonorDialogPromoteHostBinding? = null
    private var bean: ZalvonorMsgBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a value of another type leave bean null, and initView then keeps
        // the layout's own content.
        bean = this.arguments?.getSerializable(KEY_EXTRA) as? ZalvonorMsgBean
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so initView and initListener run only when the
        // layout is first inflated.
        if (mBinding == null) {
            mBinding =
                ZalvonorDialogPromoteHostBinding.inflate(inflater, container, false)
            initView()
            initListener()
            mBinding?.root?.fitsSystemWindows = false
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.setPadding(0,0,0,0)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun initListener() {
        mBinding?.closeView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        if (null == this.bean) {
            return
        }

        mBinding?.run {
            // A null count shows 112.
            this.countText.text = (this@MemberPromoteHostDialog.bean?.count ?: 112L).toString()

            // isNullish is checked on its own below, so a non-null value that it treats as nullish
            // is first loaded and then replaced by the default icon.
            if (this@MemberPromoteHostDialog.bean?.cp_level_icon != null) {
                ImageLoader.loadUrlWithDefaults(this.cpLevelIcon, this@MemberPromoteHostDialog.bean?.cp_level_icon)
            }

            if (isNullish(this@MemberPromoteHostDialog.bean?.cp_level_icon)) {
                this.cpLevelIcon.setImageResource(DrawableIds.defaultCpLevelIcon)
            }
        }
    }

    companion object {
        const val KEY_EXTRA = "key_extra"
        /**
         * The bean is stored under KEY_EXTRA, the key onCreate reads it from.
         */
        fun newInstance(msg: ZalvonorMsgBean): MemberPromoteHostDialog {
            val cpPromoteHostDialog = MemberPromoteHostDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_EXTRA, msg)
            cpPromoteHostDialog.arguments = bundle
            return cpPromoteHostDialog
        }
    }
}

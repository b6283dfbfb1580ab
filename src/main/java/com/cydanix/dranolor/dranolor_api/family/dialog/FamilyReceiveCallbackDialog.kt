/*
 * Shows a dialog with a member's animated avatar, nickname and a message, plus a confirm option
 * and a dismiss option. Callers supply the member, message and confirm action through setData and
 * setPositiveAction. initView copies them into the views only when onCreateView first inflates the
 * binding, so they must be set before the view is created. onStart sizes the window to full width
 * and content height.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogReceiveCallbackBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.gift3.DensityUtil as DimenUtil
import app.gift8.GiftResourceUtil

class FamilyReceiveCallbackDialog: BaseDialogFragment() {

    private val TAG = FamilyReceiveCallbackDialog::class.java.simpleName

    /**
     * A null member leaves the avatar URL, nickname and brand animation name null.
     */
    private var member: Member? = null
    private var content: String? = null

    private var mBinding: FamilyDialogReceiveCallbackBinding? = null

    private var mPositiveAction:(() -> Unit)? =null


    fun initView() {
        mBinding?.avatarView?.setPadding(DimenUtil.dpToPx(0), DimenUtil.dpToPx(0))
        mBinding?.avatarView?.setMargin(DimenUtil.dpToPxInt(10), 0)
        // The animation path is resolved from the member's brand svga_name against the current
        // context.
        val svgaPath = GiftResourceUtil.getSvgaPath(context, member?.brand?.svga_name)
        mBinding?.avatarView?.showAvatarWithPath(member?.avatar_url, svgaPath)
        mBinding?.firstTextView?.text = member?.nickname
        mBinding?.secondTextView?.text = content
        // The action runs before dismissal. With no action set, this option only dismisses.
        mBinding?.thirdTextView?.setOnClickListener {
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding?.fourthTextView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FamilyDialogReceiveCallbackBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Calling this after the view exists does not refresh the shown avatar or text.
     */
    fun setData(member: Member?, content: String?) {
        this.member = member
        this.content = content
    }

    fun setPositiveAction(action:() -> Unit){
        mPositiveAction =action
    }

}

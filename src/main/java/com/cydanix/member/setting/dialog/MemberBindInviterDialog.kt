/*
 * Shows a fixed-width dialog with an inviter's id, avatar and nickname, and offers a button that
 * binds that inviter. newInstance packs the member, code and source into the arguments bundle, and
 * onCreate reads them back. onViewCreated fills in the views and attaches the close and action
 * listeners. The action sends the code and source through BlockListApi.reportMember, then
 * dismisses the dialog and shows a success toast. Only the success callback is handled here.
 */
package com.cydanix.member.setting.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import member.api2.BlockListApi
import com.cydanix.member.setting.bean.MemberWrapper
import com.cydanix.member.setting.databinding.DialogBindInviterBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.util5.dpToPx
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.ids.group1.StringResIds
import app.common2.ToastUtils

/**
 * 绑定邀请人
 */
class MemberBindInviterDialog : BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_INVITER = "bundle_key_inviter"
        const val BUNDLE_KEY_CODE = "bundle_key_code"
        const val BUNDLE_KEY_SOURCE = "bundle_key_source"

        fun newInstance(member: Member?, code: String, source: Int): MemberBindInviterDialog {
            val fragment = MemberBindInviterDialog()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_INVITER, member)
                putString(BUNDLE_KEY_CODE, code)
                putInt(BUNDLE_KEY_SOURCE, source)
            }
            return fragment
        }
    }

    private var mBinding: DialogBindInviterBinding? = null
    private var mInviter: Member? = null
    private var mInviteCode: String? = null
    private var mSource: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: return
        // If the arguments are missing, onCreate returns early and all three fields stay null.
        mInviter = bundle.getSerializable(BUNDLE_KEY_INVITER) as? Member
        mInviteCode = bundle.getString(BUNDLE_KEY_CODE)
        // The source is read back as a boxed Int, which is null when the key is absent.
        mSource = bundle.getSerializable(BUNDLE_KEY_SOURCE) as? Int
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogBindInviterBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        // These window attributes are set before super.onStart(), which shows the dialog, so they
        // are in place when the window is shown. The width is 288dp converted to pixels, and the
        // height wraps the content.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dpToPx(288)
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
    }

    private fun initView() {
        // With no inviter, the null id turns into the string "null", so the title reads "Id:null".
        mBinding?.titleText?.text = "Id:" + mInviter?.member_id.toString()
        mBinding?.avatarImage.loadUrlWithDefaults(mInviter?.avatar_url, isCircle = true)
        mBinding?.messageText?.text = mInviter?.nickname
    }

    private fun initListeners() {
        mBinding?.closeImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // NoDoubleClickListener keeps rapid repeat taps from sending more than one bind request.
        mBinding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                bindInviter()
            }
        })
    }

    private fun bindInviter() {
        val api = NetworkManager.createService(BlockListApi::class.java)
        // A missing code becomes an empty string and a missing source becomes 0. The last argument
        // is always 1.
        val inviteCode = mInviteCode ?: ""
        api.reportMember(inviteCode, mSource ?: 0, 1)
            .enqueueApi {
                // On success the dialog is closed first, and then the localized success toast is
                // shown.
                onSuccess { call, wrapper: MemberWrapper? ->
                    dismissAllowingStateLoss()
                    ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.bindInviterSuccess).toString())
                }
            }
    }

}

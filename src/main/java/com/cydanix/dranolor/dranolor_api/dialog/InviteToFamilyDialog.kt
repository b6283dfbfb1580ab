/*
 * Shows a dialog with an invite target's avatar, nickname and text, and lets the current member
 * invite that target into their own family. The invite bean is placed in the fragment arguments by
 * newInstance, read back in onCreate and bound to the views from onViewCreated, so instances
 * should come from newInstance. The invite button calls FamilyApi with the member's family id and
 * the target id. Only a successful callback shows a toast and closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.AmateurInviteBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogInviteToFamilyBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import family.FamilyApi
import gamematch.DrawableRes2

class InviteToFamilyDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "GmReceiveInviteDialog"
        fun newInstance(bean: AmateurInviteBean): InviteToFamilyDialog {
            val dialog = InviteToFamilyDialog()
            val bundle = Bundle()
            // The bean goes into the arguments Bundle, so it is restored with the fragment if the
            // system recreates it.
            bundle.putSerializable(KEY_INVITE_INFO, bean)
            dialog.arguments = bundle
            return dialog
        }

        private const val KEY_INVITE_INFO = "key_invite_info"
    }

    private var mBinding: DialogInviteToFamilyBinding? = null
    private var bean: AmateurInviteBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `as?` yields null when the arguments are missing or hold another type, and bindData then
        // shows an empty nickname and text.
        bean = arguments?.getSerializable(KEY_INVITE_INFO) as? AmateurInviteBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared, so a second onCreateView returns the same root view.
        if (mBinding == null) {
            mBinding = DialogInviteToFamilyBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }


    override fun onStart() {
        super.onStart()
        // With back presses also swallowed in initView, the user can leave only through the two
        // buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // back presses are swallowed
        setOnBackListener {}

        bindData(bean)
    }

    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        val context = context ?: return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(14.dpToPx(), 0.dpToPx())

        avatarView.setStaticAvatarBorder()
        // Callers in this class pass null, so the frame path stays null here.
        val svgaPath =
            if (svgaName != null) GiftResourceUtil.getSvgaPath(context, svgaName) else null
        avatarView.setDefaultRes(DrawableRes2.default_avatar)
        avatarView.showAvatarWithPath(avatar, svgaPath)
    }


    private fun bindData(data: AmateurInviteBean?) {
        bean = data

        mBinding?.run {
            // The avatar falls back to avatar_url when avatar is null.
            bindAvatar(avatar1, data?.targer?.avatar ?: data?.targer?.avatar_url, null)
            tvNickname.text = data?.targer?.nickname ?: ""
            tvText.text = data?.text ?: ""
            tvInviteToFamily.setOnNoDoubleClickListener{
                // Without a family this is null and is still passed to inviteMember.
                val curFamilyId = AuthManager.memberManager.getMember().family?.id?.toString()
                // On failure the dialog stays open and the message is not used.
                FamilyApi.instance.inviteMember(curFamilyId, data?.targer?.id) { success, message ->
                    if (success) {
                        ToastUtils.showResToast(
                            StringRes2.invite_sent
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }
            tvCancel.setOnNoDoubleClickListener{
                dismissAllowingStateLoss()
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // The dismissal is skipped once the fragment is detached, for example when the invite
        // callback arrives after the dialog has already closed.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}

/*
 * Shows a dialog docked at the bottom of the screen. Tapping its share area shows a confirmation
 * toast and copies a localized message containing an invitation link to the clipboard. The link is
 * built from a test or production base chosen by AppState.isTestEnv, plus the current user id and
 * a timestamp. The binding is inflated once in onCreateView, and onViewCreated wires the click
 * listener.
 */
package com.cydanix.member.setting.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ToastUtils
import app.ids.group1.StringResIds
import app.locale2.LocaleManager
import com.cydanix.ClipboardUtils
import com.cydanix.member.setting.databinding.DialogInviteFriendBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class MemberShareDialog : BaseDialogFragment() {
    private var mBinding: DialogInviteFriendBinding? = null

    private fun getShareTitle(): String {
        return LocaleManager.getString2(StringResIds.share_title).toString()
    }

    private fun getShareContent(): String {
        return LocaleManager.getString2(StringResIds.share_content).toString()
    }

    private fun getShareUrl(): String {
        // With user id 42 at time 1000, the base gets "42&time=1000" appended. Because the
        // timestamp is read on every call, each copy produces a different link.
        return (if (AppState.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/invitation/share/index.html?member_id="
        } else {
            "https://h5.app.example/webview/page/social/view/invitation/share/index.html?member_id="
        }) + AuthManager.getUserId() + "&time=" + System.currentTimeMillis()
    }


    private fun getCopyLink(): String {
        // The fresh URL is substituted into the localized share_copy_link_text template.
        return LocaleManager.getFormattedString(StringResIds.share_copy_link_text, getShareUrl()).toString()
    }

    private fun initView() {
        mBinding?.shareContainer?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The toast is shown before the copy runs, so it does not depend on the copy
                // outcome.
                ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.copy_success_tip).toString())
                ClipboardUtils.copyToClipboard(context, getCopyLink(), "copy link")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogInviteFriendBinding.inflate(inflater, container, false)

            // This runs only on the first inflation; onStart sets the width and height again on
            // every start.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Bottom gravity, full width, wrapped height, no window background and zero decor padding
        // let the content span the screen edge to edge.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}

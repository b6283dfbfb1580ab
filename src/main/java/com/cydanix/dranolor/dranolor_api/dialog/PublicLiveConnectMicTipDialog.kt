/*
 * Shows a centred, full-screen tip dialog with no window background, holding a member's circular
 * avatar and a message. Both values come from the fragment arguments read in onCreate, and the
 * confirm and close buttons both dismiss the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image2.ImageLoader
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogConnectMicTipBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLiveConnectMicTipDialog : BaseDialogFragment() {
    companion object {
        const val BUNDLE_KEY_SISTER_MEMBER = "sister_member"
        const val BUNDLE_KEY_DIALOG_CONTENT = "dialog_content"
    }

    private var mBinding: PublicLiveDialogConnectMicTipBinding? = null
    private val TAG = "PublicLiveConnectMicTipDialog"
    /**
     * Read from BUNDLE_KEY_SISTER_MEMBER with a safe cast, so a missing value or one that is not a
     * Member leaves this null.
     */
    private var mSisterMember: Member? = null
    private var mContent: String? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = mBinding
        // Uses avatar_url and falls back to avatar when it is null; a null member gives a null
        // URL.
        val avatarUrl: String? = mSisterMember?.avatar_url ?: mSisterMember?.avatar
        ImageLoader.loadUrlWithDefaults(binding?.ivAvatar, avatarUrl, isCircle = true)
        // The two leading full-width spaces indent the first line of the message.
        binding?.tvContent?.text = "　　$mContent"
        // Dismissing with state loss allowed avoids an exception if the tap arrives after the
        // state was saved.
        binding?.btnConfirm?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.btnClose?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSisterMember = arguments?.getSerializable(BUNDLE_KEY_SISTER_MEMBER) as? Member
        mContent = arguments?.getString(BUNDLE_KEY_DIALOG_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = PublicLiveDialogConnectMicTipBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * The window is adjusted before super.onStart so that it fills the screen with no background
     * drawable and no decor padding, leaving all drawing to the inflated layout.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}

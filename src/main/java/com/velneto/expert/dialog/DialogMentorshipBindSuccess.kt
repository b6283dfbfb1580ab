/*
 * Shows a centered dialog with a mentor's and an apprentice's avatar and nickname, taken from a
 * MentorApprenticeResultBean. newInstance stores the bean in the arguments under "data", and
 * onCreate reads it back into mData. onCreateView inflates the binding and wires the click
 * listeners only the first time, but refills the views on every call. Tapping either member's name
 * or avatar routes to "/member/info" with that member's id and closes the dialog. onStart sets the
 * window's gravity, width, background and padding.
 */
package com.velneto.expert.dialog

import app.router2.Router
import ext.lightStatusBarOverlay
import com.cydanix.dp
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velneto.expert.bean.MentorMember
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.bean.MentorApprenticeResultBean
import com.velneto.expert.databinding.DialogMentorshipBindSuccessBinding
import app.gift8.GiftResourceUtil

class DialogMentorshipBindSuccess : BaseDialogFragment() {

    companion object {
        /**
         * Passing the bean through arguments, not a field, keeps it available when the fragment is
         * recreated from saved state.
         */
        fun newInstance(data: MentorApprenticeResultBean): DialogMentorshipBindSuccess =
            DialogMentorshipBindSuccess().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
    }


    /**
     * Kept across onCreateView calls so the view is inflated once; null until the first inflate.
     */
    private var mBinding: DialogMentorshipBindSuccessBinding? = null
    private var mData: MentorApprenticeResultBean? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.ivClose?.setOnClickListener {

            dismissAllowingStateLoss()
        }
        mBinding?.tvMentorName?.setOnNoDoubleClickListener {
            // A missing mentor skips navigation, but the dialog still dismisses below.
            mData?.mentor?.run {
                Router.route("/member/info").withParam("id", id).navigate()
            }
            dismissAllowingStateLoss()
        }
        mBinding?.ivAvatarLeft?.setOnNoDoubleClickListener {
            mData?.mentor?.run {
                Router.route("/member/info").withParam("id", id).navigate()
            }
            dismissAllowingStateLoss()
        }
        mBinding?.tvApprenticeName?.setOnNoDoubleClickListener {
            mData?.apprentice?.run {
                Router.route("/member/info").withParam("id", id).navigate()
            }
            dismissAllowingStateLoss()
        }
        mBinding?.ivAvatarRight?.setOnNoDoubleClickListener {
            mData?.apprentice?.run {
                Router.route("/member/info").withParam("id", id).navigate()
            }

            dismissAllowingStateLoss()
        }
    }

    private fun initData() {
        // Nothing to fill before the binding exists.
        val binding = mBinding ?: return

        // A missing member leaves that side's views as the layout defines them; a null nickname
        // shows as empty text.
        mData?.mentor?.let {
            binding.ivAvatarLeft.run {
                setImage(this, it)
            }
            binding.tvMentorName.text = it.nickname ?: ""
        }

        mData?.apprentice?.let {
            binding.ivAvatarRight.run {
                setImage(this, it)
            }
            binding.tvApprenticeName.text = it.nickname ?: ""
        }
    }

    private fun setImage(avatarView: UiKitAvatarView, member: MentorMember) {
        // A null brand passes a null name to the lookup; a null or empty result counts as having
        // no animation.
        val tempSvgaPath = GiftResourceUtil.getSvgaPath(context, member.brand?.svga_name)
        if (tempSvgaPath.isNullOrEmpty()) {
            // Without an animation the avatar gets 2dp padding and a static border; with one,
            // padding is 0.
            avatarView.setPadding(2.dp, 2.dp)
            avatarView.setStaticAvatarBorder()
        } else {
            avatarView.setPadding(0.dp, 0.dp)
        }
        avatarView.showAvatarWithPath(member.avatar ?: "", tempSvgaPath)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the key is absent or holds another type; the views then stay
        // unfilled and taps only dismiss.
        mData = arguments?.getSerializable("data") as? MentorApprenticeResultBean
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lightStatusBarOverlay()
        // Listeners are attached only once, while initData below refreshes the text and avatars
        // each time the view is created.
        if (mBinding == null) {
            mBinding = DialogMentorshipBindSuccessBinding.inflate(inflater, container, false)
            initView()
        }
        initData()

        return mBinding?.root
    }

    override fun onStart() {
        // Set in onStart because the dialog and its window exist by then; the dialog is centered,
        // wraps its content width, has no background or decor padding, and closes on an outside
        // tap.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}

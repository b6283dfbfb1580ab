/*
 * Shows a centered dialog with the mentor and apprentice avatars, their nicknames, the diamond
 * award and a list of tips, all read from one MentorApprenticeResultBean. newInstance stores the
 * bean in the arguments under "data", and onCreate reads it back. onCreateView then inflates the
 * binding and fills it through initView, which needs both to be set.
 */
package com.velneto.expert.dialog

import app.router2.Router
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.gift8.GiftResourceUtil
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.bean.MentorApprenticeResultBean
import com.velneto.expert.databinding.DialogMentorGetStudentSuccessBinding
import com.cydanix.dp

/**
 * 我是老带徒配对成功弹框
 */
class DialogMentorGetStudentSuccess : BaseDialogFragment() {
    /**
     * Kept across view re-creation, so the layout is inflated and filled only once per fragment
     * instance.
     */
    private var mBinding: DialogMentorGetStudentSuccessBinding? = null
    private var mData: MentorApprenticeResultBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the argument is missing or has another type. initView then returns early and
        // the layout keeps its defaults.
        mData = arguments?.getSerializable("data") as? MentorApprenticeResultBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogMentorGetStudentSuccessBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
        }
        return mBinding?.root
    }

    private fun bindAvatar(c: UiKitAvatarView, avatarUrl: String?, path: String?) {
        lifecycleScope.launchSafe {
            // The work stops here when the fragment has no context.
            val context = context ?: return@launchSafe
            c.setPadding(0.dp, 0.dp)
            c.setMargin(0.dp, 0.dp)
            c.setStaticAvatarBorder()
            // Both callers pass null, so no pendant path is resolved and null reaches
            // showAvatarWithPath.
            val pendantPath = path?.let {
                GiftResourceUtil.getSvgaPath(context, it)
            }
            c.showAvatarWithPath(avatarUrl, pendantPath)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val data = mData ?: return
        val binding = mBinding ?: return
        val mentor = data.mentor
        val apprentice = data.apprentice
        bindAvatar(binding.flAvatar1, mentor?.avatar, null)
        bindAvatar(binding.flAvatar2, apprentice?.avatar, null)
        binding.tvMentorNickname.text = mentor?.nickname ?: ""
        binding.tvApprenticeNickname.text = apprentice?.nickname ?: ""
        // Falls back to 0 when any link in the chain is null, so the text reads "0" rather than
        // staying empty.
        binding.tvAwardDiamond.text = (apprentice?.mentorFinishApprenticeTask?.awardDiamond ?: 0L).toString()
        val builder = StringBuilder()
        // Each tip gets a newline and the last one is trimmed, so values "a" and "b" give "a\nb".
        // Null or empty tips leave the text empty.
        data.tips?.values?.forEach {
            builder.append(it).append("\n")
        }
        binding.tvTips.text =
            builder.toString().trimEnd('\n')
        binding.flBtn.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.5f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        // With touch-outside also off, neither back nor an outside tap closes the dialog. Only the
        // two buttons do.
        isCancelable = false
        super.onStart()
    }

    companion object {
        fun newInstance(data: MentorApprenticeResultBean): DialogMentorGetStudentSuccess {
            val dialog = DialogMentorGetStudentSuccess()
            dialog.arguments = Bundle().apply {
                putSerializable("data", data)
            }
            return dialog
        }
    }

}

/*
 * Shows a centered dialog with the mentor and apprentice avatars, their nicknames and the diamond
 * award from a MentorApprenticeResultBean passed in the arguments under "data". Its confirm button
 * also routes onward before dismissing. The bean must come through newInstance, because onCreate
 * reads it before onCreateView inflates the binding once and fills it through initView.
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
import com.velneto.expert.databinding.DialogMsFinishMentorShowBinding
import com.cydanix.dp

/**
 * 我是老带新结束任务后弹框
 */
class DialogMsFinishMentorShow : BaseDialogFragment() {
    /**
     * Reused if the view is created again, which skips inflation and initView on later calls.
     */
    private var mBinding: DialogMsFinishMentorShowBinding? = null
    private var mData: MentorApprenticeResultBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null for a missing or mismatched argument, which makes initView do
        // nothing.
        mData = arguments?.getSerializable("data") as? MentorApprenticeResultBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogMsFinishMentorShowBinding.inflate(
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
            // The work ends early if the fragment is detached when the coroutine runs.
            val context = context ?: return@launchSafe
            c.setPadding(0.dp, 0.dp)
            c.setMargin(0.dp, 0.dp)
            c.setStaticAvatarBorder()
            // Stays null in both calls here, because no pendant path is given.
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
        // A null mentor task or award shows as "0".
        binding.tvAwardDiamond.text = (apprentice?.mentorFinishApprenticeTask?.awardDiamond ?: 0L).toString()

        binding.flBtn.setOnNoDoubleClickListener {
            // Builds a route for this path first, then closes the dialog. The close icon only
            // dismisses.
            Router.route("/try/enter/star/task/room").build()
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
        isCancelable = false
        // The window settings are changed before super.onStart, which shows the dialog.
        super.onStart()
    }

    companion object {
        fun newInstance(data: MentorApprenticeResultBean): DialogMsFinishMentorShow {
            val dialog = DialogMsFinishMentorShow()
            dialog.arguments = Bundle().apply {
                putSerializable("data", data)
            }
            return dialog
        }
    }

}

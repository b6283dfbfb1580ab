/*
 * Shows a mentor's invitation as a centred, non-cancelable dialog with the mentor's avatar, a
 * message that highlights the nickname, and one view per reward. createInstance puts the invite in
 * the arguments, onCreate reads it into mData, and onCreateView inflates the binding once and
 * calls initView to fill it. The confirm button calls handleApplication with 2 and dismisses only
 * after the call returns. The close button calls it with 5 and dismisses at once.
 */
package com.velneto.expert.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import appres.R
import com.alrivio.core.common.api.handleApiError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.expert.bean.MSRewardBean
import com.velneto.expert.bean.MentorInviterData
import com.velneto.expert.databinding.DialogInvitedToBecomeYouMentorBinding
import com.velneto.expert.databinding.ItemMentorStudentRewardBinding
import dialogs.setupDialogStyle
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import kotlinx.coroutines.GlobalScope
import mentor.MentorApi
import app.client.NetworkManager
import locale.formatString
import app.ui.SpannableTextRenderer
import com.cydanix.dp
import viewutil.removeViewById

class DialogInviteToBecomeYourMentor : BaseDialogFragment() {

    /**
     * A non-null value means the view was already built, so onCreateView skips inflating again and
     * skips initView.
     */
    private var mBinding: DialogInvitedToBecomeYouMentorBinding? = null
    /**
     * Stays null when the arguments lack a MentorInviterData under "data"; initView then returns
     * early, leaving the layout unfilled and both buttons without listeners.
     */
    private var mData: MentorInviterData? = null

    companion object {
        fun createInstance(mentorInviterData: MentorInviterData): DialogInviteToBecomeYourMentor {
            val dialog = DialogInviteToBecomeYourMentor()
            val args = Bundle()
            // The key must match the one read back in onCreate.
            args.putSerializable("data", mentorInviterData)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("data") as? MentorInviterData)?.let {
            mData = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupDialogStyle(this)
        if (mBinding == null) {
            mBinding = DialogInvitedToBecomeYouMentorBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.5f
        dialog?.window?.setBackgroundDrawable(null)
        // WRAP_CONTENT lets the window take the size of the inflated layout instead of a fixed
        // width.
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        // Together with the line above, this blocks both outside touches and the back button, so
        // only the two buttons close the dialog.
        isCancelable = false
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val data = mData ?: return
        val binding = mBinding ?: return
        bindAvatar(binding.flAvatar, data.mentor?.avatar, null)
        val nickName = data.mentor?.nickname ?: ""
        val text = formatString(R.string.n_want_to_become_your, nickName)
        SpannableTextRenderer.highlightText(
            binding.tvDesc,
            text,
            nickName,
            Color.parseColor("#D37B3C")
        )
        // Remove reward views left from an earlier bind before adding new ones
        binding.flowRewards.referencedIds.forEach {
            binding.clRoot.removeViewById(it)
        }
        bindRewards(data.apprentice?.apprenticeFinishAllTask?.rewards)
        binding.flBtn.setOnNoDoubleClickListener {
            // Reads mData when clicked rather than the local data captured above.
            agreeInvite(mData)
        }
        binding.ivClose.setOnNoDoubleClickListener {
            rejectInvite(mData)
        }
    }

    private fun agreeInvite(data: MentorInviterData?) {
        // The call runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
        // On failure the dialog stays open and the error goes to handleApiError, so the user can
        // try again.
        lifecycleScope.launchSafe {
            try {
                val service = NetworkManager.createService(MentorApi::class.java)
                // If data or applicantId is null, toString on the nullable value sends the text
                // "null".
                service.handleApplication(data?.applicantId.toString(), 2)
                dismissAllowingStateLoss()
            } catch (e: Throwable) {
                e.handleApiError()
            }
        }
    }

    private fun rejectInvite(data: MentorInviterData?) {
        // Runs in GlobalScope, so the request outlives the dialog dismissed below. Any failure is
        // caught and dropped.
        GlobalScope.launchSafe {
            try {
                val service = NetworkManager.createService(MentorApi::class.java)
                val bean = service.handleApplication(data?.applicantId.toString(), 5)
            } catch (e: Throwable) {
            }
        }
        // Runs straight away, without waiting for the request started above.
        dismissAllowingStateLoss()
    }

    private fun bindRewards(rewards: List<MSRewardBean>?) {
        val binding = mBinding ?: return
        // Collects the new view ids so flowRewards can lay them out, and so initView can later
        // find and remove these views by id.
        val referencedIds = mutableListOf<Int>()
        rewards?.forEach { reward ->
            val rewardBinding =
                ItemMentorStudentRewardBinding.inflate(LayoutInflater.from(binding.clRoot.context), null, false)
            ImageLoader.loadUrl(rewardBinding.ivIcon, reward.icon)
            rewardBinding.tvName.text = reward.name
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            rewardBinding.root.layoutParams = layoutParams
            // flowRewards refers to views by id, so each added view needs an id that is unique
            // within clRoot.
            rewardBinding.root.id = View.generateViewId()
            binding.clRoot.addView(rewardBinding.root)
            referencedIds.add(rewardBinding.root.id)
        }
        // Null or empty rewards give an empty array, so the flow references no views.
        binding.flowRewards.referencedIds = referencedIds.toIntArray()
    }

    private fun bindAvatar(avatarView: UiKitAvatarView, url: String?, themePath: String?) {
        lifecycleScope.launchSafe {
            // Stops early if the fragment is no longer attached to a context.
            val context = context ?: return@launchSafe
            avatarView.setPadding(0.dp, 0.dp)
            avatarView.setMargin(0.dp, 0.dp)
            avatarView.setStaticAvatarBorder()
            // The only call passes a null themePath, so path is null and only the avatar url is
            // shown.
            val path = themePath?.let { GiftResourceUtil.getSvgaPath(context, it) }
            avatarView.showAvatarWithPath(url, path)
        }
    }
}

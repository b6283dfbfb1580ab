/*
 * Shows a dialog about a user's current task, with their avatar and nickname, the task text with a
 * progress counter, and a reward. newInstance puts a UserTaskBean into the arguments, and onCreate
 * reads it back. onCreateView then inflates the binding once and fills it through bindViewData,
 * which hands off to bindAvatar, bindTaskDesc and bindTaskReward. The dialog cannot be cancelled.
 * Only its three buttons dismiss it, and two of them also navigate elsewhere.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import router2.DeepLinkRouter
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.router2.Router
import app.text.span.TextStyleSpan
import app.text.isNullish
import com.cydanix.MoneyUtil as PriceFormatter
import com.cydanix.msg.msg_api.databinding.DialogUserTaskTipBinding
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskInfo
import com.alrivio.core.common.data.msg.UserTaskReward
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView

/**
 * user task guide dialog
 */
class UserTaskGuideDialog : BaseDialogFragment() {
    /**
     * Kept across view creations: onCreateView inflates and binds only while this is null, so
     * later calls return the same root with its earlier bindings.
     */
    private var mBinding: DialogUserTaskTipBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or one of another type leaves this null, and bindViewData then binds
        // nothing.
        taskBean = arguments?.getSerializable(KEY_USER_INFO) as? UserTaskBean
    }

    /**
     * Set in onCreate, which runs before onCreateView, so bindViewData sees the value.
     */
    private var taskBean: UserTaskBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogUserTaskTipBinding.inflate(inflater, container, false)
            bindViewData()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Back-key and outside-touch cancelling are off, so the dialog closes only through
        // tvTaskGo, tvBtn or ivClose.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout(-1, -2)
        }
    }

    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // If the fragment is detached there is no context, so nothing is bound.
        val context = context ?: return
        avatarView.setPadding(dpToPx(1), dpToPx(0))
        avatarView.setMargin(dpToPx(14), dpToPx(0))
        avatarView.setStaticAvatarBorder()

        // The frame path is looked up only when svgaName is non-null; otherwise null is passed as
        // the frame.
        val avatarFrame = svgaName?.let { GiftResourceUtil.getSvgaPath(context, svgaName) }
        avatarView.setDefaultRes(AppResIds.defaultAvatar)
        avatarView.showAvatarWithPath(avatar, avatarFrame)
    }

    class ColorSpan(color: Int) : TextStyleSpan(color, false) {
        /**
         * The movement method set in bindTaskDesc lets clickable spans receive touches.
         */
        override fun onClick(widget: View) {
            // The span only colours the progress text; clicks do nothing
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindTaskDesc(textView: TextView, currentTask: UserTaskInfo?) {
        if (currentTask == null) {
            textView.text = ""
            return
        }
        // For example, completedTimes 2 and needCompleteTimes 5 give "(2/5)", so "Send a gift"
        // becomes "Send a gift (2/5)".
        val completeTips = "(${currentTask.completedTimes}/${currentTask.needCompleteTimes})"
        val desc = "${currentTask.desc} $completeTips"
        val spannableString = SpannableString(desc)
        val completedTimesColor = Color.parseColor("#FF7A00")
        // The span range comes from the first indexOf match, so if desc already contains the same
        // "(2/5)" text, that earlier copy is the one coloured.
        spannableString.setSpan(
            ColorSpan(completedTimesColor),
            desc.indexOf(completeTips),
            desc.indexOf(completeTips) + completeTips.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)

    }

    @SuppressLint("SetTextI18n")
    private fun bindTaskReward(ivRewardIcon: ImageView, tvRewardDesc: TextView, rewardInfo: UserTaskReward?) {
        if (rewardInfo == null) {
            return
        }
        // Only one reward is shown, checked in this order: frame (needs a positive frameId and a
        // non-nullish icon), red packet, then gold. If none matches, the views keep their layout
        // defaults.
        if (rewardInfo.frameId > 0 && !rewardInfo.frameIcon.isNullish()) {
            ImageLoader.loadUrlWithDefaults(ivRewardIcon, rewardInfo.frameIcon)
            // The day count is followed directly by the localized unit, with no space between
            // them.
            tvRewardDesc.text = "${rewardInfo.frameDay}${LocaleManager.getString2(StringResIds.frameDayUnit)}"
        } else if (rewardInfo.redPacketNum > 0L) {
            ivRewardIcon.setImageResource(AppResIds.redPacketIcon)
            tvRewardDesc.text = PriceFormatter.formatWithCurrency(rewardInfo.redPacketNum)
        } else if (rewardInfo.mineGoldNum > 0L) {
            ivRewardIcon.setImageResource(AppResIds.mineGoldIcon)
            tvRewardDesc.text = rewardInfo.mineGoldNum.toString()
        }
    }

    private fun bindViewData() {
        // Without a bean, no views are filled and no click listeners are attached.
        val bean = taskBean ?: return
        mBinding?.apply {
            ImageLoader.loadResourceWithDefaults(ivBackground, AppResIds.taskTipBackground)
            bindAvatar(avatar, bean.avatar, bean.svgaName)
            tvNickname.text = bean.nickname ?: ""
            bindTaskDesc(tvTaskDesc, bean.currentTask)
            bindTaskReward(ivRewardIcon, tvRewardDesc, bean.currentTask?.rewardInfo)
            tvTaskGo.setOnNoDoubleClickListener {
                // Each button dismisses first. The state-loss variant does not fail when the
                // fragment's state is already saved.
                dismissAllowingStateLoss()
                // Passes the current task's jumpUrl, which is null when there is no current task.
                DeepLinkRouter.open(bean.currentTask?.jumpUrl)
            }
            tvBtn.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                // Opens the conversation detail page for this bean's conversation, with sync on
                // and this dialog named as the source page.
                Router.route("/msg/conversation_detail")
                    .addParameter("conversation_id", bean.conversationId)
                    .addParameter("conversation_sync", true)
                    .addParameter("from_page", "UserTaskGuideDialog")
                    .build()
            }

            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val KEY_USER_INFO = "key_user_info_bundler"

        fun newInstance(bean: UserTaskBean?): UserTaskGuideDialog {
            val dialog = UserTaskGuideDialog()
            val bundle = Bundle()
            // This literal must stay equal to KEY_USER_INFO, or onCreate will read null.
            bundle.putSerializable("key_user_info_bundler", bean)
            dialog.arguments = bundle
            return dialog
        }
    }
}

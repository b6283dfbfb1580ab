/*
 * Shows a task card in a conversation header. updateViewData decides whether the card is visible
 * from the current task's id, and only binds when that id is positive. Binding fills in the
 * description with a colored progress count, the reward icon and text, the action button for the
 * task's status, and the close button. The close button hides the card before calling the callback
 * given to setOnCloseClickListener. Status 0 opens the task's jump URL, 1 claims the reward
 * through MsgApiModule2, and 2 shows a disabled "claimed" state.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.auth5.AuthManager
import image.loadBackgroundWithDefaults
import image.loadUrlWithDefaults
import locale.local
import app.msgapi.AppResIds
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.text.isNullish
import com.cydanix.MoneyUtil
import com.cydanix.disable
import com.cydanix.dp
import com.cydanix.enable
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.msg.msg_api.databinding.ConversationHeaderTaskViewBinding
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskInfo
import com.alrivio.core.common.data.msg.UserTaskReward
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import router2.DeepLinkRouter

class ConversationTaskView : FrameLayout {
    /**
     * Inflated and attached to this view while properties initialize, which happens before either
     * constructor body runs, so the background loads below can already reach innerLayout.
     */
    private var binding: ConversationHeaderTaskViewBinding? = ConversationHeaderTaskViewBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * 叉号的listener
     */
    private var clickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        // Both constructors load the same header background at 328×96 dp.
        loadBackgroundWithDefaults(binding?.innerLayout, AppResIds.taskHeaderBg, dp(328), dp(96))
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        loadBackgroundWithDefaults(binding?.innerLayout, AppResIds.taskHeaderBg, dp(328), dp(96))
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    /** Called when the card is closed. The card runs no countdown of its own, so nothing is left to stop. */
    fun closeTimer() {
    }

    fun updateViewData(bean: UserTaskBean?): Boolean {
        // Elvis binds tighter than the comparison, so this reads (taskId ?: 0) > 0: a null bean, a
        // null task or a task id of 0 all hide the card and return false.
        if (bean?.currentTask?.taskId ?: 0 > 0) {
            bindViewData(bean)
            visible(this)
            return true
        } else {
            gone(this)
            return false
        }
    }

    /**
     * 绑定视图数据
     */
    private fun bindViewData(taskBean: UserTaskBean?) {
        if (taskBean == null) {
            return
        }
        val binding = this.binding ?: return
        bindTaskDesc(binding.tvTaskDesc, taskBean.currentTask)
        bindTaskReward(binding.ivRewardIcon, binding.tvRewardDesc, taskBean.currentTask?.rewardInfo)
        bindBtnStatus(binding.tvBtnComplete, taskBean)
        // Rebound on every bind. The card is hidden first, then the external callback runs.
        binding.ivClose.setOnNoDoubleClickListener {
            gone(this)
            clickListener?.invoke()
        }
    }

    //绑定任务完成状态
    private fun bindBtnStatus(tvBtn: TextView, taskBean: UserTaskBean?) {
        if (taskBean?.currentTask == null) {
            gone(tvBtn)
            return
        }
        // When the current member's id equals guideMemberId, no action button is shown.
        if (selfIsTaskOwner(taskBean)) {
            gone(tvBtn)
            return
        }
        visible(tvBtn)
        val status = taskBean.currentTask?.taskStatus
        // Each branch sets its own background, text and listener, because the same button is
        // reused across binds with different statuses.
        when (status) {
            0 -> {
                tvBtn.setBackgroundResource(AppResIds.taskBtnGoBg)
                tvBtn.text = local(StringResIds.taskGoComplete)
                enable(tvBtn)
                tvBtn.setOnNoDoubleClickListener {
                    DeepLinkRouter.open(taskBean.currentTask?.jumpUrl)
                }
            }
            1 -> {
                tvBtn.setBackgroundResource(AppResIds.taskBtnClaimBg)
                tvBtn.text = local(StringResIds.taskClaimReward)
                enable(tvBtn)
                tvBtn.setOnNoDoubleClickListener {
                    // The task id is read when the button is clicked, not when it is bound, and
                    // falls back to 0 if the task is missing by then.
                    val taskId = taskBean.currentTask?.taskId ?: 0
                    MsgApiModule2.claimTask(taskId)
                }
            }
            2 -> {
                tvBtn.text = local(StringResIds.taskRewardClaimed)
                tvBtn.setBackgroundResource(AppResIds.taskBtnClaimBg)
                disable(tvBtn)
                // The empty handler replaces any go or claim handler left over from an earlier
                // bind.
                tvBtn.setOnNoDoubleClickListener {
                    
                }
            }
            else -> {
                // Any other status hides the button that was made visible above.
                gone(tvBtn)
            }
        }
    }

    //绑定任务内容
    @SuppressLint("SetTextI18n")
    private fun bindTaskDesc(textView: TextView, currentTask: UserTaskInfo?) {
        if (currentTask == null) {
            textView.text = ""
            return
        }
        // Example: desc "Send messages", completed 1 and needed 3 give "Send messages (1/3)".
        val taskProgress = "(" + "${currentTask.completedTimes}/${currentTask.needCompleteTimes}" + ")"
        val taskStr = "${currentTask.desc}" + " " + taskProgress
        val spannedString = SpannableString(taskStr)
        // Only the "(x/y)" part is colored orange; the description keeps the TextView's own style.
        spannedString.setSpan(ColorLinkSpan(Color.parseColor("#FF7A00")), taskStr.indexOf(taskProgress), taskStr.indexOf(taskProgress) + taskProgress.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Needed so that taps on the span are passed to its onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannedString, TextView.BufferType.SPANNABLE)
    }

    /**
     * 绑定任务奖励区域
     */
    @SuppressLint("SetTextI18n")
    private fun bindTaskReward(ivRewardIcon: ImageView, tvRewardDesc: TextView, rewardInfo: UserTaskReward?) {
        if (rewardInfo == null) {
            ivRewardIcon.setImageDrawable(null)
            tvRewardDesc.text = ""
            return
        }
        // The reward shown is picked in order of priority: a frame (a positive id and a usable
        // icon), then a red packet, then mine gold; if none of these apply, the reward area is
        // cleared. Example: frameId 5 with an empty icon and redPacketNum 100 falls through to the
        // red-packet branch.
        if (rewardInfo.frameId > 0 && !rewardInfo.frameIcon.isNullish()) {
            ivRewardIcon.loadUrlWithDefaults(rewardInfo.frameIcon)
            // The number of frame days, followed by a localized suffix.
            tvRewardDesc.text = "${rewardInfo.frameDay}" + local(StringResIds.frameDaySuffix)
        } else if (rewardInfo.redPacketNum > 0) {
            ivRewardIcon.setImageResource(AppResIds.iconRedPacket)
            // The amount is formatted with its currency by MoneyUtil.
            tvRewardDesc.text = MoneyUtil.formatWithCurrency(rewardInfo.redPacketNum)
        } else if (rewardInfo.mineGoldNum > 0) {
            ivRewardIcon.setImageResource(AppResIds.iconMineGold)
            tvRewardDesc.text = "${rewardInfo.mineGoldNum}"
        } else {
            ivRewardIcon.setImageDrawable(null)
            tvRewardDesc.text = ""
        }
    }


    //自己是否为引导进入的人,不是则显示
    private fun selfIsTaskOwner(taskBean: UserTaskBean?): Boolean {
        return AuthManager.getMemberManager().getCurrentMember().member_id == taskBean?.guideMemberId
    }
}

/*
 * Builds a task message card from a message's taskInfo: a description with its progress count in
 * orange, a single reward icon with its amount, and a status-driven action button. bind is the
 * entry point. It forwards the task bean to bindTask, which passes currentTask to the description,
 * reward and button helpers in turn, and bind then updates the lock icon. The helpers share the
 * views held by one binding, so each resets or overwrites them before filling them.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import msgapi.MsgApiModule
import app.msgapi.StringResIds
import app.text.isNullish
import app.text.span.TextStyleSpan
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTaskRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskInfo
import com.alrivio.core.common.data.msg.UserTaskReward
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import router2.DeepLinkRouter

/**
 * 右侧任务消息
 */
class TaskHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {

    /**
     * Binding for the card's views, created once in init from itemView and used by every helper
     * through null-safe calls.
     */
    private var binding: MsgItemHolderTaskRightBinding? = null

    init {
        binding = MsgItemHolderTaskRightBinding.bind(itemView)
    }

    /**
     * Does nothing when the bean is null. When only currentTask is null, the helpers still run, so
     * the text is emptied, the reward is cleared and the button is hidden.
     */
    private fun bindTask(taskBean: UserTaskBean?) {
        if (taskBean == null) {
            return
        }
        binding?.apply {
            taskBean.currentTask.let { currentTask ->
                bindTaskDesc(tvTaskDesc,currentTask)
                bindReward(ivRewardIcon,tvRewardDesc, currentTask?.rewardInfo)
                bindButton(tvBtn, taskBean)
            }
        }
    }


    /**
     * Builds "desc (completed/needed)" and colours the bracketed count #FF7A00. For example, desc
     * "Daily chat" with 2 of 5 done gives "Daily chat (2/5)", and the span runs from index 11 to
     * 16. A null task sets empty text.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTaskDesc(textView: TextView, currentTask: UserTaskInfo?) {
        if (currentTask == null) {
            textView.text = ""
        } else {
            val desc = currentTask.desc + " (${currentTask.completedTimes}/${currentTask.needCompleteTimes})"
            val sp = SpannableString(desc)
            val color = Color.parseColor("#FF7A00")
            // The bracketed count was just appended, so indexOf always finds it. An earlier
            // identical substring would only move the span onto text of the same length.
            val cStart = desc.indexOf("(${currentTask.completedTimes}/${currentTask.needCompleteTimes})")
            sp.setSpan(HighlightSpan(color), cStart, cStart + "(${currentTask.completedTimes}/${currentTask.needCompleteTimes})".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 必须设置 MovementMethod 才能响应点击事件
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(sp, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Picks one reward by priority: a frame when frameId is above 0 and frameIcon is not nullish,
     * else a red packet amount above 0, else gold above 0. For example, frameId 3 with an icon URL
     * and frameDay 7 loads that icon and shows 7 followed by the localized days suffix, whatever
     * the other amounts are.
     */
    @SuppressLint("SetTextI18n")
    private fun bindReward(ivRewardIcon: ImageView, tvRewardDesc: TextView, rewardInfo: UserTaskReward?) {
        // Reset first, so a null rewardInfo, or a reward with no matching kind, does not leave an
        // earlier icon or text showing.
        ivRewardIcon.setImageResource(0)
        tvRewardDesc.text = ""
        if (rewardInfo == null) {
            return
        }
        // 获得(装扮)
        if (rewardInfo.frameId > 0 && !rewardInfo.frameIcon.isNullish()) {
            ImageLoader.loadUrlWithDefaults(ivRewardIcon, rewardInfo.frameIcon)
            tvRewardDesc.text = "${rewardInfo.frameDay.toString()}${LocaleManager.getString(StringResIds.rewardDaysSuffix)}"
        }
        // 获得(提现金)
        else if (rewardInfo.redPacketNum > 0) {
            ivRewardIcon.setImageResource(AppResIds.rewardRedPacketIcon)
            tvRewardDesc.text = MoneyUtil.formatWithCurrency(rewardInfo.redPacketNum)
        }
        // 获得(金币)
        else if (rewardInfo.mineGoldNum > 0) {
            ivRewardIcon.setImageResource(AppResIds.rewardGoldIcon)
            tvRewardDesc.text = rewardInfo.mineGoldNum.toString()
        }
    }

    /**
     * The button stays hidden without a current task or when the viewer is the task's guide.
     * Otherwise it is shown and configured per taskStatus.
     */
    private fun bindButton(tvBtn: TextView, taskBean: UserTaskBean?) {
        if (taskBean?.currentTask == null) {
            ViewUtils.hide(tvBtn)
        } else if (isSelfGuide(taskBean)) {
            ViewUtils.hide(tvBtn)
        } else {
            ViewUtils.show(tvBtn)
            when (taskBean?.currentTask?.taskStatus) {
                // 去完成
                0 -> {
                    tvBtn.setBackgroundResource(AppResIds.taskButtonTodoBackground)
                    tvBtn.setText(LocaleManager.getString(StringResIds.taskGoComplete))
                    ViewUtils.markActive(tvBtn)
                    tvBtn.setOnNoDoubleClickListener {
                        // The tap opens the task's jumpUrl through DeepLinkRouter.
                        DeepLinkRouter.open(taskBean?.currentTask?.jumpUrl)
                    }
                }
                // 领取(奖励)
                1 -> {
                    tvBtn.setBackgroundResource(AppResIds.taskButtonBackground)
                    tvBtn.setText(LocaleManager.getString(StringResIds.taskClaim))
                    ViewUtils.markActive(tvBtn)
                    tvBtn.setOnNoDoubleClickListener {
                        // The tap claims the task by taskId, falling back to 0 when the id is
                        // absent.
                        MsgApiModule.claimTask(taskBean?.currentTask?.taskId ?: 0)
                    }
                }
                // 等待任务(进行中)
                2 -> {
                    tvBtn.setBackgroundResource(AppResIds.taskButtonBackground)
                    tvBtn.setText(LocaleManager.getString(StringResIds.taskInProgress))
                    ViewUtils.markCompleted(tvBtn)
                    // Setting an empty listener drops any handler left by an earlier status 0 or 1
                    // bind, so tapping an in-progress task has no effect.
                    tvBtn.setOnNoDoubleClickListener {
                    }
                }
                else -> {
                    // Statuses other than 0, 1 and 2 hide the button that was shown above.
                    ViewUtils.hide(tvBtn)
                }
            }
        }
    }

    /**
     * Makes the lock icon VISIBLE only for lock value 2. Any other value, or a null msg, makes it
     * GONE.
     */
    private fun updateLockVisibility(msg: MsgBeanImpl?) {
        if (msg?.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    /**
     * When msg or its taskInfo is null, the task views keep their earlier content. The lock icon
     * is always updated.
     */
    fun bind(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        val data = msg?.taskInfo
        if (data != null) {
            bindTask(data)
        }
        updateLockVisibility(msg)
    }


    /**
     * 自定义TextSpan
     */
    class HighlightSpan(color: Int) : TextStyleSpan(color, false) {
        /**
         * Has no click behaviour, so taps on the highlighted count are ignored.
         */
        override fun onClick(widget: View) {
        }
    }

    /**
     * Compares the logged-in member's member_id with the task's guideMemberId. bindButton uses the
     * result to hide the button from the guide.
     */
    private fun isSelfGuide(taskBean: UserTaskBean?) =  AuthManager.getInstance().getMemberInfo().member_id == taskBean?.guideMemberId

}

/*
 * Renders a task message card with three parts: the task description with a coloured progress
 * count, the reward icon and amount, and an action button whose label and tap action depend on the
 * task status. bind takes the message's taskInfo and hands it to bindTask, which fills all three
 * parts from its currentTask, and then bind sets the lock icon. All of these methods write into
 * the same binding views, so each one clears or overwrites what an earlier bind left before
 * filling them again.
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
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTaskLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskInfo
import com.alrivio.core.common.data.msg.UserTaskReward
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import router2.DeepLinkRouter

/**
 * 左侧任务消息
 */
class TaskHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {

    /**
     * View binding for the card layout. It is created once in init from itemView and read by every
     * bind method through null-safe calls.
     */
    private var binding: MsgItemHolderTaskLeftBinding? = null

    init {
        binding = MsgItemHolderTaskLeftBinding.bind(itemView)
    }

    /**
     * Shows the lock icon only when msg.lock equals 2. Any other value, or a null message, sets it
     * to GONE, so the icon takes no space.
     */
    private fun updateLockVisibility(msg: MsgBeanImpl?) {
        if (msg?.lock == 2) {
            binding?.ivLock?.visibility = View.VISIBLE
        } else {
            binding?.ivLock?.visibility = View.GONE
        }
    }

    /**
     * Returns at once for a null bean. A null currentTask is still passed on, which clears the
     * description, empties the reward and hides the button.
     */
    fun bindTask(taskBean: UserTaskBean?) {
        if (taskBean == null) {
            return
        }
        binding?.apply {
            taskBean.currentTask.let { currentTask ->
                bindTaskDesc(tvTaskDesc,currentTask)
                bindReward(ivRewardIcon,tvRewardDesc,currentTask?.rewardInfo)
                bindButton(tvBtn, taskBean)
            }
        }
    }

    /**
     * Appends the progress as " (completed/needed)" and colours that part #FF7A00. For example,
     * desc "Send gifts" with 1 of 3 done becomes "Send gifts (1/3)", and the span covers index 11
     * up to 16. A null task clears the text instead.
     */
    @SuppressLint("SetTextI18n")
    fun bindTaskDesc(textView: TextView, currentTask: UserTaskInfo?) {
        if (currentTask == null) {
            textView.text = ""
        } else {
            val desc = currentTask.desc  + " (${currentTask.completedTimes}/${currentTask.needCompleteTimes})"
            val sp = SpannableString(desc)
            val color = Color.parseColor("#FF7A00")
            // indexOf gives the first match. The suffix was just appended, so it is always found.
            // An identical earlier substring would move the span to text of the same length.
            val cStart = desc.indexOf("(${currentTask.completedTimes}/${currentTask.needCompleteTimes})")
            sp.setSpan(HighlightSpan(color), cStart, cStart + "(${currentTask.completedTimes}/${currentTask.needCompleteTimes})".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 必须设置 MovementMethod 才能响应点击事件
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(sp, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Shows at most one reward, checked in this order: a frame with an id above 0 and a
     * non-nullish icon URL, then a red packet amount, then gold. For example, frameId 0,
     * redPacketNum 5 and mineGoldNum 100 shows the red packet icon and 5 formatted with currency.
     * Frame text is the day count followed by the localized days suffix.
     */
    @SuppressLint("SetTextI18n")
    fun bindReward(ivRewardIcon: ImageView, tvRewardDesc: TextView, rewardInfo: UserTaskReward?) {
        // Cleared first, so a null rewardInfo, or a reward with none of the three kinds, leaves
        // nothing from an earlier bind on screen.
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
     * Hides the button when there is no current task or when the logged-in member is the task's
     * guide. Otherwise it shows the button and styles it by taskStatus.
     */
    fun bindButton(tvBtn: TextView, taskBean: UserTaskBean?) {
        if (taskBean?.currentTask == null) {
            ViewUtils.hide(tvBtn)
        } else if (isSelfGuide(taskBean)) {
            ViewUtils.hide(tvBtn)
        }else {
            ViewUtils.show(tvBtn)
            when (taskBean?.currentTask?.taskStatus) {
                // 去完成
                0 -> {
                    tvBtn.setBackgroundResource(AppResIds.taskButtonTodoBackground)
                    tvBtn.setText(LocaleManager.getString(StringResIds.taskGoComplete))
                    ViewUtils.markActive(tvBtn)
                    // Opens the task's jumpUrl through the deep-link router when tapped.
                    tvBtn.setOnNoDoubleClickListener {
                        DeepLinkRouter.open(taskBean?.currentTask?.jumpUrl)
                    }
                }
                // 领取(奖励)
                1 -> {
                    tvBtn.setBackgroundResource(AppResIds.taskButtonBackground)
                    tvBtn.setText(LocaleManager.getString(StringResIds.taskClaim))
                    ViewUtils.markActive(tvBtn)
                    tvBtn.setOnNoDoubleClickListener {
                        // Claims the task by its taskId, sending 0 when the id is missing.
                        MsgApiModule.claimTask(taskBean?.currentTask?.taskId ?: 0)
                    }
                }
                // 等待任务(进行中)
                2 -> {
                    tvBtn.setBackgroundResource(AppResIds.taskButtonBackground)
                    tvBtn.setText(LocaleManager.getString(StringResIds.taskInProgress))
                    ViewUtils.markCompleted(tvBtn)
                    // This empty listener replaces a handler set by an earlier bind in status 0 or
                    // 1, so tapping an in-progress task does nothing.
                    tvBtn.setOnNoDoubleClickListener {
                    }
                }
                else -> {
                    // An unrecognised status hides the button again, even though show was called
                    // just above.
                    ViewUtils.hide(tvBtn)
                }
            }
        }
    }

    /**
     * When the message has no taskInfo, the task views keep whatever they showed before. Only the
     * lock icon is updated in that case.
     */
    @SuppressLint("SetTextI18n")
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
         * Left empty, so tapping the coloured progress count does nothing.
         */
        override fun onClick(widget: View) {
        }
    }

    /**
     * True when the current member's member_id equals the task's guideMemberId. bindButton uses it
     * to hide the button from the guide.
     */
    fun isSelfGuide(taskBean: UserTaskBean?) =  AuthManager.getInstance().getMemberInfo().member_id == taskBean?.guideMemberId
}

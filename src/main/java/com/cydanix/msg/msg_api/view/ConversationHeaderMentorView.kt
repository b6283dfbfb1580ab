/*
 * Shows a task bar in a conversation header: it hides itself unless the bean has a positive
 * current task id. updateViewData is the entry point, and its return value says whether the bar is
 * visible. On the shown path only the close button is wired; it hides the bar and then calls the
 * listener set through setOnCloseClickListener. The private helpers fill in a reward icon and
 * text, a task description with its progress highlighted, and an action button chosen by task
 * status and by whether the signed-in member owns the task.
 */
package com.cydanix.msg.msg_api.view

import router2.DeepLinkRouter as RouteNavigator
import Jl.getString
import app.auth5.AuthManager
import app.text.span.TextStyleSpan as LinkSpan
import text.StringUtils2 as StringUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util5.NumberFormatter
import com.cydanix.hide
import com.cydanix.disableButton as markDisabled
import com.cydanix.enableButton as markEnabled
import com.cydanix.show
import com.cydanix.msg.msg_api.databinding.ConversationHeaderMentorViewBinding
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskInfo
import com.alrivio.core.common.data.msg.UserTaskReward
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.image2.ImageLoader
import jf.DrawableIds
import jf.StringIds
import msgapi.MsgApiModule

/**
 * 标题栏展示师徒任务条控件
 *
 */
class ConversationHeaderMentorView: FrameLayout {

    /**
     * When this is null, closing only hides the view.
     */
    private var clickListener:(()->Unit)? = null

    /**
     * Because attachToRoot is true, the inflated layout becomes a child of this FrameLayout while
     * it is being constructed.
     */
    val binding  = ConversationHeaderMentorViewBinding.inflate(LayoutInflater.from(context),this,true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet): super(context,attributeSet)

    /**
     * 绑定显示action
     */
    fun updateViewData(bean: UserTaskBean?): Boolean {
        // A null bean, a null task or a missing id all become 0, so the view is hidden and false
        // is returned.
        val currentTaskId = bean?.currentTask?.taskId ?: 0
        return if (currentTaskId <= 0) {
            hide()
            false
        } else {
            bindViewData(bean)
            show()
            true
        }
    }

    /**
     * 页面数据绑定
     */
    private fun bindViewData(taskBean: UserTaskBean?){
        //师徒任务 信息不存在 不展示
        if(taskBean == null)return
        binding?.let {
            //关闭
            it.ivClose.setOnNoDoubleClickListener {
                // The view is hidden before the listener runs, so the listener sees it already
                // gone.
                hide()
                clickListener?.invoke()
            }
        }
    }

    /**
     *绑定任务奖励
     */
    @SuppressLint("SetTextI18n")
    private fun bindTaskReward(ivRewardIcon:ImageView,tvRewardDesc: TextView,rewardInfo: UserTaskReward?){
        if(rewardInfo == null)return
        // Only the first matching branch runs, in the order frame, red packet, gold. For example,
        // frameId 5 with an icon plus redPacketNum 10 shows the frame. If nothing matches, both
        // views keep their old content.
        when {
            rewardInfo.frameId > 0 && !StringUtils.isEmpty(rewardInfo.frameIcon) -> {
                //奖励为 头像框
                ImageLoader.loadUrlWithOptions(ivRewardIcon,rewardInfo.frameIcon)
                tvRewardDesc.text = "${rewardInfo.frameDay}${StringIds.daySuffix.getString()}"
            }
            rewardInfo.redPacketNum > 0L -> {
                //红包奖励
                ivRewardIcon.setImageResource(DrawableIds.family_ic_task_rp)
                // The red packet count goes through formatWithSuffix, while the gold count is
                // shown as the plain number.
                tvRewardDesc.text = NumberFormatter.formatWithSuffix(rewardInfo.redPacketNum)
            }
            rewardInfo.mineGoldNum > 0L -> {
                ivRewardIcon.setImageResource(DrawableIds.family_ic_task_gl)
                tvRewardDesc.text = rewardInfo.mineGoldNum.toString()
            }
        }
    }


    /**
     *绑定任务描述
     */
    @SuppressLint("SetTextI18n")
    private fun bindTaskDesc(textView: TextView,currentTask:UserTaskInfo?){
        if(currentTask == null){
            textView.text = ""
            return
        }

        // With desc "Chat", 2 completed and 5 needed, the text is "Chat (2/5)" and the span covers
        // characters 5 to 10.
        val currentFinishDesc = "(${currentTask.completedTimes}/${currentTask.needCompleteTimes})"
        val spannableStr = "${currentTask.desc} $currentFinishDesc"
        val spannable = SpannableString(spannableStr)
        // This span overrides onClick with an empty body, so it only adds color.
        val colorSpan = ColorLinkSpan(Color.parseColor("#FF7A00"))
        //完成进度高亮展示
        spannable.setSpan(colorSpan,spannableStr.indexOf(currentFinishDesc),spannableStr.indexOf(currentFinishDesc)+currentFinishDesc.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the TextView pass touches to clickable spans such as the
        // one above.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     *绑定按钮样式和文字描述
     */
    private fun bindBtnStatus(tvBtn: TextView, taskBean: UserTaskBean?){
        val currentTask = taskBean?.currentTask
        if(currentTask == null){
            tvBtn.hide()
            return
        }
        //自己是任务所有者 不展示按钮
        if(selfIsTaskOwner(taskBean)){
            tvBtn.hide()
            return
        }
        //每个状态展示的内容不同 先展示按钮
        tvBtn.show()

        // Status 0 opens jumpUrl, status 1 claims the task by id, and status 2 shows a disabled
        // button. Any other status hides the button again, even though it was just shown.
        when (currentTask.taskStatus) {
            0 -> {
                tvBtn.setBackgroundResource(DrawableIds.bg_gradient_red_button)
                tvBtn.text = StringIds.btnGo.getString()
                tvBtn.markEnabled()
                tvBtn.setOnNoDoubleClickListener {
                    RouteNavigator.open(taskBean?.currentTask?.jumpUrl)
                }
            }
            1 -> {
                tvBtn.setBackgroundResource(DrawableIds.family_bt_expert_confirm_bg)
                tvBtn.text = StringIds.btnReceive.getString()
                tvBtn.markEnabled()
                tvBtn.setOnNoDoubleClickListener {
                    //领取按钮
                    MsgApiModule.claimTask(taskBean?.currentTask?.taskId ?: 0)
                }
            }
            2 -> {
                tvBtn.setBackgroundResource(DrawableIds.family_bt_expert_confirm_bg)
                tvBtn.text = StringIds.btnDone.getString()
                tvBtn.markDisabled()
                // The empty listener replaces the action set for an earlier status, so a rebound
                // button stops firing it.
                tvBtn.setOnNoDoubleClickListener {

                }
            }
            else -> {
                tvBtn.hide()
            }
        }
    }

    /**
     * 绑定关闭点击事件
     */
    fun setOnCloseClickListener(listener:()->Unit){
        // Only one listener is kept, and a new one replaces the old.
        clickListener = listener
    }

    /**
     * 自己是否是任务的所有者
     */
    private fun selfIsTaskOwner(taskBean: UserTaskBean?):Boolean{
        return AuthManager.getInstance().getMemberInfo().member_id == taskBean?.guideMemberId
    }

    private class ColorLinkSpan(color:Int): LinkSpan(color,false){
        override fun onClick(widget: View) {
        }
    }
}

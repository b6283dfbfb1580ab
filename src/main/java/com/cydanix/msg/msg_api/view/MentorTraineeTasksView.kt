/*
 * Shows a trainee's first task with its progress, the accumulated diamonds, a countdown to the
 * task's expiry, a horizontal row of graduate reward icons and a release button. bindData() is the
 * entry point. It hides the whole view when there are no tasks; otherwise it calls one bind helper
 * for each part. The countdown uses a main-looper Handler whose runnable calls updateCountdown()
 * and then reposts itself one second later. bindCountdown() and onDetachedFromWindow() remove any
 * pending run. Reward icons come from the inner RewardAdapter, which is attached to the
 * RecyclerView in init().
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.ItemMentorTaskBinding
import com.cydanix.msg.msg_api.databinding.ViewMentorTraineeTasksBinding
import com.cydanix.msg.msg_common.msg.bean.GraduateReward
import com.cydanix.msg.msg_common.msg.bean.MentorTraineePage
import com.cydanix.msg.msg_common.msg.bean.MentorTraineeTask

import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds

import java.util.Locale

/**
 * 带教对象任务列表 View
 */
class MentorTraineeTasksView : FrameLayout {

    /**
     * Uses the main looper, so the runnable updates views on the UI thread.
     */
    private val countdownHandler = Handler(Looper.getMainLooper())
    /**
     * The repost comes after updateCountdown() on every run, so the loop continues until the
     * callbacks are removed again.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            updateCountdown()
            countdownHandler.postDelayed(this, 1000)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private var binding: ViewMentorTraineeTasksBinding? = null

    private val rewardAdapter = RewardAdapter()

    /**
     * Expiry time in epoch seconds, compared with currentTimeMillis() / 1000. A value of 0 means
     * there is no countdown.
     */
    private var taskExpireAt: Long = 0

    private fun bindCountdown(expireAt: Long) {
        taskExpireAt = expireAt
        // Removing before posting means that binding again never leaves two loops ticking at once.
        countdownHandler.removeCallbacks(countdownRunnable)
        if (expireAt > 0) {
            countdownHandler.post(countdownRunnable)
        } else {
            binding?.layoutCountdown?.visibility = View.GONE
        }
    }

    private fun updateCountdown() {
        val now = System.currentTimeMillis() / 1000
        val remaining = taskExpireAt - now
        if (remaining <= 0) {
            countdownHandler.removeCallbacks(countdownRunnable)
            binding?.layoutCountdown?.visibility = View.GONE
            return
        }

        // For example, remaining = 90061 gives days 1, hours 3661 / 3600 = 1, minutes (90061 %
        // 3600) / 60 = 1 and seconds 1, shown as "1D", "01", "01", "01".
        val days = remaining / 86400
        val hours = (remaining % 86400) / 3600
        val minutes = (remaining % 3600) / 60
        val seconds = remaining % 60

        binding?.layoutCountdown?.visibility = View.VISIBLE
        // Locale.US keeps the digits in ASCII whatever the device locale is.
        binding?.tvDays?.text = String.format(Locale.US, "%dD", days)
        binding?.tvHours?.text = String.format(Locale.US, "%02d", hours)
        binding?.tvMinutes?.text = String.format(Locale.US, "%02d", minutes)
        binding?.tvSeconds?.text = String.format(Locale.US, "%02d", seconds)
    }

    private fun bindDiamonds(accumDiamond: Int) {
        binding?.tvDiamond?.text =
            LocaleManager.getFormattedString(StringResIds.msg_accum_diamond, accumDiamond)
    }

    /**
     * The listener is replaced on each bind. With a null callback the button still accepts clicks
     * but does nothing.
     */
    private fun bindReleaseButton(onReleaseClick: (() -> Unit)?) {
        binding?.btnRelease?.setOnClickListener {
            onReleaseClick?.invoke()
        }
    }

    private fun init() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = ViewMentorTraineeTasksBinding.inflate(
            LayoutInflater.from(context),
            this,true)
        binding?.rvRewards?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rewardAdapter
        }
    }

    private fun bindTaskList(taskList: List<MentorTraineeTask>) {
        // Rows from an earlier bind are removed first. Only the first task in the list is then
        // inflated.
        val layoutTasks = binding?.layoutTasks ?: return
        layoutTasks.removeAllViews()
        val task = taskList.firstOrNull() ?: return

        val itemBinding = ItemMentorTaskBinding.inflate(LayoutInflater.from(context), layoutTasks, false)
        itemBinding.tvTaskName.text = task.taskName ?: ""
        // Progress is shown only when needCount is positive. For example, completeCount 2 and
        // needCount 5 show "2" and "/5".
        if (task.needCount > 0) {
            itemBinding.tvCompleteCount.visibility = View.VISIBLE
            itemBinding.tvNeedCount.visibility = View.VISIBLE
            itemBinding.tvCompleteCount.text = task.completeCount.toString()
            itemBinding.tvNeedCount.text = "/${task.needCount}"
        } else {
            itemBinding.tvCompleteCount.visibility = View.GONE
            itemBinding.tvNeedCount.visibility = View.GONE
        }
        layoutTasks.addView(itemBinding.root)
    }

    private fun bindRewards(rewards: List<GraduateReward>?) {
        val recyclerView = binding?.rvRewards ?: return
        if (rewards.isNullOrEmpty()) {
            recyclerView.visibility = GONE
            return
        }
        recyclerView.visibility = VISIBLE
        rewardAdapter.replaceItems(rewards)
        // Queues a layout request after the adapter change, so the list is measured again with its
        // new items.
        recyclerView.post { recyclerView.requestLayout() }
    }

    fun bindData(page: MentorTraineePage?, onReleaseClick: (() -> Unit)? = null) {
        val traineeData = page?.data?.traineeData
        val taskList = traineeData?.taskList

        // A null page or an empty task list hides the view and returns before any other part is
        // bound.
        if (taskList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        bindTaskList(taskList)
        bindDiamonds(traineeData?.accumDiamond ?: 0)
        // A missing relation or expiry becomes 0, which hides the countdown in bindCountdown().
        bindCountdown(traineeData?.relation?.taskExpireAt ?: 0L)
        bindRewards(traineeData?.graduateRewards)
        bindReleaseButton(onReleaseClick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the per-second updates once the view leaves the window.
        countdownHandler.removeCallbacks(countdownRunnable)
    }

    inner class RewardAdapter : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {
        val items = mutableListOf<GraduateReward>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
            // Each item is a 48dp square icon built in code, with a 4dp end margin. clipToOutline
            // crops the image to the background's outline.
            val ivReward = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewUtils.dpToPx( 48),
                    ViewUtils.dpToPx( 48)
                ).apply {
                    marginEnd = ViewUtils.dpToPx( 4)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(AppResIds.bg_reward_icon)
                clipToOutline = true
            }
            return RewardViewHolder(ivReward)
        }

        override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
            val reward = items[position]
            ImageLoader.loadUrlWithDefaults(holder.icon, reward.icon, AppResIds.ic_reward_placeholder)
        }

        override fun getItemCount() = items.size

        /**
         * Replaces the whole list and refreshes every row.
         */
        fun replaceItems(data: List<GraduateReward>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
        inner class RewardViewHolder(ivReward: ImageView) : RecyclerView.ViewHolder(ivReward) {
            val icon: ImageView = ivReward
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
}

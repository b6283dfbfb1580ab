/*
 * Shows one withdraw task as a row by filling the description and the formatted reward into the
 * inflated binding. showTaskView updates the texts, makes the root visible and routes root clicks
 * to onClickTaskListener, and hideTaskView hides the root again.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.cydanix.MoneyUtil
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.databinding.ViewMiningGameTaskBinding
import kotlinx.coroutines.CoroutineScope

class MiningGameRedTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with this view as the parent, so the task layout is in place as soon as the view is
     * constructed.
     */
    var taskViewBinding: ViewMiningGameTaskBinding =
        ViewMiningGameTaskBinding.inflate(LayoutInflater.from(context), this)

    fun showTaskView(
        owner: LifecycleOwner,
        scope: CoroutineScope,
        task: WithdrawTasksInfoBean.TaskInfo,
    ) {
        taskViewBinding.taskDesc.text = task.desc
        taskViewBinding.root.show()
        // A reward of zero or less gives an empty text, so no reward is displayed. For example, 50
        // becomes formatWithCurrency(50L) and 0 becomes "".
        val rewardText =
            if (task.game_task_reward_money > 0) MoneyUtil.formatWithCurrency(
                task.game_task_reward_money.toLong()
            )
            else ""
        taskViewBinding.taskReward.text = rewardText
        // The lambda reads onClickTaskListener when the click happens, so a listener assigned
        // after showTaskView still gets clicks. While it is null, clicks do nothing.
        taskViewBinding.root.setOnNoDoubleClickListener {
            onClickTaskListener?.onClick(it)
        }
    }

    fun hideTaskView() {
        taskViewBinding.root.hide()
    }

    var onClickTaskListener: OnClickListener? = null
}

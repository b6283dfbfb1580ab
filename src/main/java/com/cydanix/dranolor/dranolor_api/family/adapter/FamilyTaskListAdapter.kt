/*
 * Shows family tasks in a RecyclerView using two row layouts. A task with a non-empty
 * today_income_desc gets the gamble layout; every other task gets the normal layout, with reward
 * slots and an action button. setTasks replaces the backing list and updateTaskStatus changes
 * statuses by id, and both redraw every row. Button clicks are forwarded to the listener
 * registered through setItemClickListener; if none is registered, the safe calls make the clicks
 * do nothing.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyTaskListBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyTaskListGambleBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTask
import com.cydanix.invisible
import com.cydanix.visible
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.locale2.LocaleManager

class FamilyTaskListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; setTasks copies entries into it instead of keeping the
     * caller's list.
     */
    val tasks: MutableList<FamilyTask>? = ArrayList()
    private var listener: OnTaskActionListener? = null

    /**
     * Maps award_equip_quality 1 to 5 to an equipment icon. Any other quality has no entry, so the
     * lookup yields 0 and bindAwardItem leaves the image untouched.
     */
    private val statusLabels = mapOf(
        1 to DrawableIds.family_task_level_1,
        2 to DrawableIds.family_task_level_2,
        3 to DrawableIds.family_task_level_3,
        4 to DrawableIds.family_task_level_4,
        5 to DrawableIds.family_task_level_5
    )

    class FamilyTaskListHolder(val binding: ItemFamilyTaskListBinding) : RecyclerView.ViewHolder(binding.root)
    class FamilyTaskListGambleHolder(val binding: ItemFamilyTaskListGambleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = tasks?.size ?: 0

    /**
     * Chosen per position from the task's content. A null or empty today_income_desc gives
     * TYPE_NORMAL, and any text gives TYPE_GAMBLE.
     */
    override fun getItemViewType(position: Int): Int {
        val task = tasks?.get(position)
        return if (task?.today_income_desc.isNullOrEmpty().not()) TYPE_GAMBLE else TYPE_NORMAL
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches rows itself; the view type
     * picks which layout and holder class are built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_GAMBLE) {
            val binding = ItemFamilyTaskListGambleBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_family_task_list_gamble, parent, false)
            )
            FamilyTaskListGambleHolder(binding)
        } else {
            val binding = ItemFamilyTaskListBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_family_task_list, parent, false)
            )
            FamilyTaskListHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FamilyTaskListGambleHolder) {
            bindGambleHolder(holder, position)
        } else if (holder is FamilyTaskListHolder) {
            initNormal(holder, position)
        }
    }

    /**
     * The icon only gets a toggle listener when task_tip has text; toggling shows or hides the tip
     * held in stateButton.
     */
    private fun bindGambleHolder(holder: FamilyTaskListGambleHolder?, position: Int) {
        val task = tasks?.getOrNull(position)
        holder?.binding?.apply {
            subtitle.text = task?.task_name.toString()
            title.text = task?.today_income_desc.toString()
            stateButton.text = task?.task_tip.toString()
            if (task?.task_tip.isNullOrEmpty().not()) {
                icon.setOnClickListener { toggleExpand(this) }
            }
        }
    }

    private fun initNormal(holder: FamilyTaskListHolder?, position: Int) {
        val task = tasks?.getOrNull(position)
        holder?.binding?.apply {
            // The progress is appended to the name, e.g. name "Sign in" with 2 of 5 done becomes
            // "Sign in(2/5)". Missing counts show as 0.
            text8.text = task?.task_name + "(${task?.cur_progress ?: 0}/${task?.total_progress ?: 0})"
            
            // These preset texts are replaced by " +N" in bindAwardItem whenever the matching
            // award is positive.
            text1.text = LocaleManager.getString(StringRes2.family_task_award_family_coin, task?.award_family_coin ?: 0)
            text6.text = LocaleManager.getString(StringRes2.family_task_award_activeness, task?.award_activeness ?: 0)

            bindAwardItem(
                task?.award_activeness, LocaleManager.getString(StringRes2.family_task_award_activeness, task?.award_activeness ?: 0),
                liner1, text6
            )

            bindAwardItem(
                task?.award_family_coin, LocaleManager.getString(StringRes2.family_task_award_family_coin, task?.award_family_coin ?: 0),
                liner2, text1
            )
            bindAwardItem(
                task?.award_mine_gold, LocaleManager.getString(StringRes2.family_task_award_amount, task?.award_mine_gold ?: 0),
                liner5, text4
            )
            bindAwardItem(
                task?.award_diamond, LocaleManager.getString(StringRes2.family_task_award_amount, task?.award_diamond ?: 0),
                liner3, text2
            )
            // Coin and red-packet slots pass an empty label; only the count is shown.
            bindAwardItem(
                task?.award_coin, "",
                liner6, text5
            )
            bindAwardItem(
                task?.award_redpacket, "",
                liner7, text7
            )
            // The equipment slot also sets its quality icon from statusLabels.
            bindAwardItem(
                task?.award_equip_num, "",
                liner4, text3, statusLabels[task?.award_equip_quality ?: 0] ?: 0, image3
            )
            // Status 1 shows an active receive button, status 2 a dimmed no-op received button,
            // and status 0 an enter button only for scene-supported tasks. Any other status leaves
            // the buttons as a previous bind left them.
            if (task?.status == 1) {
                button1.invisible()
                button2.visible()
                button2.text = LocaleManager.getString(StringRes2.family_task_receive)
                button2.alpha = 1f
                button2.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.onReceiveClick(task)
                    }
                })
            } else if (task?.status == 2) {
                button1.invisible()
                button2.visible()
                button2.text = LocaleManager.getString(StringRes2.family_task_received)
                button2.alpha = 0.5f
                // Clicks are consumed without any action
                button2.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                    }
                })
            } else if (task?.status == 0) {
                button2.invisible()
                // Here task is known to be non-null, because status == 0 could not match on a null
                // task.
                if (task.isSceneSupport == true) {
                    button1.visible() // 显示进入完成
                    button1.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            listener?.onGotoCompleteClick(task)
                        }
                    })
                } else {
                    button1.invisible()
                }
            }
        }
    }

    /**
     * Hides the slot when the count is null, zero or negative. Otherwise it shows the count with a
     * leading space and plus, e.g. 30 becomes " +30". The icon is set only when both a resource
     * and an ImageView are given.
     */
    private fun bindAwardItem(awardNum: Int?, awardStr: String, layoutAwardItem: ViewGroup?, tvAward: TextView?, rewardIconRes: Int = 0, rewardIv: ImageView? = null) {
        if ((awardNum ?: 0) <= 0) {
            layoutAwardItem?.invisible()
        } else {
            layoutAwardItem?.visible()
            tvAward?.text = " +$awardNum"
        }
        if (rewardIconRes != 0 && rewardIv != null) {
            rewardIv.setImageResource(rewardIconRes)
        }
    }

    /**
     * Switches between VISIBLE and GONE; any other state, such as INVISIBLE, becomes VISIBLE.
     */
    private fun toggleExpand(binding: ItemFamilyTaskListGambleBinding) {
        binding.stateButton.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * A null list leaves the adapter empty. The whole list is redrawn, since no per-item change is
     * computed.
     */
    fun setTasks(list: List<FamilyTask>?) {
        tasks?.clear()
        list?.let {
            tasks?.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: OnTaskActionListener) {
        listener = itemClickListener
    }

    /**
     * Sets the status on every task whose id matches, then redraws all rows. An unknown id changes
     * nothing but still triggers the redraw.
     */
    fun updateTaskStatus(status: Int, taskId: Int) {
        tasks?.forEach { task ->
            if (task.task_id == taskId) {
                task.status = status
            }
        }
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_NORMAL = 1
        private const val TYPE_GAMBLE = 2
    }

    /**
     * Callbacks for the two task buttons; each receives the task bound to the clicked row.
     */
    interface OnTaskActionListener {
        fun onReceiveClick(task: FamilyTask?)
        fun onGotoCompleteClick(task: FamilyTask?)
    }
}

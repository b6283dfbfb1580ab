/*
 * Displays room-level tasks in a RecyclerView, one row per task, showing its name, description,
 * room experience reward, optional mine gold reward and completion count. setTasks replaces the
 * whole list, while notifyTaskChanged redraws the single row whose taskId matches. The receive
 * button's text, colour, background and clickability follow taskStatus, and only status 1 passes
 * taps on. The listener is read when the tap happens, so it may be registered with
 * setOnTaskClickListener after rows are bound.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.disable
import com.cydanix.enable
import com.cydanix.setVisible
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelNewUserTaskBinding
import com.cydanix.dranolor.dranolor_api.family.bean.RoomLevelTaskBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import locale.getString2

class RoomLevelNewUserTaskListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: setTasks copies entries in, so the caller's list object is not kept.
     */
    private var tasks: ArrayList<RoomLevelTaskBean> = arrayListOf()

    private var selectedPosition: Int = -1

    private var clickListener: ((roomLevelTaskBean: RoomLevelTaskBean) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun bindTask(holder: PrivilegeViewHolder, task: RoomLevelTaskBean) {
        holder.binding.apply {
            timeText.text = task.name
            countText.text = task.desc
            // A missing rewardInfo shows as "+0".
            statusText.text = "+${task.rewardInfo?.roomExp ?: 0L}"
            val mineGoldNum = task.rewardInfo?.mineGoldNum ?: 0L
            tvMineAdd.text = "+$mineGoldNum"
            // The gold amount and icon appear only for a positive amount; mineGoldNum 0 hides
            // both.
            tvMineAdd.setVisible(mineGoldNum > 0L)
            ivMine.setVisible(mineGoldNum > 0L)
            // The multiplier appears from two completions up; completed_times 3 shows "x3" beside
            // the experience reward, and beside the gold reward too only when gold is positive.
            tvCompletedTimes1.setVisible(task.completed_times > 1)
            tvCompletedTimes1.text = "x${task.completed_times}"
            tvCompletedTimes2.setVisible(task.completed_times > 1 && mineGoldNum > 0L)
            tvCompletedTimes2.text = "x${task.completed_times}"
            // A status other than 0, 1 or 2 leaves the button exactly as the previously bound task
            // left it, listener included.
            when (task.taskStatus) {
                0 -> {
                    tvBtnReceive.text = getString2(StringRes2.receive_button_text)
                    tvBtnReceive.setTextColor(Color.parseColor("#FFFFFF"))
                    tvBtnReceive.setBackgroundResource(DrawableIds.receive_button_background)
                    tvBtnReceive.disable()
                    // The empty listener replaces any listener left on a recycled holder.
                    tvBtnReceive.setOnNoDoubleClickListener {  }
                }
                // The only status where a tap calls the listener with this task.
                1 -> {
                    tvBtnReceive.text = getString2(StringRes2.receive_button_text)
                    tvBtnReceive.setTextColor(Color.parseColor("#FFFFFF"))
                    tvBtnReceive.setBackgroundResource(DrawableIds.receive_button_background)
                    tvBtnReceive.enable()
                    tvBtnReceive.setOnNoDoubleClickListener(){
                        clickListener?.invoke(task)
                    }
                }
                2 -> {
                    tvBtnReceive.setTextColor(Color.parseColor("#B241FF"))
                    tvBtnReceive.text = getString2(StringRes2.receive_button_done_text)
                    // Resource 0 removes the background.
                    tvBtnReceive.setBackgroundResource(0)
                    tvBtnReceive.enable()
                    tvBtnReceive.setOnNoDoubleClickListener {  }
                }
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getTask(position: Int) = tasks.get(position)

    /**
     * Only taskBean's id is used; the row re-binds from the entry already stored in tasks, so that
     * entry must already hold the new values.
     */
    fun notifyTaskChanged(taskBean: RoomLevelTaskBean) {
        var index = -1
        tasks.forEachIndexed { i, taskBean1 ->
            // only the first matching task is refreshed
            if (index == -1 && taskBean1.taskId == taskBean.taskId) {
                index = i
                return@forEachIndexed
            }
        }
        // index stays -1 when no taskId matches, and then nothing is redrawn.
        if (index > -1 && index < tasks.size) {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTasks(list: List<RoomLevelTaskBean>?) {
        tasks.clear()
        list?.let {
            tasks.addAll(it)
        }
        if (selectedPosition <= 0 || selectedPosition >= tasks.size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    fun setOnTaskClickListener(listener: (roomLevelTaskBean: RoomLevelTaskBean) -> Unit) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getTask(position)
        if (holder is PrivilegeViewHolder) {
            bindTask(holder, item)
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        val binding =
            ItemRoomLevelNewUserTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        vh = PrivilegeViewHolder(binding)
        return vh
    }

    inner class PrivilegeViewHolder(val binding: ItemRoomLevelNewUserTaskBinding) :
        RecyclerView.ViewHolder(binding.root)

}

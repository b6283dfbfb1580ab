/*
 * Lists mentor tasks, one row per MentorTaskInfo, showing the description and a status area. The
 * status area holds either an icon or a text label, chosen in onBindViewHolder from the task's
 * status. The tasks list is lateinit and must be set before the RecyclerView asks for the item
 * count. Replacing the list does not notify the adapter.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.MentorTaskItemBinding
import com.cydanix.msg.msg_common.msg.bean.MentorTaskInfo
import app.locale2.LocaleManager
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import app.ui.SpannableTextRenderer

class MentorTaskListAdapter : RecyclerView.Adapter<MentorTaskListAdapter.MentorTaskViewHolder>() {

    lateinit var tasks: List<MentorTaskInfo>

    class MentorTaskViewHolder(var binding: MentorTaskItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MentorTaskViewHolder, position: Int) {
        val task = tasks[position]
        // A null description becomes an empty string, so a recycled row never keeps the previous
        // task's text.
        holder.binding.tvTaskDescription.text = task.description ?: ""
        // Status 1 shows only the icon; every other status falls into the progress branch.
        if (task.status == 1) {
            ViewUtils.hide(holder.binding.tvTaskStatus)
            ViewUtils.show(holder.binding.ivTaskStatus)
        } else if (isTaskVisible(task) && task.status != 1) {
            // Progress shown as "value/param", each placeholder with its own color
            val params = mapOf("[value]" to "${task.value}",
                               "[param]" to "${task.param}")
            val colorMap =
                    mapOf("[value]" to "#FFFF0000", "[param]" to "#99000000")
            // The template is filled from params and each placeholder is coloured from colorMap.
            // For example, value 3 and param 5 render as "3/5", with 3 and 5 in different colours.
            SpannableTextRenderer.setColoredText(holder.binding.root.context, "[value]/[param]", params, colorMap, holder.binding.tvTaskStatus)
            ViewUtils.show(holder.binding.tvTaskStatus)
            ViewUtils.hide(holder.binding.ivTaskStatus)
        } else {
            ViewUtils.show(holder.binding.tvTaskStatus)
            ViewUtils.hide(holder.binding.ivTaskStatus)
            LocaleManager.getString2(StringResIds.mentor_task_status_text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentorTaskViewHolder {
        val binding = LayoutInflater.from(parent.context).inflate(LayoutIds2.mentor_task_item, parent, false)
        return MentorTaskViewHolder(MentorTaskItemBinding.bind(binding))
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    fun isTaskVisible(task: MentorTaskInfo): Boolean {
        return true
    }
}

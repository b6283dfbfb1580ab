/*
 * Shows mentor task rewards as a list, one row per MentorTaskRewardInfo, with each row's icon
 * loaded from its iconUrl. The rewards list is lateinit, so it must be assigned before the
 * RecyclerView first asks for the item count. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MentorTaskRewardBinding
import com.cydanix.msg.msg_common.msg.bean.MentorTaskRewardInfo
import app.image2.ImageLoader
import app.msgapi.LayoutIds2

class MentorRewardListAdapter : RecyclerView.Adapter<MentorRewardListAdapter.MentorTaskRewardViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter; the caller has to trigger a notify call
     * after replacing it.
     */
    lateinit var rewards: List<MentorTaskRewardInfo>

    class MentorTaskRewardViewHolder(var binding: MentorTaskRewardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MentorTaskRewardViewHolder, position: Int) {
        val reward = rewards[position]
        ImageLoader.loadUrlWithDefaults(holder.binding.ivRewardIcon, reward.iconUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentorTaskRewardViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds2.mentor_task_reward, parent, false)
        return MentorTaskRewardViewHolder(MentorTaskRewardBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return rewards.size
    }
}

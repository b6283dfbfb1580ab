/*
 * Binds a fixed list of RewardItem entries to one text cell each, for the reward preview grid that
 * MentorInviteDialog.setupRewardList fills; the list is not changed after construction.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.RewardItem
import com.cydanix.dranolor.dranolor_api.databinding.ItemMentorRewardBinding

/**
 * 师徒权益名称网格列表的适配器。
 * 用于 [MentorInviteDialog] 的权益预览区（rvRewardPreview）。
 */
class MentorRewardAdapter(
    private val items: List<RewardItem>
) : RecyclerView.Adapter<MentorRewardAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMentorRewardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMentorRewardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // A null name is shown as empty text rather than the word null.
        holder.binding.tvName.text = item.name ?: ""
    }
}

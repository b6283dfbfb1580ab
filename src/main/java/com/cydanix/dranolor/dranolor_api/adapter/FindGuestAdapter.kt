/*
 * Shows guest members with their avatar and nickname in a RecyclerView. Members and labels are
 * held as two parallel lists matched by position. Both lists are replaced together through
 * setMembersAndLabels, and the list is then fully redrawn.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.ItemFindGuestBinding
import com.alrivio.core.common.data.member.Member
import app.image2.ImageLoader

/**
 * 查找宾客成员展示的RecyclerView Adapter
 */
class FindGuestAdapter : RecyclerView.Adapter<FindGuestAdapter.ViewHolder>() {

    private val members = mutableListOf<Member>()
    private val labels = mutableListOf<String>() // 标签

    /**
     * A null list is treated as empty, and the entries are copied into the adapter's own lists.
     */
    fun setMembersAndLabels(memberList: List<Member>?, labelList: List<String>?) {
        members.clear()
        labels.clear()
        memberList?.let { members.addAll(it) }
        labelList?.let { labels.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Members whose id is null are left out, so the result can be shorter than the item count.
     */
    fun getMemberIds(): List<String> {
        return members.mapNotNull { it.id }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFindGuestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = members[position]
        // The label list may be shorter than the member list, so a missing index yields null
        // instead of throwing.
        val label = labels.getOrNull(position) // 可能为null
        holder.bind(member, label)
    }

    override fun getItemCount(): Int = members.size

    class ViewHolder(private val binding: ItemFindGuestBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(member: Member, label: String?) {
            // 加载成员头像
            ImageLoader.loadUrlWithDefaults(binding.imageAvatar, member.avatar_url, isCircle = true)
            // A null nickname is shown as empty text.
            binding.text.text = member.nickname ?: ""
        }
    }
}

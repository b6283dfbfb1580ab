/*
 * Adapter for a RecyclerView that lists admin members, each with an avatar, a nickname and a role
 * name. setData replaces the list and redraws all rows. A row click passes its member to the
 * onItemClick callback, which setOnItemClickListener sets and which may be left null.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelFamilyMemberBinding
import com.alrivio.core.common.data.room_level.AdminMember
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.image2.ImageLoader

class RoomLevelFamilyMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<AdminMember> = arrayListOf()

    /**
     * While null, row clicks are ignored.
     */
    var onItemClick: ((AdminMember) -> Unit)? = null

    fun getItem(position: Int): AdminMember {
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AdminMember>?) {
        items.clear()
        // A null or empty list leaves the adapter with no rows.
        if (list.isNullOrEmpty().not()) {
            items.addAll(list!!)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: (AdminMember) -> Unit) {
        this.onItemClick = listener
    }

    @SuppressLint("SetTextI18n")
    fun bindMember(vh: MemberViewHolder, member: AdminMember) {
        val binding = vh.binding
        ImageLoader.loadUrlWithDefaults(binding.imageView, member.avatarUrl)
        // A null nickname or role name shows as empty text, not "null".
        binding.nameText.text = member.nickname.orEmpty()
        binding.valueText.text = "${member.roleName.orEmpty()}"
        // The listener is set again on every bind, so a recycled row reports the member it
        // currently shows.
        binding.root.setOnNoDoubleClickListener {
            onItemClick?.invoke(member)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = getItem(position)
        // onCreateViewHolder only creates MemberViewHolder, so every row reaches bindMember.
        if (holder is MemberViewHolder) {
            bindMember(holder, member)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRoomLevelFamilyMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    inner class MemberViewHolder(val binding: ItemRoomLevelFamilyMemberBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}

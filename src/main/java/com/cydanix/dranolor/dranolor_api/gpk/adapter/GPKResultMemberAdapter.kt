/*
 * A RecyclerView adapter lists the members of a gift PK result. The MemberRole given at
 * construction decides which score each row shows and whether d may appear. addMembers fills the
 * shared members list and refreshes everything, and onBindViewHolder reads rows from that list by
 * position.
 */
package com.cydanix.dranolor.dranolor_api.gpk.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.GpkResultMemberItemBinding
import com.alrivio.core.common.data.live.DranoLorMember

class GPKResultMemberAdapter(val type: MemberRole) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RECEIVE rows show pkRecvScore and show d for a win MVP. SEND rows show pkSendScore and
     * always hide d.
     */
    enum class MemberRole {
        RECEIVE, SEND
    }

    /**
     * This list is public and mutable. Changing it directly without a notify call leaves the
     * RecyclerView showing stale rows.
     */
    var members = ArrayList<LiveGiftPkInfoBean.SimpleMember>()

    class ItemHolder(val binding: GpkResultMemberItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    fun bindMemberItem(holder: ItemHolder, item: LiveGiftPkInfoBean.SimpleMember, position: Int) {
        holder.binding.run {
            // Each SimpleMember is converted with DranoLorMember.fromMember before it is passed to
            // b.
            b.bindData(DranoLorMember.fromMember(item), false, null)
            when (type) {
                MemberRole.RECEIVE -> {
                    b.setPkReceiveGiftCount(item.pkRecvScore)
                    // A null isPkWinMvp counts as false. Visibility is set on every bind so a
                    // recycled holder never keeps the previous row's d.
                    ViewUtils.setVisible(d, item.isPkWinMvp ?: false)
                }
                MemberRole.SEND -> {
                    b.setPkReceiveGiftCount(item.pkSendScore)
                    ViewUtils.hide(d)
                }
            }
        }
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getMember(position: Int) = members[position]

    @SuppressLint("NotifyDataSetChanged")
    fun addMembers(list: List<LiveGiftPkInfoBean.SimpleMember>?, isRefresh: Boolean) {
        list ?: return
        if (isRefresh) {
            members.clear()
        }
        members.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = members.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getMember(position)
        // onCreateViewHolder creates only ItemHolder, so this check does not skip any holder it
        // creates.
        if (holder is ItemHolder) {
            bindMemberItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = GpkResultMemberItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemHolder(binding)
    }
}

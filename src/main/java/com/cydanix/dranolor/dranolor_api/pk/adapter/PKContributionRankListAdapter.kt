/*
 * Shows a contribution rank list of members with a medal icon per position, an avatar and a rank
 * label. updateMembers replaces the list, pads it to at least three rows and redraws. When
 * binding, isMine picks which of two rank TextViews is shown. A row without an avatar URL is drawn
 * as an empty slot.
 */
package com.cydanix.dranolor.dranolor_api.pk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemPkContributionRankListBinding
import com.alrivio.core.common.data.member.Member

/**
 * isMine chooses tvMyRank over tvRank for the rank text; the other view is set to GONE.
 */
class PKContributionRankListAdapter(private var isMine: Boolean = true) :

    RecyclerView.Adapter<PKContributionRankListAdapter.PKSelectFamilyListViewHolder>() {

    val members = mutableListOf<Member>()
    class PKSelectFamilyListViewHolder(itemBinding: ItemPkContributionRankListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemPkContributionRankListBinding = itemBinding
    }

    override fun onBindViewHolder(holder: PKSelectFamilyListViewHolder, position: Int) {
        val data = members.getOrNull(position)

        // Position 0 gets the first-place icon and position 1 the second-place icon. Every other
        // position shares one icon.
        val iconId: Int = when (position) {
            0 -> DrawableIds.ic_pk_rank_first
            1 -> DrawableIds.ic_pk_rank_second
            2 -> DrawableIds.ic_pk_rank_other
            else -> DrawableIds.ic_pk_rank_other
        }
        var rankTextView : TextView ?=null
        if(isMine) {
            rankTextView = holder.binding.tvMyRank
            holder.binding.tvRank.setVisibility(View.GONE)
            holder.binding.tvMyRank.setVisibility(View.VISIBLE)
        } else {
            rankTextView = holder.binding.tvRank
            holder.binding.tvRank.setVisibility(View.VISIBLE)
            holder.binding.tvMyRank.setVisibility(View.GONE)
        }
        holder.binding.ivRankIcon.setImageResource(iconId)

        // With no avatar URL, the avatar background is hidden, a placeholder avatar is set and the
        // localized "none" text replaces the rank. This covers the padding members.
        if (data?.avatar_url.isNullOrEmpty()) {
            holder.binding.viewAvatarBg?.setVisibility(View.GONE)
            holder.binding.ivAvatar?.setImageResource(DrawableIds.ic_pk_rank_empty_avatar)
            rankTextView?.setText(LocaleManager.getString2(StringRes2.pk_rank_none))
        } else {
            holder.binding.viewAvatarBg?.setVisibility(View.VISIBLE)
            ImageLoader.loadUrlWithDefaults(holder.binding.ivAvatar, data?.avatar_url, scaleType = app.image2.ScaleType.CENTER_CROP)
            // A missing rank shows as 0. Ranks above 999999 are capped, so 1000000 shows "999999+"
            // and 42 shows "42".
            val rank = data?.rank ?: 0
            val countString = if(rank > 999999) "999999+" else (data?.rank ?:0).toString()
            rankTextView?.setText(countString)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PKSelectFamilyListViewHolder {
        return PKSelectFamilyListViewHolder(ItemPkContributionRankListBinding.bind(LayoutInflater.from(parent.context).inflate(
            com.cydanix.dranolor.dranolor_api.LiveResourceIds.item_pk_contribution_rank_list, parent, false)))
    }

    /**
     * A null list keeps the current members, but padding and the redraw still happen.
     */
    fun updateMembers(member: List<Member>?) {
        member?.let {
            members.clear()
            members.addAll(it)
        }
        // Always show at least three slots, filling with empty members
        val needCount = (3 - members.size)
        if(needCount > 0) {
            for (i in 0 until needCount) {
                members.add(Member())
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return members.size
    }
}

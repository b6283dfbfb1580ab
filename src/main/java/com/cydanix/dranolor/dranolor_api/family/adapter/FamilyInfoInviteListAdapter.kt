/*
 * Lists candidates who can be invited to a family. Each row has an avatar, nickname, wealth level
 * and badge, and either an invite button or a pending label. updateMembers replaces the rows or
 * appends a page of them. markRequested flags one member as invited, which switches that row to
 * the pending label. Taps go to the InviteListListener given to setInviteListListener. As in the
 * join-request list, the avatar effect path is kept in the view tag, shown again on attach and
 * stopped on detach.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.wealth.WealthBadgeMapper
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView

class FamilyInfoInviteListAdapter : RecyclerView.Adapter<FamilyInfoInviteListAdapter.FamilyInviteListViewHolder>() {

    /**
     * Both callbacks receive the member bound to the tapped row, captured when the row was last
     * bound.
     */
    interface InviteListListener {
        fun onMemberClick(member: Member?)
        fun onInviteClick(member: Member?)
    }

    private val members = mutableListOf<Member>()
    private var listener: InviteListListener? = null

    /**
     * Returns the backing list itself, so the caller sees later changes to it; the result is never
     * null even though the type allows it.
     */
    fun getDataList(): List<Member>? = members

    /**
     * With isRefresh true the rows are replaced; with false the new members go after the old ones,
     * so 20 rows plus a page of 20 gives 40. A null list changes nothing.
     */
    fun updateMembers(list: List<Member>?, isRefresh: Boolean) {
        if (list == null) return
        if (isRefresh) {
            members.clear()
        }
        members.addAll(list)
        notifyDataSetChanged()
    }

    fun markRequested(memberId: String?) {
        val target = members.firstOrNull { it.id == memberId } ?: return
        // Any request_id above 0 makes onBindViewHolder show the pending label, so 1 is enough.
        // notifyItemChanged then rebinds only this row.
        target.request_id = 1
        val index = members.indexOf(target)
        notifyItemChanged(index)
    }

    fun setInviteListListener(listener: InviteListListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyInviteListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LiveResourceIds.itemFamilyInvite, parent, false)
        return FamilyInviteListViewHolder(view)
    }

    override fun onBindViewHolder(holder: FamilyInviteListViewHolder, position: Int) {
        // As in the join-request list, click listeners are recreated per bind so they capture the
        // member now shown.
        val member = members[position]
        holder.avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        holder.avatarView.setMargin(10.dpToPx(), 0)
        holder.avatarView.showStaticAvatarAsDefault(true)
        val svgaPath = member.svgaFilePath
        holder.avatarView.showAvatarWithPath(member.avatar_url, svgaPath)
        // the svga path is kept on the view so the effect can be restored when it is attached again
        holder.avatarView.tag = svgaPath
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onMemberClick(member)
            }
        })
        holder.nicknameView.text = member.nickname
        val wealthLv = member.wealth_info?.wealth_lv ?: 0
        val wealthClass = member.wealth_info?.wealth_class ?: 0
        holder.levelView.text = "Lv.${wealthLv}"
        holder.wealthIcon.setImageResource(WealthBadgeMapper.mapToBadge(wealthClass))
        // A null request_id counts as 0, meaning the member has not been invited yet.
        val requestId = member.request_id ?: 0
        if (requestId > 0) {
            holder.inviteButton.visibility = View.GONE
            holder.pendingLabel.visibility = View.VISIBLE
        } else {
            holder.inviteButton.visibility = View.VISIBLE
            holder.pendingLabel.visibility = View.GONE
            // The invite listener is set only on this branch, where the button is visible.
            holder.inviteButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onInviteClick(member)
                }
            })
        }
    }

    override fun getItemCount(): Int = members.size

    override fun onViewAttachedToWindow(holder: FamilyInviteListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A negative adapterPosition means the holder has no position in the data; it and
        // out-of-range positions are skipped.
        val index = holder.adapterPosition
        if (index < 0 || index >= members.size) return
        val member = members[index]
        // Replays the path stored at bind time; a tag that is not a String gives null.
        val svgaPath = holder.avatarView.tag as? String
        holder.avatarView.showAvatarWithPath(member.avatar_url, svgaPath)
    }

    override fun onViewDetachedFromWindow(holder: FamilyInviteListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Unlike attach, there is no position check here, so the effect is stopped for every
        // detached holder, including ones whose item is gone.
        holder.avatarView.stopAvatarEffect()
    }

    class FamilyInviteListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val avatarView: UiKitAvatarView = v.findViewById(ViewIds2.avatar)
        val nicknameView: TextView = v.findViewById(ViewIds2.nickname)
        val levelView: TextView = v.findViewById(ViewIds2.wealthLevel)
        val wealthIcon: ImageView = v.findViewById(ViewIds2.wealthIcon)
        val inviteButton: TextView = v.findViewById(ViewIds2.inviteButton)
        val pendingLabel: TextView = v.findViewById(ViewIds2.invitedLabel)
    }
}

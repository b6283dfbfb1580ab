/*
 * Shows pending requests to join a family as a list. Each row has an avatar, nickname, wealth
 * level, wealth badge and agree and reject buttons. setMembers replaces every row and removeMember
 * drops one handled request. Taps on the avatar and buttons go to the ApplyJoinListener given to
 * setApplyJoinListener, and a tap does nothing while no listener is set. The avatar effect path is
 * stored in the avatar view's tag at bind time, shown again when the row is attached to the window
 * and stopped when it is detached.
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

class FamilyInfoApplyJoinAdapter : RecyclerView.Adapter<FamilyInfoApplyJoinAdapter.FamilyApplyJoinViewHolder>() {

    /**
     * Callbacks for the three tappable parts of a row; each receives the member that was bound to
     * that row.
     */
    interface ApplyJoinListener {
        fun onMemberClick(member: Member)
        fun onAgreeClick(member: Member)
        fun onRejectClick(member: Member)
    }

    /**
     * Backing rows in display order, so adapter position n shows members[n].
     */
    private val members = mutableListOf<Member>()
    private var listener: ApplyJoinListener? = null

    /**
     * A null list is ignored and the current rows stay. Any other list, even an empty one,
     * replaces all rows and redraws the whole list.
     */
    fun setMembers(list: List<Member>?) {
        if (list == null) return
        members.clear()
        members.addAll(list)
        notifyDataSetChanged()
    }

    // isAgree does not change the result: the handled application is removed either way
    fun removeMember(isAgree: Boolean, uniqueId: String?) {
        // Only the first member whose id equals uniqueId is taken; with no match the call returns
        // and the list is unchanged.
        val target = members.firstOrNull { it.id == uniqueId } ?: return
        val index = members.indexOf(target)
        notifyItemRemoved(index)
        members.remove(target)
    }

    fun setApplyJoinListener(listener: ApplyJoinListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyApplyJoinViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LiveResourceIds.itemFamilyApplyJoin, parent, false)
        return FamilyApplyJoinViewHolder(view)
    }

    override fun onBindViewHolder(holder: FamilyApplyJoinViewHolder, position: Int) {
        // Click listeners are rebuilt on every bind and capture this member, so a recycled row
        // reports the member it shows now.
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
        // Missing wealth info falls back to level 0 and class 0, so the row shows "Lv.0" and
        // whatever badge WealthBadgeMapper gives for class 0.
        val wealthLv = member.wealth_info?.wealth_lv ?: 0
        val wealthClass = member.wealth_info?.wealth_class ?: 0
        holder.levelView.text = "Lv.${wealthLv}"
        holder.wealthIcon.setImageResource(WealthBadgeMapper.mapToBadge(wealthClass))
        holder.rejectButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRejectClick(member)
            }
        })
        holder.agreeButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAgreeClick(member)
            }
        })
    }

    override fun getItemCount(): Int = members.size

    override fun onViewAttachedToWindow(holder: FamilyApplyJoinViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is negative when the holder no longer has a position, for example after
        // its item was removed. Such holders and out-of-range positions are skipped.
        val index = holder.adapterPosition
        if (index < 0 || index >= members.size) return
        val member = members[index]
        // The tag is read back instead of member.svgaFilePath, so the path bound in
        // onBindViewHolder is replayed; a tag that is not a String gives null.
        val svgaPath = holder.avatarView.tag as? String
        holder.avatarView.showAvatarWithPath(member.avatar_url, svgaPath)
    }

    override fun onViewDetachedFromWindow(holder: FamilyApplyJoinViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Same position guard as on attach, so the effect is stopped only for holders that still
        // map to a row.
        val index = holder.adapterPosition
        if (index < 0 || index >= members.size) return
        holder.avatarView.stopAvatarEffect()
    }

    class FamilyApplyJoinViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val avatarView: UiKitAvatarView = v.findViewById(ViewIds2.avatar)
        val nicknameView: TextView = v.findViewById(ViewIds2.nickname)
        val levelView: TextView = v.findViewById(ViewIds2.wealthLevel)
        val wealthIcon: ImageView = v.findViewById(ViewIds2.wealthIcon)
        val rejectButton: TextView = v.findViewById(ViewIds2.rejectButton)
        val agreeButton: TextView = v.findViewById(ViewIds2.agreeButton)
    }
}

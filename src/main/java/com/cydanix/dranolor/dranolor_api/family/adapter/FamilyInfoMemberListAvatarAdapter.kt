/*
 * Shows one row per family member with avatar, nickname, age, gender badge and family role, and
 * passes avatar taps to a registered listener. The rows read the mutable list given to the
 * constructor, and updateMembers replaces that list's contents in place. On bind, the member's
 * svga path is stored in the avatar view's tag. When a row is attached again, the avatar is
 * redrawn from that tag, and when it is detached the avatar effect is stopped.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import family.scene.FamilyBadgeHelper

/**
 * When members is null the item count is 0 and updateMembers cannot fill it, because clear and
 * addAll are only safe-called on it.
 */
class FamilyInfoMemberListAvatarAdapter(var members: MutableList<Member>?) :
    RecyclerView.Adapter<FamilyInfoMemberListAvatarAdapter.FamilyMemberListAvatarViewHolder>(){

    /**
     * Stays null until setListener is called, so taps before then do nothing.
     */
    private var listener: OnMemberClickListener? = null

    interface OnMemberClickListener{
        fun onMemberClick(member: Member)
    }

    class FamilyMemberListAvatarViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val avatarView: UiKitAvatarView = v.findViewById(ViewIds2.avatar_view)
        val nicknameView: TextView = v.findViewById(ViewIds2.tv_nickname)

        val ageView: TextView = v.findViewById(ViewIds2.tv_age)
        val genderIcon: ImageView = v.findViewById(ViewIds2.iv_gender)
        val genderBackground: ViewGroup = v.findViewById(ViewIds2.layout_gender)

        val roleView: TextView = v.findViewById(ViewIds2.tv_role)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberListAvatarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LiveResourceIds.item_family_member_avatar, parent, false)
        return FamilyMemberListAvatarViewHolder(view)
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onBindViewHolder(holder: FamilyMemberListAvatarViewHolder, position: Int) {
        val member = members?.get(position) ?: return
        val avatarView = holder.avatarView
        avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        avatarView.setMargin(10.dpToPx(), 0)

        avatarView.showStaticAvatarAsDefault(true)

        val svgaFilePath = member.svgaFilePath
        avatarView.showAvatarWithPath(
            avatar = member.avatar_url,
            svgPath = svgaFilePath)
        // Keeps the path on the view so onViewAttachedToWindow can show the same animated avatar
        // without going back to the member.
        holder.avatarView.tag = svgaFilePath
        // The listener captures the member bound at this moment, and each rebind installs a new
        // listener for the new member.
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onMemberClick(member)
            }

        })
        val role = member.family_role
        // A missing role is passed to the helper as 0.
        holder.roleView.text = FamilyBadgeHelper.getRoleName(role ?: 0)
        holder.nicknameView.text = member.nickname

        holder.ageView.text = member.age.toString()
        // Any member for whom isFemale is false gets the male icon and background.
        if (member.isFemale) {
            holder.genderIcon.setImageResource(DrawableIds.ic_female)
            holder.genderBackground.setBackgroundResource(DrawableIds.bg_female)
        } else {
            holder.genderIcon.setImageResource(DrawableIds.ic_male)
            holder.genderBackground.setBackgroundResource(DrawableIds.bg_male)
        }
    }

    override fun onViewAttachedToWindow(holder: FamilyMemberListAvatarViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 when the holder has no resolved position, for example while an
        // update is pending, so the range check keeps get() from throwing.
        val position = holder.adapterPosition
        if (position >= 0 && position < (members?.size ?: 0)) {
            val member = members?.get(position)
            // The as? cast yields null when the tag holds no String, and that null is passed on as
            // the svga path.
            val svgaFilePath = holder.avatarView.tag as? String
            holder.avatarView.showAvatarWithPath(
                avatar = member?.avatar_url,
                svgPath = svgaFilePath)
        }
    }

    override fun onViewDetachedFromWindow(holder: FamilyMemberListAvatarViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.adapterPosition
        if (position >= 0 && position < (members?.size ?: 0)) {
            holder.avatarView.stopAvatarEffect()
        }
    }

    /**
     * A null argument leaves the items unchanged with no refresh. Otherwise the constructor's list
     * is cleared and refilled, then the whole list is redrawn.
     */
    fun updateMembers(mList: List<Member>?) {
        if (mList != null) {
            members?.clear()
            members?.addAll(mList)
            notifyDataSetChanged()
        }
    }


    fun setListener(listener: OnMemberClickListener) {
        this.listener = listener
    }
}

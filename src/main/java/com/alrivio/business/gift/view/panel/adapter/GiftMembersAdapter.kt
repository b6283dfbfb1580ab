/*
 * Lists the members a gift can be sent to, drawing each avatar with a selected mark and a tag. The
 * tag shows the owner, the current user or a 1-based seat number. Selection is kept in each
 * Member's own isSelected flag, so the caller's objects are changed directly and
 * getSelectedMembers reads them back. Taps, selectAll, clearSelection and setMembers each redraw
 * every row and then call the change listener. In multi mode a tap toggles one member; in single
 * mode it clears all the others first.
 */
package com.alrivio.business.gift.view.panel.adapter

import res.DrawableRes2
import res.GiftStringIds
import res.LayoutIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.bumptech.glide.Priority
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.gift.view.panel.databinding.GiftPanelTopItemMemberBinding
import com.alrivio.core.common.data.member.Member
import util.ListUtils2

/**
 * 礼物面板成员适配器
 * 支持多选/单选模式
 */
class GiftMembersAdapter(
    private var mContext: Context,
    private var members: List<Member>?
) : RecyclerView.Adapter<GiftMembersAdapter.GiftMemberViewHolder>() {

    /**
     * The adapter starts in multi mode until setMultiMode(false) is called.
     */
    private var multiMode = true
    private var changeListener: Function0<Unit>? = null

    class GiftMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: GiftPanelTopItemMemberBinding? = GiftPanelTopItemMemberBinding.bind(itemView)
    }

    /**
     * 设置多选/单选模式
     */
    fun setMultiMode(enableMultiMode: Boolean) {
        // The mode is read at tap time, so a change affects only the next tap. Existing selections
        // are left as they are, and nothing is redrawn.
        this.multiMode = enableMultiMode
    }

    /**
     * 是否多选模式
     */
    val isMultiMode: Boolean
        get() = multiMode

    /**
     * 设置成员列表
     */
    fun setMembers(list: List<Member>?) {
        this.members = list
        notifyDataSetChanged()
        // The listener also fires when a new list is set, since the selection it reports may now
        // be different.
        changeListener?.invoke()
    }

    /**
     * 设置选择变化监听
     */
    fun setChangeListener(changeListener: Function0<Unit>) {
        this.changeListener = changeListener
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onBindViewHolder(holder: GiftMemberViewHolder, position: Int) {
        // member may be null here, and every step below handles that case.
        val member: Member? = members?.let { ListUtils2.getOrNull(it, position) }

        // avatar_url is used when it is non-empty; an empty or missing one falls back to avatar.
        val displayUrl = member?.avatar_url?.takeIf { it.isNotEmpty() } ?: member?.avatar
        ImageLoader.loadUrlWithOptions(
            holder.binding?.ivAvatar,
            displayUrl,
            placeHolder = DrawableRes2.avatarPlaceholder,
            isCircle = true,
            priority = Priority.HIGH
        )

        // 选中状态
        if (member != null && member.isSelected) {
            holder.binding?.ivSelected?.visibility = View.VISIBLE
        } else {
            holder.binding?.ivSelected?.visibility = View.GONE
        }

        // 显示位置
        if (member?.isOwner == true) {
            holder.binding?.tvPosition?.setText(LocaleManager.getString2(GiftStringIds.ownerTag).toString())
            holder.binding?.tvPosition?.setBackgroundResource(DrawableRes2.tagHighlightBg)
        } else {
            // Non-owners show their 1-based position, so index 2 reads 3.
            holder.binding?.tvPosition?.setText((position + 1).toString())
            holder.binding?.tvPosition?.setBackgroundResource(DrawableRes2.tagNormalBg)
        }
        // This check runs after the owner check, so a user who is both owner and self ends up with
        // the self tag.
        if (member?.id == AuthManager.getUserId()) {
            holder.binding?.tvPosition?.setText(LocaleManager.getString2(GiftStringIds.selfTag))
            holder.binding?.tvPosition?.setBackgroundResource(DrawableRes2.tagHighlightBg)
        }

        // 点击事件
        holder.itemView.setOnClickListener { v ->
            if (multiMode) {
                // 多选模式：切换选中状态
                if (member != null) {
                    // Multi mode flips only this member, so a second tap deselects it.
                    member.isSelected = !member.isSelected
                }
                notifyDataSetChanged()
                changeListener?.invoke()
            } else {
                // 单选模式：取消其他选中，选中当前
                members?.forEach { it.isSelected = false }
                // Tapping the member already chosen keeps it selected, because all flags are
                // cleared first and this one is set again.
                if (member != null) {
                    member.isSelected = true
                }
                notifyDataSetChanged()
                changeListener?.invoke()
            }
            // Click tracking runs after the selection change and the listener, in both modes.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Selects every member whatever the mode, so in single mode this can leave more than one
        // member selected.
        members?.forEach { it.isSelected = true }
        notifyDataSetChanged()
        changeListener?.invoke()
    }

    /**
     * 清空选择
     */
    fun clearSelection() {
        members?.forEach { it.isSelected = false }
        notifyDataSetChanged()
        changeListener?.invoke()
    }

    /**
     * 获取选中的成员列表
     */
    fun getSelectedMembers(): List<Member>? {
        // Returns a new filtered list, or null when no list has been set.
        return members?.filter { it.isSelected }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftMemberViewHolder {
        // Inflates with the context given to the constructor rather than the parent's context.
        return GiftMemberViewHolder(
            LayoutInflater.from(mContext)
                .inflate(LayoutIds.giftPanelTopItemMember, parent, false)
        )
    }
}

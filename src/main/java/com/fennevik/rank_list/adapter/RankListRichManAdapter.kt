/*
 * Shows a rich-man ranking as a RecyclerView list, where each row has rank text, an avatar with an
 * optional animated frame, a VIP title icon, a nickname and a score. updateList fills the items
 * list and redraws everything, and onBindViewHolder passes each row to bindItem. The detach
 * callback stops the avatar effect, and the attach callback runs bindAvatar again for that row, so
 * the effect comes back when the row scrolls into view again.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.rank.AvatarDefaults
import app.rank.ViewIds
import com.fennevik.rank_list.bean.RankItemRichManBean
import com.fennevik.rank_list.databinding.ItemRankRichManNormalBinding
import com.alrivio.core.uikit.view.UiKitAvatarView

class RankListRichManAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemHolder(val binding: ItemRankRichManNormalBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rows indexed by adapter position; the list is public and mutable, and edits made outside
     * updateList send no redraw.
     */
    var items = arrayListOf<RankItemRichManBean>()

    private fun bindAvatar(
        ctx: Context?,
        avatarView: UiKitAvatarView,
        avatar: String?,
        svgaName: String?
    ) {
        /**
         * Without a context the avatar view is left unstyled, because the frame path lookup needs
         * one.
         */
        if (ctx == null) return

        avatarView.setPadding(dpToPx(1), dpToPx(0))
        avatarView.setMargin(dpToPx(6), dpToPx(0))
        avatarView.setStaticAvatarBorder()

        val actionPath = svgaName?.let { GiftResourceUtil.getSvgaPath(ctx, it) }
        avatarView.setDefaultRes(AvatarDefaults.defaultAvatar)
        avatarView.showAvatarWithPath(avatar, actionPath)
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: RankItemRichManBean, position: Int) {
        val binding = holder.binding
        // A null rank shows as empty text; any other value shows its toString form.
        binding.descText.text = (item.rank ?: "").toString()

        bindAvatar(
            binding.root.context,
            binding.flAvatar,
            item.avatar,
            item.avatarFrame?.svgaName
        )

        ImageLoader.loadUrlWithDefaults(binding.iconImage, item.vip?.titleIcon)


        // Both branches set the direction on every bind because a recycled row keeps whatever
        // direction its previous row had.
        if (LocaleManager.isRtlLayout) {
            binding.valueText.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.valueText.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.valueText.text = "${item.nickname}"
        binding.nameText.text = "${item.score}"
    }

    fun getItem(position: Int): RankItemRichManBean {
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<RankItemRichManBean>?, isRefresh: Boolean) {
        if (list == null) {
            return
        }
        if (isRefresh) {
            items.clear()
        }

        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, bean, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRankRichManNormalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // RecyclerView.NO_POSITION (-1), or a position past a list that has since shrunk, fails
        // this check, so no stale row is read.
        val position = holder.position
        if (position !in items.indices) return
        val item = getItem(position)
        val avatarView = holder.itemView.findViewById<UiKitAvatarView>(ViewIds.itemAvatar)
        bindAvatar(
            avatarView.context,
            avatarView,
            item.avatar,
            item.avatarFrame?.svgaName
        )
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.position
        if (position !in items.indices) return
        holder.itemView.findViewById<UiKitAvatarView>(ViewIds.itemAvatar)?.stopAvatarEffect()
    }


}

/*
 * Shows ranked anchor entries in a RecyclerView, with one row layout per entry. updateItems either
 * replaces or extends the shared items list and then rebinds everything. onBindViewHolder reads an
 * entry by position and fills the row through bindItem, which hands the avatar and its frame to
 * bindAvatar. When a row is attached to the window, its avatar is bound again from the same items
 * list. When a row is detached, its avatar effect is stopped.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevik.rank_list.bean.RankItemAnchorBean
import com.fennevik.rank_list.databinding.ItemRankAnchorNormalBinding
import com.alrivio.core.uikit.view.UiKitAvatarView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.rank.AvatarDefaults
import app.rank.ViewIds

class RankListAnchorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItem and getItemCount; it is public and mutable, so changes made to
     * it directly are not shown until a notify call is made.
     */
    var items: ArrayList<RankItemAnchorBean> = arrayListOf()

    fun bindAvatar(
        ctx: Context?,
        avatarView: UiKitAvatarView,
        avatar: String?,
        svgaName: String?
    ) {
        // Without a context the SVGA path cannot be resolved, so the view is left as it was.
        if (ctx == null) return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(6.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        // A null frame name skips the lookup and passes null as the decoration path.
        val avatarDecorPath = svgaName?.let { GiftResourceUtil.getSvgaPath(ctx, it) }
        avatarView.setDefaultRes(AvatarDefaults.defaultAvatar)
        avatarView.showAvatarWithPath(avatar, avatarDecorPath)
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: RankItemAnchorBean, position: Int) {
        holder.binding.apply {
            // A null rank shows an empty label instead of the text null.
            fourthTextView.text = item.rank?.toString() ?: ""
            bindAvatar(
                root.context,
                avatarView,
                item.avatar,
                item.avatarFrame?.svgaName
            )
            ImageLoader.loadUrlWithDefaults(imageView, item.vip?.titleIcon)
            // Both branches set the direction because rows are recycled; setting it only for RTL
            // would let a reused row keep the previous entry's direction.
            if (LocaleManager.isRtlLayout) {
                thirdTextView.setTextDirection(View.TEXT_DIRECTION_RTL)
            } else {
                thirdTextView.setTextDirection(View.TEXT_DIRECTION_LTR)
            }
            thirdTextView.text = item.nickname ?: ""
            textView.text = item.score.toString()
        }
    }

    fun updateItems(items: List<RankItemAnchorBean>?, isRefresh: Boolean) {
        // Null input returns early without any notify call.
        items ?: return
        // With isRefresh false, new entries are appended; for example, 20 rows plus a page of 20
        // gives 40 rows, while isRefresh true would leave 20.
        if (isRefresh) {
            this.items.clear()
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RankItemAnchorBean = items[position]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem runs before the holder type check, so a position outside items throws here.
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRankAnchorNormalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position is checked against items.indices because a holder can be attached after the
        // list has shrunk; NO_POSITION (-1) also fails this check.
        val adapterPosition: Int = holder.position
        if (adapterPosition in this.items.indices) {
            val item = getItem(adapterPosition)
            // The avatar is rebound on every attach, which pairs with stopAvatarEffect on detach
            // for rows that scroll back in.
            holder.itemView.findViewById<UiKitAvatarView>(ViewIds.avatarView).also {
                bindAvatar(it.context,it,item.avatar,item.avatarFrame?.svgaName)
            }

        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val adapterPosition: Int = holder.position
        if (adapterPosition in items.indices) {
            // Stops the avatar effect while the row is off screen.
            holder.itemView.findViewById<UiKitAvatarView>(ViewIds.avatarView)?.stopAvatarEffect()
        }
    }

    /**
     * Keeps the generated binding so bindItem can reach the row's views by name.
     */
    class ItemHolder(val binding: ItemRankAnchorNormalBinding) :
        RecyclerView.ViewHolder(binding.root)
}

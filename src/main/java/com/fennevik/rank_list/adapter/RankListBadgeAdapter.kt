/*
 * Shows ranked badge entries in a RecyclerView. Besides rank, avatar, VIP title icon, nickname and
 * score, each row shows up to three badge images. updateItems either replaces or extends the
 * shared items list and then rebinds everything. onBindViewHolder takes an entry by position and
 * fills the row through bindItem, which uses bindAvatar for the avatar and its frame. Attaching a
 * row binds its avatar again from items, and detaching it stops the avatar effect.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevik.rank_list.bean.RankItemBadgeBean
import com.fennevik.rank_list.databinding.ItemRankBadgeNormalBinding
import com.alrivio.core.uikit.view.UiKitAvatarView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.rank.AvatarDefaults
import app.rank.ViewIds

class RankListBadgeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItem and getItemCount; direct changes to it need a notify call
     * before they are shown.
     */
    var items: ArrayList<RankItemBadgeBean> = arrayListOf()

    private fun bindAvatar(
        ctx: Context?,
        avatarView: UiKitAvatarView,
        avatar: String?,
        svgaName: String?
    ) {
        // Without a context the SVGA path cannot be resolved, so the view is left untouched.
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
    fun bindItem(holder: ItemHolder, item: RankItemBadgeBean, position: Int) {
        holder.binding.apply {
            // A null rank shows an empty label instead of the text null.
            fourthTextView.text = item.rank?.toString() ?: ""
            bindAvatar(
                root.context,
                avatarView,
                item.avatar,
                item.avatarFrame?.svgaName
            )
            // In this layout the VIP title icon goes into fourthImageView, because imageView is
            // the first badge slot.
            ImageLoader.loadUrlWithDefaults(fourthImageView, item.vip?.titleIcon)
            // Both branches set the direction so a recycled row does not keep the previous entry's
            // setting.
            if (LocaleManager.isRtlLayout) {
                thirdTextView.setTextDirection(View.TEXT_DIRECTION_RTL)
            } else {
                thirdTextView.setTextDirection(View.TEXT_DIRECTION_LTR)
            }
            thirdTextView.text = item.nickname.toString()
            textView.text = item.score.toString()

            // The three badge slots are cleared first so a recycled row never keeps images from
            // the entry it showed before, even while new loads are pending.
            imageView.setImageResource(0)
            secondImageView.setImageResource(0)
            thirdImageView.setImageResource(0)

            // Badges fill the slots in list order, and getOrNull returns null past the end. A
            // two-item list passes null for the third slot, and a null badgeList passes null for
            // all three. Any entries after the third are not shown.
            val url1: String? = item.badgeList?.getOrNull(0)
            val url2: String? = item.badgeList?.getOrNull(1)
            val url3: String? = item.badgeList?.getOrNull(2)
            ImageLoader.loadUrlWithDefaults(imageView, url1)
            ImageLoader.loadUrlWithDefaults(secondImageView, url2)
            ImageLoader.loadUrlWithDefaults(thirdImageView, url3)

        }
    }

    fun updateItems(items: List<RankItemBadgeBean>?, isRefresh: Boolean) {
        // Null input returns early without any notify call.
        items ?: return
        // With isRefresh true the list is replaced; otherwise the page is appended, so 20 rows
        // plus 10 gives 30.
        if (isRefresh) {
            this.items.clear()
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RankItemBadgeBean = items[position]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem runs before the holder type check, so an out-of-range position throws here.
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRankBadgeNormalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position is checked against items.indices because it may be stale after the list
        // shrank; NO_POSITION (-1) also fails this check.
        val adapterPosition: Int = holder.position
        if (adapterPosition in this.items.indices) {
            val item = getItem(adapterPosition)
            // Rebinding on attach pairs with stopAvatarEffect on detach for rows that scroll back
            // into view.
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
    class ItemHolder(val binding: ItemRankBadgeNormalBinding) :
        RecyclerView.ViewHolder(binding.root)
}

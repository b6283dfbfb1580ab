/*
 * Feeds a RecyclerView with game ranking rows, each showing a rank, one avatar with an optional
 * SVGA frame, a nickname and a win count. setItems replaces the rows on the first page or appends
 * later pages, then redraws every row. onBindViewHolder hands each position to bindItem. Detaching
 * a row stops its avatar effect, and attaching it draws the avatar again through bindAvatar.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.rank.AvatarDefaults
import app.rank.ViewIds
import com.fennevik.rank_list.bean.RankItemGameBean
import com.fennevik.rank_list.databinding.ItemRankGameNormalBinding
import com.alrivio.core.uikit.view.UiKitAvatarView

class RankListGameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order, shared by binding and the window callbacks.
     */
    var items: ArrayList<RankItemGameBean> = arrayListOf()


    class ItemHolder(val binding: ItemRankGameNormalBinding) : RecyclerView.ViewHolder(binding.root)

    /** 绑定头像及头像框 */
    private fun bindAvatar(ctx: android.content.Context?, avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Returns early without a context, because the frame lookup needs one.
        if (ctx == null) return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(6.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        // A frame path is looked up only when the row has an SVGA name; otherwise only the avatar
        // is shown.
        val path = if (svgaName != null) GiftResourceUtil.getSvgaPath(ctx, svgaName) else null
        avatarView.setDefaultRes(AvatarDefaults.HEAD)
        avatarView.showAvatarWithPath(avatar, path)
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: RankItemGameBean, position: Int) {
        holder.binding.apply {
            // A null rank shows as an empty string, so rank 5 shows "5" and a missing rank shows
            // blank.
            countText.text = (item.rank ?: "").toString()
            // 第一个头像
            holder.binding.root.context.let {
                // A missing avatar or frame is passed on as null, and bindAvatar sets the default
                // head before loading.
                val avatar = item.avatar
                val frame = item.avatarFrame?.svgaName
                bindAvatar(it, avatarView, avatar, frame)
            }

            // The nickname's text direction follows the layout direction, RTL or LTR.
            if (LocaleManager.isRtlLayout) {
                scoreText.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                scoreText.textDirection = View.TEXT_DIRECTION_LTR
            }

            // The nickname is written to scoreText, with a null name shown empty.
            scoreText.text = item.nickname ?: ""

            // The win count is written to rankText.
            rankText.text = item.winCount.toString()

        }

    }


    fun getItem(position: Int): RankItemGameBean = items[position]

    override fun getItemCount(): Int  = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<RankItemGameBean>?, isFirstPage: Boolean) {
        // A null page is ignored, and the list and view stay unchanged.
        if (null == items) {
            return
        }

        // The first page clears the rows, and later pages append, so 10 rows plus a page of 10
        // gives 20.
        if (isFirstPage) {
            this.items.clear()
        }

        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read before the type check, so a position outside items throws here.
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRankGameNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.getPosition()
        // getPosition may be -1 (RecyclerView.NO_POSITION) or past a shrunken list; such rows are
        // skipped.
        val item = if (position >= 0 && position < items.size) getItem(position) else return
        val header1 = holder.itemView.findViewById<UiKitAvatarView>(ViewIds.itemAvatar)
        header1.context?.let { bindAvatar(it, header1, item.avatar, item.avatarFrame?.svgaName) }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.getPosition()
        if (position < 0 || position >= items.size) return
        val header1 = holder.itemView.findViewById<UiKitAvatarView?>(ViewIds.itemAvatar)
        // Stops the avatar effect off screen; attaching the row again redraws it.
        header1?.stopAvatarEffect()
    }

}

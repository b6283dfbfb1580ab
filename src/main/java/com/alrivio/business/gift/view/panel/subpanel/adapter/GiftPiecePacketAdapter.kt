/*
 * Binds gift cells for a RecyclerView panel of packet gifts, split into plain packet gifts and
 * piece gifts by is_piece. gifts, context, listener and getSelectedGift come from GiftBaseAdapter,
 * and bindBlankItem and bindItemContent are the two overrides that fill a cell, using views that
 * GiftHolderCPBlind keeps from the data-bound layout inflated in onCreateViewHolder. Plain gifts
 * show price, stock count and the time left before expiry, and taps on the whole cell are
 * forwarded. Piece gifts show progress as rest_count/pkg_gift_price and offer a compose button
 * only once that progress is complete. Selection is highlighted by matching both gift id and bound
 * member id.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import res.DrawableRes2
import res.GiftStringIds
import res.LayoutIds
import app.date.TimeUtils
import app.gift6.GiftConstants
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.DateTimeUtils

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.gift.view.panel.databinding.GiftItemViewPiecePacketBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout

/**
 * name：扭蛋礼物适配器
 */
class GiftPiecePacketAdapter : GiftBaseAdapter<GiftPiecePacketAdapter.GiftHolderCPBlind>() {
    private val logTag = "GiftAdapterRuck"

    /**
     * 格式化过期时间
     */
    fun formatExpireTime(packageGiftExpire: Long?): String {
        // package_gift_expire is an epoch time in seconds, so the current millis are divided by
        // 1000 before subtracting; a null expiry becomes 0 and yields a negative remainder.
        val time = (packageGiftExpire ?: 0L)
        // Example: an expiry 172800 seconds ahead gives targetTime 172800, which is handed to
        // formatSecondsAsDays.
        val targetTime = time - TimeUtils.currentTimeMillis() / 1000
        return DateTimeUtils.formatSecondsAsDays(targetTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolderCPBlind {
        GiftConstants.featureLogger.i(logTag, "onCreateViewHolder:: ")
        val binding = DataBindingUtil.inflate<GiftItemViewPiecePacketBinding>(
            LayoutInflater.from(
                context
            ), LayoutIds.gift_item_view_piece_packet, parent, false
        )
        val GiftHolderCPBlind = GiftHolderCPBlind(
            binding
        )
        // The cell background is set once when the holder is created rather than on each bind.
        GiftHolderCPBlind.layout.setBackgroundResource(DrawableRes2.gift_item_background)
        return GiftHolderCPBlind
    }

    /**
     * Clears a recycled cell for an empty slot: hides the image and extras and removes the cell
     * click so the slot forwards nothing.
     */
    override fun bindBlankItem(holderRuck: GiftHolderCPBlind) {
        holderRuck.desc.text = ""
        holderRuck.image.visibility = View.INVISIBLE
        holderRuck.layout.setOnClickListener(null)
        holderRuck.pieceCompose.visibility = View.GONE
        holderRuck.number.visibility = View.GONE
        holderRuck.count.visibility = View.GONE
        holderRuck.selectForeground.visibility = View.GONE
    }

    override fun bindItemContent(holderRuck: GiftHolderCPBlind, position: Int) {
        // With an empty list nothing is bound and the views keep whatever they last showed.
        if (gifts.size == 0) return
        val gift = gifts[position]
        holderRuck.image.visibility = View.VISIBLE
        // Clearing the drawable first keeps a recycled cell from showing the previous gift's icon
        // while the new URL loads.
        holderRuck.image.setImageResource(0)

        ImageLoader.loadUrlWithDefaults(
            holderRuck.image,
            gift?.icon_url,
            DrawableRes2.gift_icon_placeholder
        )
        holderRuck.desc.text = gift?.name
        // Optional parts and alphas are reset before the branch below re-shows what this gift
        // needs, since holders are reused.
        holderRuck.pieceTag.visibility = View.GONE
        holderRuck.pieceCompose.visibility = View.GONE
        holderRuck.count.visibility = View.GONE
        holderRuck.number.alpha = 1f
        holderRuck.image.alpha = 1f
        // A null gift or null flag counts as a plain packet gift, which also makes the whole cell
        // clickable.
        val isPiece = gift?.is_piece ?: false
        val canClick = !isPiece
        //送礼状态 给足扭蛋币
        val enough = (gift?.rest_count ?: 0) >= (gift?.pkg_gift_price ?: 0)
        // enough above treats missing counts as 0: rest 3 with price 5 is not enough, 5 with 5 is,
        // and both null counts as enough.
        if (!isPiece) {
            //不是扭蛋活动的奖品 -》 背包礼物
            holderRuck.number.text = LocaleManager.getString2(GiftStringIds.pkg_gift_price_prefix) + gift?.pkg_gift_price + LocaleManager.getString2(GiftStringIds.pkg_gift_price_suffix)
            // Plain gifts show how many are left, e.g. rest_count 4 gives x4, plus the expiry
            // remainder from formatExpireTime.
            holderRuck.count.visibility = View.VISIBLE
            holderRuck.count.text = "x" + (gift?.rest_count ?: 0)
            holderRuck.deadline.visibility = View.VISIBLE
            holderRuck.deadline.text =
                LocaleManager.getString2(GiftStringIds.expire_prefix) + " " + formatExpireTime(gift?.package_gift_expire) + LocaleManager.getString2(GiftStringIds.expire_suffix)
        } else {
            //扭蛋奖品
            holderRuck.number.text =
                LocaleManager.getString2(GiftStringIds.piece_progress_prefix) + (gift?.rest_count ?: 0) + "/" + (gift?.pkg_gift_price
                    ?: 0)
            // Piece gifts show progress such as 3/5 in number, hide the expiry and carry the piece
            // tag.
            holderRuck.pieceTag.visibility = View.VISIBLE
            holderRuck.deadline.visibility = View.GONE
            // The compose button appears only when progress is complete; otherwise the progress
            // text is dimmed to half alpha.
            if (enough) {
                holderRuck.pieceCompose.visibility = View.VISIBLE
            }
            if (!enough) {
                holderRuck.number.alpha = 0.5f
            }
            // The icon of a piece gift is half transparent whether its progress is complete or
            // not.
            holderRuck.image.alpha = 0.5f

            // Compose is the only path here that sends onItemClick; the listener is reattached on
            // every bind so it captures the current gift and position.
            holderRuck.pieceCompose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onItemClick(gift, position, null)
                }
            })
        }

        // A cell counts as selected only when both the gift id and the bound member id match the
        // selected gift; two null ids also match.
        if (gift?.id == getSelectedGift()?.id && gift?.bind_member?.id ==
                getSelectedGift()?.bind_member?.id
        ) {
            holderRuck.desc.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.number.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.deadline.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.selectForeground.visibility = View.VISIBLE
        } else {
            holderRuck.desc.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.number.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.deadline.setTextColor(Color.parseColor("#99ffffff"))
            holderRuck.selectForeground.visibility = View.GONE
        }

        // This overrides the number colour just set by the selection branch: dim for incomplete
        // piece progress, the accent colour otherwise, whether selected or not.
        holderRuck.number.setTextColor(
            if (isPiece && !enough) {
                Color.parseColor("#99ffffff")
            } else {
                Color.parseColor("#FDC223")
            }
        )
        // Taps on the cell body forward onItemLongClick only for plain gifts; piece gifts ignore
        // them.
        holderRuck.layout.setOnClickListener {
            if (canClick) {
                listener?.onItemLongClick(gift, position, null)
            }
        }
    }

    /**
     * Holds direct references to one cell's bound views so each bind can reach them.
     */
    class GiftHolderCPBlind(item: GiftItemViewPiecePacketBinding) :
        RecyclerView.ViewHolder(item.root) {
        val layout: LinearLayout = item.giftRuckLayout
        val image: ImageView = item.giftRuckImg
        val desc: TextView = item.giftItemDesc
        val number: TextView = item.giftItemNumber
        val deadline: TextView = item.giftItemDeadline
        val count: TextView = item.tvGiftCount
        val pieceTag: ImageView = item.ivPieceTag
        val pieceCompose: ImageView = item.ivPieceCompose
        var selectForeground: StateConstraintLayout = item.layoutSelectForeground
    }
}

/*
 * Binds gift cells for a RecyclerView panel of packet gifts, each showing icon, name, an optional
 * expiry time and an optional description badge. onCreateViewHolder inflates the data-bound
 * layout, GiftHolderRuck keeps its views, bindBlankItem empties a slot and bindItemContent fills
 * it from gifts[position]. A tap on the cell, or on the circle of the repeat-click view, forwards
 * the gift to listener.onItemLongClick. The badge takes its text and background colours from the
 * gift when both are given, else falls back to defaults, and the selected gift is highlighted by
 * id alone.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import res.ColorIds
import res.DrawableRes2
import res.GiftStringIds
import res.LayoutIds
import app.gift6.GiftConstants
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.DateTimeUtils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.gift.common.widget.GiftRepeatClickView
import com.alrivio.business.gift.view.panel.databinding.GiftItemViewRuckBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout

import java.util.Date

class GiftRuckAdapter : GiftBaseAdapter<GiftRuckAdapter.GiftHolderRuck>() {
    private val logTag = "GiftAdapterRuck"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolderRuck {
        GiftConstants.featureLogger.i(logTag, "onCreateViewHolder:: ")
        val binding = DataBindingUtil.inflate<GiftItemViewRuckBinding>(
            LayoutInflater.from(
                context
            ), LayoutIds.gift_item_view_ruck, parent, false
        )
        val giftHolderRuck = GiftHolderRuck(
            binding
        )
        giftHolderRuck.layout.setBackgroundResource(DrawableRes2.gift_item_background)
        return giftHolderRuck
    }

    override fun bindBlankItem(holderRuck: GiftHolderRuck) {
        holderRuck.desc.text = ""
        holderRuck.image.visibility = View.INVISIBLE
        holderRuck.count.visibility = View.GONE
        holderRuck.repeatClickView.visibility = View.GONE
        holderRuck.layout.setOnClickListener(null)
        holderRuck.repeatClickView.setOnClickListener(null)
        holderRuck.exclusiveDesc.visibility = View.GONE
        holderRuck.expire.visibility = View.GONE
        holderRuck.selectForeground.visibility = View.GONE
    }

    override fun bindItemContent(holderRuck: GiftHolderRuck, position: Int) {
        if (gifts.size == 0) return
        val gift = gifts[position]
        holderRuck.image.visibility = View.VISIBLE
        // Dropping the old drawable keeps a recycled cell from showing the previous icon while the
        // new URL loads.
        holderRuck.image.setImageResource(0)

        ImageLoader.loadUrlWithDefaults(
            holderRuck.image,
            gift?.icon_url
        )
        holderRuck.desc.text = gift?.name
        holderRuck.count.visibility = View.GONE
        // package_gift_expire is epoch seconds; zero, negative or null hides the expiry line.
        if ((gift?.package_gift_expire ?: 0L) > 0L) {
            if (holderRuck.expire.visibility == View.GONE) {
                holderRuck.expire.visibility = View.VISIBLE
            }
            // Seconds are multiplied by 1000 into a Date, formatted as month.day hour:minute, and
            // the localized suffix is appended.
            val time = DateTimeUtils.formatDate(gift?.package_gift_expire?.times(1000)?.let {
                Date(
                    it
                )
            }, "MM.dd HH:mm")
            holderRuck.expire.text = time +LocaleManager.getString2(GiftStringIds.expire_time_suffix)
        } else {
            holderRuck.expire.visibility = View.GONE
        }

        // The repeat-click view starts hidden on every bind; its listener below only hides it or
        // clicks through to the cell.
        holderRuck.repeatClickView.visibility = View.GONE
        // Every tap on the cell forwards onItemLongClick with the gift and position captured at
        // this bind.
        holderRuck.layout.setOnClickListener {
            listener?.onItemLongClick(gift, position, null)
        }

        //文字说明，专属礼物
        holderRuck.exclusiveDesc.visibility = if (!TextUtils.isEmpty(gift?.desc)) View.VISIBLE else View.GONE
        // A null or empty desc hides the badge and blanks its text, so a reused cell shows no
        // stale description.
        holderRuck.exclusiveDesc.text = if (!TextUtils.isEmpty(gift?.desc)) gift?.desc else ""

        // The badge must have a GradientDrawable background or this cast throws
        // ClassCastException; the same drawable is recoloured and set back below.
        val background = holderRuck.exclusiveDesc.background as GradientDrawable
        // Custom colours apply only when both desc_bg and desc_color are present; a malformed
        // string makes parseColor throw, which is caught and printed, leaving any colour already
        // set in place.
        if (!TextUtils.isEmpty(gift?.desc_bg) && !TextUtils.isEmpty(gift?.desc_color)) {
            try {
                holderRuck.exclusiveDesc.setTextColor(Color.parseColor(gift?.desc_color))
                background.setColor(Color.parseColor(gift?.desc_bg))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without custom colours the default background colour is applied when a context
            // exists, with white text.
            context?.resources?.getColor(ColorIds.DEFAULT_BG)?.let { background.setColor(it) }
            holderRuck.exclusiveDesc.setTextColor(Color.WHITE)
        }
        holderRuck.exclusiveDesc.background = background

        // The listener is replaced each bind so its closures refer to this holder; onCircleClick
        // reuses the cell's own click handler through performClick.
        holderRuck.repeatClickView.listener = object : GiftRepeatClickView.RepeatClickListener {
            override fun onHidden() {
                holderRuck.repeatClickView.visibility = View.GONE
            }

            override fun onCircleClick() {
                holderRuck.layout.performClick()
            }
        }

        // Selection compares gift ids only, unlike GiftPiecePacketAdapter which also compares the
        // bound member; a null selection matches a gift whose id is also null.
        if (gift?.id == (getSelectedGift()?.id ?: null)) {
            holderRuck.desc.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.count.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.selectForeground?.visibility = View.VISIBLE
        } else {
            holderRuck.desc.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.count.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.selectForeground?.visibility = View.GONE
        }
    }

    /**
     * Holds direct references to one cell's bound views so each bind can reach them.
     */
    class GiftHolderRuck(item: GiftItemViewRuckBinding) :
        RecyclerView.ViewHolder(item.root) {
        val layout: LinearLayout = item.giftRuckLayout
        val image: ImageView = item.giftRuckImg
        val desc: TextView = item.giftRuckDesc
        val exclusiveDesc: TextView = item.giftRuckExclusiveDesc
        val count: TextView = item.tvGiftCount
        val expire: TextView = item.giftRuckTvExpire
        var repeatClickView: GiftRepeatClickView = item.giftRuckRepeatClickView
        var selectForeground: StateConstraintLayout = item.layoutSelectForeground
    }
}

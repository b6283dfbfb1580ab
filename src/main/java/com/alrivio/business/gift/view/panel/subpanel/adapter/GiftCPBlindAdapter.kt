/*
 * Fills RecyclerView cells for a blind-box style gift list, using the base adapter's gift list,
 * selected gift, listener and context. onCreateViewHolder inflates the data-binding layout into a
 * holder that keeps direct references to its views. bindBlankItem clears a cell, and
 * bindItemContent fills one from gifts[position]. A cell is highlighted when both its gift id and
 * its bound member id match the selected gift, and it is dimmed when its package count is zero.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import res.DrawableRes
import res.GiftStringIds
import res.LayoutIds
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.gift6.GiftConstants
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.alrivio.business.gift.common.widget.GiftRepeatClickView
import com.alrivio.business.gift.view.panel.databinding.GiftItemViewCpBlindBinding
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout

class GiftCPBlindAdapter : GiftBaseAdapter<GiftCPBlindAdapter.GiftHolderCPBlind>() {

    val logTag = "GiftAdapterRuck"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolderCPBlind {
        GiftConstants.featureLogger.i(logTag, "onCreateViewHolder:: ")
        val binding =
            DataBindingUtil.inflate<GiftItemViewCpBlindBinding>(
                LayoutInflater.from(context), LayoutIds.gift_item_view_cp_blind, parent, false)
        val holder = GiftHolderCPBlind(binding)
        // The background is set only once, at creation, so blank cells and filled cells share it.
        holder.layout.setBackgroundResource(DrawableRes.gift_item_bg)
        return holder
    }

    /**
     * Hides or clears every view that bindItemContent can show, so a recycled holder does not keep
     * an earlier gift's icon, price, avatar or highlight. Nulling both listeners makes a blank
     * cell ignore taps.
     */
    override fun bindBlankItem(holderRuck: GiftHolderCPBlind) {
        holderRuck.itemDesc.text = ""
        holderRuck.image.visibility = View.INVISIBLE
        holderRuck.countTextView.visibility = View.GONE
        holderRuck.repeatClickView.visibility = View.GONE

        holderRuck.layout.setOnClickListener(null)
        holderRuck.repeatClickView.setOnClickListener(null)

        // 重置
        holderRuck.avatarLayout.visibility = View.GONE
        holderRuck.numberView.visibility = View.GONE
        holderRuck.selectForeground.visibility = View.GONE
    }

    override fun bindItemContent(holderRuck: GiftHolderCPBlind, position: Int) {
        // Guards only against an empty list. A position beyond the list's size still throws.
        if (gifts.size == 0) return
        val gift = gifts[position]
        //绑定礼物图片icon
        holderRuck.image.visibility = View.VISIBLE
        // Clears the previous drawable before the asynchronous load, so a recycled cell does not
        // briefly show the old icon.
        holderRuck.image.setImageResource(0)
        ImageLoader.loadUrlWithDefaults(holderRuck.image, gift?.icon_url, DrawableRes.gift_icon_placeholder)
        //礼物名称
        holderRuck.itemDesc.text = gift?.name

        holderRuck.countTextView.visibility = View.VISIBLE
        holderRuck.repeatClickView.visibility = View.GONE

        // A plain tap is reported through onItemLongClick with a null third argument. The repeat
        // view's onCircleClick reaches this same path through performClick.
        holderRuck.layout.setOnClickListener {
            listener?.onItemLongClick(gift, position, null)
        }

        // Any remaining free blind-box times override the price. For example, 2 free times and a
        // price of 100 show a price of 0.
        val price = if ((gift?.free_cp_blind_box_times ?: 0) > 0) 0
        else gift?.price
        // Only cost_type 1 picks the alternate unit string. Any other value, or a null gift, uses
        // the default unit.
        val currency = if (gift?.cost_type == 1) LocaleManager.getString(
            GiftStringIds.price_unit_cost_type_1) else LocaleManager.getString(
            GiftStringIds.price_unit_default)
        // 绑定价格
        holderRuck.numberView.text =
            "$price$currency"
        // 绑定数量
        holderRuck.countTextView.text = "x${gift?.package_gift_count ?: 0}"

        // 绑定icon
        val iconUrl = gift?.bind_member?.avatar_url ?: gift?.bind_member?.avatar
        if (iconUrl.isNullOrEmpty()) {
            ViewUtils.MicContainerViewHider(holderRuck.avatarLayout)
        } else {
            ViewUtils.MicContainerViewUtils(holderRuck.avatarLayout)
            ImageLoader.loadUrlWithDefaults(holderRuck.avatarImage, iconUrl, isCircle = true)
        }

        holderRuck.repeatClickView.listener = object : GiftRepeatClickView.RepeatClickListener {
            override fun onHidden() {
                holderRuck.repeatClickView.visibility = View.GONE
            }

            override fun onCircleClick() {
                holderRuck.layout.performClick()
            }
        }

        // Because both ids are compared, the same gift bound to two different members counts as
        // two separate selectable items.
        if (gift?.id == getSelectedGift()?.id && gift?.bind_member?.id == getSelectedGift()?.bind_member?.id) {
            holderRuck.itemDesc.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.numberView.setTextColor(Color.parseColor("#45DCFF"))
            holderRuck.selectForeground.visibility = View.VISIBLE
        } else {
            holderRuck.itemDesc.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.numberView.setTextColor(Color.parseColor("#FFFFFF"))
            holderRuck.selectForeground.visibility = View.GONE
        }

        // A null or zero package count gives half opacity. A cell that is still bound and
        // clickable but looks unavailable.
        holderRuck.layout.alpha = if ((gift?.package_gift_count ?: 0) == 0) 0.5f else 1f
    }

    /**
     * Looks up every view from the binding once per holder, so binding a cell needs no further
     * lookups.
     */
    class GiftHolderCPBlind(item: GiftItemViewCpBlindBinding) :
        RecyclerView.ViewHolder(item.root) {
        val layout: LinearLayout = item.d
        val image: ImageView = item.c
        val itemDesc: TextView = item.a
        val numberView: TextView = item.b
        val countTextView: TextView = item.i
        val avatarLayout: ViewGroup = item.g
        val avatarImage: ImageView = item.f
        var repeatClickView: GiftRepeatClickView = item.e
        var selectForeground: StateConstraintLayout = item.h
    }

}

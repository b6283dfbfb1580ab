/*
 * Lists free gifts and tracks a selection through the selected flag on each Gift object passed to
 * setGifts. A tap on a cell calls selectItem, which rewrites the flag across the list and redraws
 * every row, and getSelectedGift reads the first flagged gift back.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.alrivio.business.gift.view.panel.databinding.GiftItemFreeGiftViewBinding
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.image2.ImageLoader

class GiftFreeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val gifts = ArrayList<Gift>()

    /**
     * Flags each gift whose id equals the item's id and clears all others, then redraws the whole
     * list because any row's highlight may have changed.
     */
    fun selectItem(item: Gift) {
        gifts.forEach {
            it.selected = it.id == item.id
        }
        notifyDataSetChanged()
    }

    /**
     * A null list leaves the adapter empty.
     */
    fun setGifts(list: List<Gift>?) {
        gifts.clear()
        list?.let {
            gifts.addAll(it)
        }
        notifyDataSetChanged()
    }

    private fun getGift(position: Int): Gift {
        return gifts[position]
    }

    /**
     * Returns null when no gift is flagged, for example after setGifts with gifts that are all
     * unflagged.
     */
    fun getSelectedGift(): Gift? {
        return gifts.firstOrNull() {
            it.selected
        }
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            bindItem(holder, getGift(position))
        }
    }

    fun bindItem(holder: ItemHolder, gift: Gift) {
        val binding = holder.binding
        // Unselected rows collapse the selection foreground instead of only hiding it.
        if (gift.selected) {
            ViewUtils.showView(binding.layoutSelectForeground)
        }else {
            ViewUtils.collapseView(binding.layoutSelectForeground)
        }
        ImageLoader.loadUrlWithDefaults(binding.giftIcon, gift.icon_url)
        binding.giftName.text = gift.name
        // The click closure captures this gift, so each bind replaces the handler for the row's
        // current gift.
        binding.giftItemLayout.setOnNoDoubleClickListener {
            selectItem(gift)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = GiftItemFreeGiftViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemHolder(view)
    }

    class ItemHolder(var binding: GiftItemFreeGiftViewBinding) : RecyclerView.ViewHolder(binding.root)
}

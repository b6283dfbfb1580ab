/*
 * Shows GiftItem rows in a RecyclerView: updateItems replaces or extends the public items list and
 * redraws all rows, onCreateViewHolder inflates one binding per row, and bindItem copies each
 * item's icon, name and tips into that binding. Direct edits to items appear only after a notify
 * call.
 */
package com.velneto.fr.v2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.com.wepartytt.fr.databinding.ItemFrResultRewardBinding
import com.cydanix.feature.common.bean.bean.fr.GiftItem
import com.cydanix.ViewUtils

class GarteViaResultV2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<GiftItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: MutableList<GiftItem>?, isRefresh: Boolean) {
        // Without isRefresh the new items go after the current ones, so 3 rows plus a list of 2
        // gives 5.
        if (isRefresh) {
            items.clear()
        }
        // A null list adds nothing, yet the redraw still runs, so refreshing with null empties the
        // list.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(
            holder: ItemHolder,
            item: GiftItem,
            position: Int
    ) {
        holder.binding.run {
            ViewUtils.show(root)
            ImageLoader.loadUrlWithDefaults(c, item.icon)
            d.text = item.name
            val tips = item.tips
            if (!tips.isNullOrBlank()) {
                ViewUtils.show(e)
                e.text = item.tips
            } else {
                // Hiding on blank tips matters since a recycled holder may still show a previous
                // row's tips.
                ViewUtils.hide(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFrResultRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    fun getItem(position: Int) = items[position]

    class ItemHolder(val binding: ItemFrResultRewardBinding) : RecyclerView.ViewHolder(binding.root)
}

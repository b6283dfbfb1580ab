/*
 * Shows a list of reward items in a RecyclerView, one row per item, with an icon loaded from a
 * URL, a name and an optional tip label. The data lives in the mutable items field. updateItems
 * appends to that list or replaces its contents, then asks for a full redraw. onBindViewHolder
 * reads each row back by its position.
 */
package com.velneto.fr.v2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.com.wepartytt.fr.databinding.ItemFrResultRewardBinding
import com.cydanix.feature.common.bean.bean.fr.TotalRechargeItem
import com.cydanix.hide
import com.cydanix.show
import app.image2.ImageLoader

/**
 * @Desc: 累计首充 首充中奖弹窗 奖励物品列表适配器
 */
class TotalRechargeResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the list that getItemCount and getItem read from. It is public and mutable, so a
     * change made outside updateItems does not appear until the adapter is notified.
     */
    var items = ArrayList<TotalRechargeItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemFrResultRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    fun getItem(position: Int): TotalRechargeItem {
        return items[position]
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: TotalRechargeItem, position: Int) {
        val binding = holder.binding
        binding.root.show()
        ImageLoader.loadUrlWithOptions(binding.ivIcon, item.icon)
        binding.tvName.text = item.name
        // Rows are recycled, so the tip label is hidden explicitly when the tip is null, empty or
        // only whitespace. Otherwise a row could keep the text from an earlier item.
        if (item.tips.isNullOrBlank()) {
            binding.tvSign.hide()
        } else {
            binding.tvSign.show()
            binding.tvSign.text = item.tips
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(itemList: List<TotalRechargeItem>?, clear: Boolean) {
        // With clear set to false, new items are added after the existing ones. A null itemList
        // therefore either empties the list or leaves it as it was, and the redraw still runs.
        if (clear) {
            items.clear()
        }
        if (itemList != null) {
            items.addAll(itemList)
        }
        notifyDataSetChanged()
    }

    class ItemHolder(val binding: ItemFrResultRewardBinding) : RecyclerView.ViewHolder(binding.root)
}

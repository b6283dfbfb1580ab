/*
 * Lists the rewards of a wealth level. Each row shows an icon, a name with its duration and, when
 * it has one, a coin value. updateData copies the given list and redraws every row, and bindItem
 * fills a row from its WealthRewardBean.
 */
package com.alrivio.business.gift.view.panel.adapter

import res.GiftStringIds
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.alrivio.business.gift.view.panel.bean.WealthRewardBean
import com.alrivio.business.gift.view.panel.databinding.ItemWealthLevelRewardBinding

class WealthLevelRewardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<WealthRewardBean>()

    class ItemViewHolder(var binding: ItemWealthLevelRewardBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): WealthRewardBean = items[position]

    /**
     * 更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(skills: List<WealthRewardBean>?) {
        items.clear()
        if (skills != null) {
            items.addAll(skills)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val skill = getItem(position)

        if (holder !is ItemViewHolder) return

        bindItem(holder, skill, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWealthLevelRewardBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    private fun bindItem(
        holder: ItemViewHolder,
        item: WealthRewardBean,
        position: Int
    ) {
        val binding = holder.binding

        // day -1 gives the permanent text and 0 gives the bare name. A positive day such as 7
        // gives the with-days text filled with 7, and any other negative value gives the bare
        // name. A null name becomes empty only in the formatted cases.
        val txtDes = when (item.day) {
            -1 -> LocaleManager.getFormattedString(GiftStringIds.rewardPermanent, item.name ?: "")
            0 -> item.name
            else -> {
                if (item.day > 0) {
                    LocaleManager.getFormattedString(GiftStringIds.rewardWithDays, item.name ?: "", item.day)
                } else {
                    item.name
                }
            }
        }

        binding.tvName.text = txtDes

        // Only a positive value shows the coin views. Zero or below clears the text and passes
        // both views to MicContainerViewHider.
        if (item.value > 0) {
            binding.tvCoin.text = "${item.value}"
            ViewUtils.MicContainerViewUtils(binding.tvCoin)
            ViewUtils.MicContainerViewUtils(binding.ivCoin)
        } else {
            binding.tvCoin.text = ""
            ViewUtils.MicContainerViewHider(binding.tvCoin)
            ViewUtils.MicContainerViewHider(binding.ivCoin)
        }

        // Clearing the image first keeps a recycled row from showing the previous reward's icon
        // while the new one loads.
        binding.ivIcon.setImageResource(0)
        ImageLoader.loadUrlWithOptions(binding.ivIcon, item.icon)
    }

}

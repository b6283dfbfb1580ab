/*
 * Feeds a RecyclerView with one reward card per WealthLevelBean: updateData replaces the cached
 * list and the shared WealthInfo, then each bound row passes its bean plus that same WealthInfo to
 * the card's bindData.
 */
package com.alrivio.business.gift.view.panel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.gift.view.panel.bean.WealthInfo
import com.alrivio.business.gift.view.panel.bean.WealthLevelBean
import com.alrivio.business.gift.view.panel.databinding.ItemWealthLevelRewardCardBinding

class WealthLevelRewardCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every row and replaced by updateData, so cards bound after a later update see the
     * new value.
     */
    var wealthInfo: WealthInfo? = null
    var levelBeans = ArrayList<WealthLevelBean>() // 定义一个容器，用于内存缓存我们的数据，同时也为了后续更新数据

    fun bindItem(holder: ItemViewHolder, item: WealthLevelBean, position: Int) {
        holder.binding.rewardCard.bindData(item, wealthInfo)
    }
    // 定义一个要处理数据源的方法
    fun getItem(position: Int): WealthLevelBean = levelBeans[position]

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(skills: List<WealthLevelBean>?, currentWealthInfo: WealthInfo?) {
        this.wealthInfo = currentWealthInfo
        levelBeans.clear()
        skills?.apply { levelBeans.addAll(this) }
        notifyDataSetChanged()  // 刷新该typeAdapter
    }

    override fun getItemCount() = levelBeans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only returns ItemViewHolder, so every holder takes this branch.
        if (holder is ItemViewHolder) {
            bindItem(holder, item, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemWealthLevelRewardCardBinding.inflate(inflater, parent, false)
        return ItemViewHolder(itemBinding)
    }


    class ItemViewHolder(val binding: ItemWealthLevelRewardCardBinding):RecyclerView.ViewHolder(binding.root)
}

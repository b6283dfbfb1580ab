/*
 * Shows MonopolyRewardBean rewards as result tiles. refreshItems replaces or extends the items
 * list and redraws every row. onBindViewHolder passes each position to bindItem, which fills in
 * the icon, finish title and optional description on one view type.
 */
package com.velneto.fr.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.com.wepartytt.fr.databinding.ItemMonopolyResultRewardBinding
import com.cydanix.feature.common.bean.bean.MonopolyRewardBean
import com.cydanix.gone
import com.cydanix.visible
import app.image2.ImageLoader

class MonopolyRechargeRewardItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<MonopolyRewardBean> = arrayListOf()

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, item: MonopolyRewardBean, position: Int) {
        holder.binding.apply {
            // This adapter has no empty-item check: every row is made visible on each bind, so a
            // holder earlier hidden elsewhere is shown again.
            root.visible()
            ImageLoader.loadUrl(ivBg, item.iconUrl)
            tvTitle.text = item.finishTitle ?: ""
            // The description is shown only when des is non-blank; otherwise it is hidden so
            // recycled holders do not keep old text.
            if (!item.des.isNullOrBlank()) {
                tvSign.visible()
                tvSign.text = item.des ?: ""
            } else {
                tvSign.gone()
            }
        }
    }

    /**
     * Public, and indexes items directly; a position outside the list throws.
     */
    fun getItem(position: Int): MonopolyRewardBean {
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems(list: List<MonopolyRewardBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
        }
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            ItemMonopolyResultRewardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ItemHolder(val binding: ItemMonopolyResultRewardBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}

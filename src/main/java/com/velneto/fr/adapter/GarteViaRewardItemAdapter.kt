/*
 * Shows the reward tiles of a result view from a list of FRRewardBean. refreshItems replaces or
 * extends the items list and redraws every row. onBindViewHolder sends each position to bindItem,
 * which fills in the icon, finish title and optional description.
 */
package com.velneto.fr.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.com.wepartytt.fr.databinding.ItemFrResultRewardBinding
import com.cydanix.feature.common.bean.bean.FRRewardBean
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import app.image2.ImageLoader

class GarteViaRewardItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<FRRewardBean> = arrayListOf()
    /**
     * Indexes items directly, so any position outside the list throws.
     */
    private fun getItem(position: Int): FRRewardBean {
        return items[position]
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
    private fun bindItem(holder: ItemHolder, item: FRRewardBean, position: Int) {
        holder.binding.apply {
            // invisible keeps an empty bean's slot in the layout, so the remaining tiles keep
            // their places.
            if (item.isEmpty) {
                root.invisible()
            } else {
                root.visible()
                ImageLoader.loadUrl(ivBg, item.iconUrl)
                // Shows finishTitle rather than title; a null value gives empty text.
                tvTitle.text = item.finishTitle ?: ""
                // A blank or null des hides the text view, so a reused holder never shows the
                // previous item's description.
                if (!item.des.isNullOrBlank()) {
                    tvSign.visible()
                    tvSign.text = item.des ?: ""
                } else {
                    tvSign.gone()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems(list: List<FRRewardBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
        }
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
                ItemFrResultRewardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    class ItemHolder(val binding: ItemFrResultRewardBinding) :
            RecyclerView.ViewHolder(binding.root) {

    }
}

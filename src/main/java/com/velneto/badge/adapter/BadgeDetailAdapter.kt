/*
 * RecyclerView adapter with a single row type that shows the tier icon of each BadgeBean.
 * setBadges replaces the contents of the backing list and then redraws every row.
 * onCreateViewHolder always inflates the same item layout. onBindViewHolder looks up the bean by
 * position and has ImageLoader load its tierIcon URL into the row's image view. getBadge gives
 * callers the same position lookup the adapter uses internally.
 */
package com.velneto.badge.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.alrivio.core.common.data.badge.BadgeBean
import com.velneto.badge.databinding.BadgeDialogItemViewBinding

class BadgeDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemViewHolder(val binding: BadgeDialogItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * The list is public and mutable. Edits made to it directly do not call notifyDataSetChanged,
     * so rows refresh only after a later setBadges or notify call.
     */
    var badges: ArrayList<BadgeBean> = arrayListOf()

    fun bindTierIcon(holder: ItemViewHolder, item: BadgeBean, position: Int) {
        ImageLoader.loadUrlWithDefaults(holder.binding.image, item.tierIcon)
    }

    override fun getItemCount(): Int {
        return badges.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getBadgeAt(position)
        // There is only one holder type, so this branch always runs bindTierIcon.
        when (holder) {
            is ItemViewHolder -> bindTierIcon(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            BadgeDialogItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * A position outside 0 until badges.size throws IndexOutOfBoundsException.
     */
    private fun getBadgeAt(position: Int): BadgeBean {
        return badges[position]
    }

    fun getBadge(position: Int): BadgeBean {
        return badges[position]
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setBadges(dataList: List<BadgeBean>?) {
        // The list is cleared before the new items are copied in, so a null dataList leaves the
        // adapter empty and showing no rows.
        badges.clear()
        dataList?.let {
            badges.addAll(it)
        }
        notifyDataSetChanged()
    }
}

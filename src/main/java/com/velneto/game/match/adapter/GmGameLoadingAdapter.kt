/*
 * Shows one avatar cell per seat in a grid while a game loads, hiding a seat's cell once its
 * progress reaches 100. setItems replaces or appends seats and redraws every cell, so progress
 * changes appear only after the owner pushes updated beans. The span rule applies only after
 * attachSpanSizeLookup has been called with the grid's layout manager.
 */
package com.velneto.game.match.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.game_match.GmSeatBean
import com.velneto.game.match.databinding.ItemListGmGameWaitingBinding

class GmGameLoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<GmSeatBean> = arrayListOf()

    /**
     * Every position takes one span, so the column count set on the layout manager alone decides
     * how many seats share a grid row.
     */
    private val spanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }

    internal fun getItem(position: Int): GmSeatBean {
        return items.get(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<GmSeatBean>?, isRefresh: Boolean) {
        // A null list leaves the seats unchanged, whereas an empty list with isRefresh true
        // removes them all.
        if (list == null) return

        if (isRefresh) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun attachSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = spanSizeLookup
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
    fun bindItem(holder: ItemHolder, item: GmSeatBean, position: Int) {
        val binding = holder.binding

        // 设置头像
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, item.avatar, isCheckSize = false)
        // A progress of 100 or more hides both the root and the avatar, and anything lower shows
        // them. Both branches set visibility because recycled holders keep the state the previous
        // seat left.
        if (item.progress >= 100) {
            ViewUtils.hide(binding.clRoot)
            ViewUtils.hide(binding.ivAvatar)

        } else {
            ViewUtils.show(binding.clRoot)
            ViewUtils.show(binding.ivAvatar)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemListGmGameWaitingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemHolder(binding)
    }

    class ItemHolder(val binding: ItemListGmGameWaitingBinding) :
        RecyclerView.ViewHolder(binding.root)
}

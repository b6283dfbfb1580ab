/*
 * Shows a grid of image URLs as equal square cells and reports the tapped cell's position through
 * one optional callback. setItems replaces the whole list and refreshes every cell. Each bind
 * sizes the cell from a width worked out once and cached in itemSize. It then shows either the
 * image card or a placeholder layout, depending on whether the URL string has any content.
 */
package com.cydanix.member.info.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common2.AppState
import com.cydanix.hide
import com.cydanix.member.info.databinding.MomentItemViewBinding
import com.cydanix.show
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.gift3.DensityUtil
import app.util5.dpToPx
import image.loadUrlWithDefaults

class MomentItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<String>()

    fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * Receives the adapter position of the tapped cell, not its URL; a later setter call replaces
     * it.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(datas: List<String>?) {
        items.clear()
        // A null list leaves the adapter empty; otherwise the strings are copied in order.
        if (datas != null) items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Zero means not yet computed; the first bind fills it and every later bind reuses it.
     */
    private var itemSize = 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemViewHolder) {
            bindItem(holder, item, position)
        }
    }

    fun setOnItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    /**
     * On a 1080px screen at density 3, 46dp is 138px, so each side is (1080 - 138) / 4 = 235px
     * after integer division.
     */
    private fun bindItem(holder: ItemViewHolder, item: String?, position: Int) {
        // Four square cells per row, computed once from the screen width
        if (itemSize == 0) itemSize = (DensityUtil.getScreenWidth(AppState.context) - 46.dpToPx()) / 4
        val binding = holder.binding
        binding.root.layoutParams.apply {
            height = itemSize
            width = itemSize
        }

        // A null or empty URL shows the placeholder and hides the image card, and a non-empty one
        // does the reverse. Both views are set each time because a recycled cell may hold either
        // state.
        if (item.isNullOrEmpty()) {
            binding.cardView.hide()
            binding.contentLayout.show()
        } else {
            binding.contentLayout.hide()
            binding.cardView.show()
            binding.imageView.loadUrlWithDefaults(item)
        }
        // The click handler only goes on when this tag is an Int. It then passes the position
        // captured at bind time.
        binding.root.tag = position
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val index = v?.tag as? Int
                if (index != null) {
                    itemClickListener?.invoke(position)
                }
            }
        })
    }

    class ItemViewHolder(val binding: MomentItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MomentItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }
}

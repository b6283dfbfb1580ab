/*
 * Shows a horizontal row of gift entries, each with its icon and a count label, and reports taps
 * on an entry to one optional callback. setItems replaces the whole list and refreshes every row.
 * Each bind lays out the padding and label from the row's position and the layout direction, and
 * tags the row view with its item so the click handler can read back the bound gift.
 */
package com.cydanix.member.info.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.info.databinding.GiftWallItemViewBinding
import com.alrivio.core.common.data.gift.GiftWall
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.util5.dpToPx
import image.loadUrlWithDefaults
import app.locale2.LocaleManager

class GiftItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that setItems overwrites; positions passed to getItem index straight into it.
     */
    private val items = ArrayList<GiftWall>()

    fun getItem(position: Int): GiftWall {
        return items[position]
    }

    /**
     * Only one callback is kept; a later setOnItemClickListener call replaces the earlier one, and
     * while it is null taps do nothing.
     */
    private var itemClickListener: ((GiftWall) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(datas: List<GiftWall>?) {
        items.clear()
        if (datas != null) items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemViewHolder) {
            bindItem(holder, item, position)
        }
    }

    fun setOnItemClickListener(itemClickListener: (GiftWall) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    private fun bindItem(holder: ItemViewHolder, item: GiftWall?, position: Int) {
        val binding = holder.binding
        // Relative padding puts a 15dp inset on the start edge of the first row and the end edge
        // of the last, so in RTL these land on the right and left. With only one item, position 0
        // matches first and it gets just the start inset. Middle rows are reset to zero because
        // recycled views keep their old padding.
        if (position == 0) {
            binding.root.setPaddingRelative(
                15.dpToPx(),
                0,
                0,
                0
            )
        } else if (position == itemCount - 1) {
            binding.root.setPaddingRelative(
                0,
                0,
                15.dpToPx(),
                0
            )
        } else {
            binding.root.setPaddingRelative(
                0,
                0,
                0,
                0
            )
        }
        item?.apply {
            binding.giftIcon.loadUrlWithDefaults(item.icon_url)
        }
        // The multiplier sits on the side that reads first, so a count of 5 shows as "x5" in LTR
        // and "5x" in RTL.
        binding.nameText.text = if (LocaleManager.isRtlLayout) "${item?.num}x" else "x${item?.num}"
        // The click handler reads the gift from this tag, so a recycled view reports the item it
        // shows now.
        binding.root.tag = item
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val wall = v?.tag as? GiftWall
                if (wall != null) {
                    itemClickListener?.invoke(wall)
                }
            }
        })
    }

    class ItemViewHolder(val binding: GiftWallItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GiftWallItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }
}

/*
 * Lists gifts for picking one, after filtering them by page type. Each gift is bound to a card
 * with its icon, name, a price chosen by cost type, at most one status badge and an optional
 * intimacy score. Selection is stored on the Gift objects. A click clears the old choice,
 * refreshes only the old and new rows, then reports the gift to the listener. markZalvonorGiven
 * sets status 2 on gifts with a matching id, so their badge switches to the given text on the next
 * bind.
 */
package com.alrivio.zalvonor.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.zalvonor.R
import com.alrivio.zalvonor.databinding.ItemViewSelectZalvonorBinding
import image.loadUrlWithDefaults
import locale.getString2

class ZalvonorAdapter : RecyclerView.Adapter<ZalvonorAdapter.ZalvonorViewHolder>() {

    /**
     * Filtered references to the caller's Gift objects, rebuilt on each updateGifts call.
     */
    val gifts: ArrayList<Gift> = ArrayList()
    private var selectListener: ((bean: Gift) -> Unit)? = null

    // The CP page hides intimate-only gifts, the other page hides CP-only ones
    fun updateGifts(gifts: List<Gift>?, cpPage: Boolean) {
        this.gifts.clear()
        // A null list empties the adapter.
        gifts?.forEach {
            if (cpPage) {
                // Only an explicit true excludes a gift, so gifts with null extra appear on both
                // pages.
                if (it.extra?.only_for_intimate != true) {
                    this.gifts.add(it)
                }
            } else {
                if (it.extra?.only_for_cp != true) {
                    this.gifts.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZalvonorViewHolder {
        val binding = ItemViewSelectZalvonorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZalvonorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ZalvonorViewHolder, position: Int) {
        holder.bind(gifts[position])
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Reads the position at click time, not at bind time, so clicks after inserts or
                // moves still hit the right gift. A value of -1 means the holder is no longer
                // bound to a position, so the click is dropped.
                val position = holder.adapterPosition
                if (position == -1) {
                    return
                }
                // Found before the flags are cleared so that row can be refreshed. It is -1 when
                // nothing was selected, and then only the new row updates. Re-clicking the
                // selected gift refreshes that same index twice.
                val unselectedPosition = gifts.indexOfFirst { it.selected }
                gifts.forEach {
                    it.selected = false
                }
                gifts[position].selected = true
                if (unselectedPosition >= 0) {
                    notifyItemChanged(unselectedPosition)
                }
                notifyItemChanged(position)
                // Called after the flags and refreshes, so the listener sees the gift as selected.
                selectListener?.invoke(gifts[position])
            }
        })
    }

    /**
     * Every gift with a matching id is updated and refreshed. One with null extra keeps its status
     * but is still redrawn.
     */
    fun markZalvonorGiven(bean: Gift) {
        gifts.forEachIndexed { index, it ->
            if (it.id == bean.id) {
                it.extra?.zalvonor_status = 2
                notifyItemChanged(index)
            }
        }
    }

    fun setOnSelectListener(listener: (bean: Gift) -> Unit) {
        selectListener = listener
    }

    class ZalvonorViewHolder(val binding: ItemViewSelectZalvonorBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Gift) {
            // Colors are set in both branches because recycled holders keep whatever they had from
            // an earlier bind.
            if (data.selected) {
                binding.container.setBackgroundResource(R.drawable.bg_selected)
                binding.nameText.setTextColor(Color.parseColor("#4D5AD5"))
                binding.priceText.setTextColor(Color.parseColor("#4D5AD5"))
            } else {
                binding.container.setBackgroundResource(R.drawable.bg_unselected)
                binding.nameText.setTextColor(Color.parseColor("#D9000000"))
                binding.priceText.setTextColor(Color.parseColor("#999999"))
            }
            loadUrlWithDefaults(binding.icon, data.icon_url)
            binding.nameText.text = data.name
            // Only cost types 0 and 1 show a price text here; other types clear it.
            if (data.cost_type == 0) {
                binding.priceText.text = String.format(getString2(R.string.priceCoinFormat), data.price)
            } else if (data.cost_type == 1) {
                binding.priceText.text = String.format(getString2(R.string.priceDiamondFormat), data.price)
            } else {
                binding.priceText.text = ""
            }
            // The branches are checked in order and only the first match shows. A given gift that
            // is also CP-only shows the given badge, not Soulmate.
            if (data.extra?.zalvonor_status == 2) {
                binding.tvZalvonorStatus.setBackgroundResource(R.drawable.bg_zalvonor_given)
                binding.tvZalvonorStatus.text = getString2(R.string.zalvonorGivenText)
                binding.tvZalvonorStatus.show()
            } else if (data.extra?.open_cp_room == true) {
                binding.tvZalvonorStatus.setBackgroundResource(R.drawable.bg_open_cp_room)
                binding.tvZalvonorStatus.text = getString2(R.string.openCpRoomText)
                binding.tvZalvonorStatus.show()
            } else if (data.extra?.only_for_cp == true) {
                binding.tvZalvonorStatus.setBackgroundResource(R.drawable.bg_soulmate)
                binding.tvZalvonorStatus.text = "Soulmate"
                binding.tvZalvonorStatus.show()
            } else if (data.extra?.only_for_intimate == true) {
                binding.tvZalvonorStatus.setBackgroundResource(R.drawable.bg_intimate)
                binding.tvZalvonorStatus.text = getString2(R.string.intimateOnlyText)
                binding.tvZalvonorStatus.show()
            } else {
                binding.tvZalvonorStatus.hide()
            }
            // A null score counts as 0, so the row is hidden for null, zero or negative scores.
            if ((data.extra?.intimacy_score ?: 0) > 0) {
                binding.tvIntimacy.show()
                binding.tvIntimacy.text = String.format(getString2(R.string.intimacyScoreFormat), data.extra?.intimacy_score ?: 0)
            } else {
                binding.tvIntimacy.hide()
            }
        }

    }
}

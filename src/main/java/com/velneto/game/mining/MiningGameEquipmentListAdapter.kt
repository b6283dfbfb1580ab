/*
 * Renders a mixed list of equipment items in a RecyclerView, choosing one of three row layouts per
 * item class and reporting clicks to the listener. setItems replaces the whole list, and
 * selectItem moves the selection flag, refreshing only the two affected rows.
 */
package com.velneto.game.mining

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.mining.equipment.databinding.ItemMiningGameEmptyBinding
import com.velneto.game.mining.equipment.databinding.ItemMiningGameEquipmentBinding
import com.velneto.game.mining.equipment.databinding.ItemMiningGameEquipmentFragmentBinding

class MiningGameEquipmentListAdapter(
    private val layoutInflater: LayoutInflater,
    private val listener: MiningGameItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<MiningGameEquipItem>()

    fun selectItem(newSelectItem: MiningGameEquipItem) {
        // Clears only the first selected item, so correctness relies on at most one item being
        // selected, which this method keeps.
        val oldPos = items.indexOfFirst { it.isSelect }
        if (oldPos != -1) {
            items[oldPos].isSelect = false
            notifyItemChanged(oldPos)
        }
        // indexOf uses equals; if the new item is absent, nothing stays selected after the old one
        // is cleared.
        val newPos = items.indexOf(newSelectItem)
        if (newPos != -1) {
            newSelectItem.isSelect = true
            notifyItemChanged(newPos)
        }
    }

    fun setItems(items: List<MiningGameEquipItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // DescribedMiningItem is tested first, so such an item maps to 3 before the progress
        // check; any other item gets 1.
        return when (val item = items[position]) {
            is DescribedMiningItem -> {
                3
            }
            is MiningGameEquipProgressItem -> {
                2
            }
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is MiningGameEmptyViewHolder) {
            holder.bind(item as DescribedMiningItem)
        } else if (holder is MiningGameItemViewHolder) {
            holder.bind(item)
        } else if (holder is MiningGameFragmentViewHolder) {
            holder.bind(item as MiningGameEquipProgressItem)
        }
        // The listener is replaced on every bind so it captures the current item; selected and
        // described rows ignore clicks.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (item.isSelect || item is DescribedMiningItem) return
                listener.onItemClick(item)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val binding = ItemMiningGameEquipmentFragmentBinding.inflate(layoutInflater, parent, false)
                MiningGameFragmentViewHolder(binding)
            }

            3 -> {
                val binding = ItemMiningGameEmptyBinding.inflate(layoutInflater, parent, false)
                MiningGameEmptyViewHolder(binding)
            }

            else -> {
                // View type 1 and any unknown value use the plain equipment row.
                val binding = ItemMiningGameEquipmentBinding.inflate(layoutInflater, parent, false)
                MiningGameItemViewHolder(binding)
            }
        }
    }
}

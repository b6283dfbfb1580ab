/*
 * Shows equipment items as a RecyclerView list with two row layouts: a
 * MiningGameDescribedEquipItem gets the ore layout and holder, and every other item gets the
 * default quality layout. replaceItems swaps the whole backing list and redraws everything.
 * getItemViewType picks a code, onCreateViewHolder inflates the matching binding for that code,
 * and onBindViewHolder dispatches on the holder's class.
 */
package com.velneto.game.mining

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velneto.game.mining.equipment.databinding.ItemMiningGamePopBinding
import com.velneto.game.mining.equipment.databinding.ItemMiningGamePopOreBinding

class MiningGameEquipmentPopListAdapter(
    val inflater: LayoutInflater,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<MiningGameEquipItem>()

    /**
     * The given elements are copied into the adapter's own list, so later changes to the caller's
     * list are not shown until this is called again.
     */
    fun replaceItems(items: List<MiningGameEquipItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The two codes only need to differ, because onCreateViewHolder checks for the ore code
        // and treats anything else as default.
        return if (item is MiningGameDescribedEquipItem) VIEW_TYPE_ITEM_ORE else VIEW_TYPE_ITEM_DEFAULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM_ORE) {
            val binding = ItemMiningGamePopOreBinding.inflate(inflater, parent, false)
            MiningGameItemPopOreViewHolder(binding)
        } else {
            val binding = ItemMiningGamePopBinding.inflate(inflater, parent, false)
            MiningGameItemPopViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val equipItem = items[position]
        // The when has no else branch, which is enough because onCreateViewHolder only ever
        // creates these two holder types.
        when (holder) {
            is MiningGameItemPopViewHolder -> holder.bind(equipItem)
            is MiningGameItemPopOreViewHolder -> holder.bind(equipItem)
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM_DEFAULT = 1
        private const val VIEW_TYPE_ITEM_ORE = 2
    }
}

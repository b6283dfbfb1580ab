/*
 * Fills the result list of a claim dialog, with each row showing an image resource and a label
 * taken from the dialog's ItemData. updateResults replaces the rows and redraws all of them, and
 * binding copies the two fields straight into the row.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velneto.game.mining.databinding.DialogMiningButlerOfflineClaimResultItemBinding
import com.velneto.game.mining.dialog.MiningButlerOfflineClaimResultDialog

class MiningButlerOfflineClaimResultAdapter :
    RecyclerView.Adapter<MiningButlerOfflineClaimResultAdapter.ItemViewHolder>() {
    private val items = mutableListOf<MiningButlerOfflineClaimResultDialog.ItemData?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DialogMiningButlerOfflineClaimResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateResults(list: List<MiningButlerOfflineClaimResultDialog.ItemData>?) {
        // Null or empty input returns early, leaving the previous results in place.
        if (list.isNullOrEmpty()) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null entry returns before anything is set, so the row keeps whatever it last showed.
        val item = items[position] ?: return
        holder.binding.icon.setImageResource(item.imageResId)
        holder.binding.label.text = item.text
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemViewHolder(
        val binding: DialogMiningButlerOfflineClaimResultItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows the rewards in the success dialog, keeping only config entries whose is_finish_show is
 * true and displaying each one's icon, finish title and description. The filter runs once in
 * updateFinishedRewards, so positions count only the rewards that were kept.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.feature.config.bean.MiningGameConfig
import com.velneto.game.mining.databinding.DialogMiningGarteViaSuccessItemBinding
import app.image2.ImageLoader

class MiningGarteViaSuccessDialogAdapter :
    RecyclerView.Adapter<MiningGarteViaSuccessDialogAdapter.ItemViewHolder>() {
    private val rewards = mutableListOf<MiningGameConfig.GarteViaReward?>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateFinishedRewards(list: List<MiningGameConfig.GarteViaReward?>?) {
        // Null or empty input returns early and keeps the old rows. A non-empty list whose entries
        // are all filtered out clears the adapter to zero rows.
        if (list.isNullOrEmpty()) return
        rewards.clear()
        // A null entry and a null is_finish_show both fail the == true check, so both are dropped.
        rewards.addAll(list.filter { it?.is_finish_show == true })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DialogMiningGarteViaSuccessItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val reward = rewards[position]
        val binding = holder.binding
        ImageLoader.loadUrlWithDefaults(binding.icon, reward?.icon_url)
        binding.title.text = reward?.finish_title
        binding.des.text = reward?.des
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    class ItemViewHolder(
        val binding: DialogMiningGarteViaSuccessItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

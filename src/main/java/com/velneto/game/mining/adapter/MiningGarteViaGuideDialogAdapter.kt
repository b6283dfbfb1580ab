/*
 * Shows guide rewards from the mining game config as rows of icon, title and description on a
 * striped background. updateRewards swaps in the config list, nulls included, and redraws every
 * row. Binding tolerates a null entry by passing null to the image loader and the text views.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.feature.config.bean.MiningGameConfig
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.databinding.DialogMiningGarteViaGuideItemBinding
import app.image2.ImageLoader

class MiningGarteViaGuideDialogAdapter :
    RecyclerView.Adapter<MiningGarteViaGuideDialogAdapter.ItemViewHolder>() {
    private val rewards = mutableListOf<MiningGameConfig.GarteViaReward?>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateRewards(list: List<MiningGameConfig.GarteViaReward?>?) {
        // A null or empty list returns early, so the rewards already shown are kept.
        if (list.isNullOrEmpty()) return
        rewards.clear()
        rewards.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DialogMiningGarteViaGuideItemBinding.inflate(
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
        binding.title.text = reward?.title
        binding.des.text = reward?.des
        // Even positions (0, 2, 4) get the stripe background and odd ones have it cleared. Both
        // branches set it, so a recycled row never keeps the stripe from its previous position.
        if (position % 2 == 0) {
            binding.root.setBackgroundResource(MiningDrawables.evenRowBackground)
        } else {
            binding.root.setBackgroundDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    class ItemViewHolder(
        val binding: DialogMiningGarteViaGuideItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

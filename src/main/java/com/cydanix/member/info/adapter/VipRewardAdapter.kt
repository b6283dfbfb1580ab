/*
 * Lists VIP rewards as rows showing a cover image and a name, and passes taps to a single
 * callback. setRewards replaces the whole list and redraws it. Each bind stores the row's reward
 * in the root view's tag, and the click handler reads it back from there. This means the callback
 * receives the reward the row showed when it was tapped.
 */
package com.cydanix.member.info.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.info.databinding.ItemVipRewardBinding
import com.alrivio.core.common.data.vip.VipReward
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader

class VipRewardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rewards = ArrayList<VipReward>()

    /**
     * This stays null until setOnRewardClickListener is called. Taps before then do nothing.
     */
    private var rewardClickListener: ((VipReward) -> Unit)? = null

    fun setOnRewardClickListener(listener: (VipReward) -> Unit) {
        rewardClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRewards(list: List<VipReward>?) {
        this.rewards.clear()
        // A null list clears all rewards.
        list?.let { this.rewards.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): VipReward {
        return rewards[position]
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemViewHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVipRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(var binding: ItemVipRewardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null item skips the image and text but still sets the tag to null, which makes a tap on
     * the row do nothing.
     */
    private fun bindItem(holder: ItemViewHolder, item: VipReward?, position: Int) {
        val binding = holder.binding
        if (item != null) {
            ImageLoader.loadUrlWithDefaults(binding.iconImage, item.cover)
            // The safe call skips the name when the binding has no rewardText view.
            binding.rewardText?.setText(item.name)
        }
        binding.root.tag = item
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val tag = v?.tag
                // Only a VipReward tag reaches the callback, so a null or other tag makes the tap
                // a no-op.
                if (tag is VipReward) {
                    rewardClickListener?.invoke(tag)
                }
            }
        })
    }
}

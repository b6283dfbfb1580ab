/*
 * Shows a list of gifts, each with an icon loaded from its URL and a label of its name followed by
 * its count. updateGifts replaces the adapter's own copy of the list and rebinds every row. All
 * rows use a single view type.
 */
package com.fennevik.skill.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.fennevik.skill.skill_main.databinding.ItemViewSkillRewardBinding
import com.alrivio.core.common.data.gift.Gift

class SkillRewardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SkillRewardViewHolder(val binding: ItemViewSkillRewardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This list is filled only by updateGifts, which copies the caller's elements into it.
     */
    private val gifts = ArrayList<Gift>()

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemViewSkillRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkillRewardViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The gift is fetched before the holder type is checked. Since onCreateViewHolder only
        // creates SkillRewardViewHolder, the check always passes.
        val item = getGift(position)
        if (holder is SkillRewardViewHolder) {
            bindGift(holder, item, position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindGift(
        holder: SkillRewardViewHolder,
        item: Gift,
        position: Int
    ) {
        val binding = holder.binding
        ImageLoader.loadUrlWithDefaults(
            binding.iconView,
            item.icon_url
        )

        // The name, a literal "x" and the count are joined with no spaces: name "Star" with count
        // 3 shows "Starx3".
        binding.rewardText.text = "${item.name}x${item.count}"
    }

    fun getGift(position: Int): Gift {
        return gifts[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGifts(rings: List<Gift>?) {
        // The list is cleared before copying, so passing null leaves an empty list.
        gifts.clear()
        if (rings != null) {
            gifts.addAll(rings)
        }
        notifyDataSetChanged()
    }
}

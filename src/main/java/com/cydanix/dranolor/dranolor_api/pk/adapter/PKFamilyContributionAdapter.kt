/*
 * Binds family contribution rows, each showing an avatar, "nickname:" and a score. The first and
 * second positions get their own background and icon, and every later row shares one style.
 * updateItems replaces the whole list and redraws. The row count passes the list size and 3
 * through MathUtils.coerce.
 */
package com.cydanix.dranolor.dranolor_api.pk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemPkFamilyContributionBinding
import math.MathUtils

class PKFamilyContributionAdapter : RecyclerView.Adapter<PKFamilyContributionAdapter.ContributionHolder>() {

    private val items = mutableListOf<ContributionItem>()

    class ContributionHolder(itemBinding: ItemPkFamilyContributionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding : ItemPkFamilyContributionBinding = itemBinding
    }

    override fun onBindViewHolder(holder: ContributionHolder, position: Int) {
        // The row count is not tied to the list size alone, so a position with no item returns
        // here without binding.
        val data = items.getOrNull(position) ?: return
        val binding = holder.binding
        // Case 2 and the else branch set the same drawables, so every row from the third on looks
        // the same.
        when(position) {
            0 -> {
                binding.viewBackground.setBackgroundResource(DrawableIds.bg_pk_contribution_first)
                binding.ivRankIcon.setImageResource(DrawableIds.ic_pk_contribution_first)
            }
            1 -> {
                binding.viewBackground.setBackgroundResource(DrawableIds.bg_pk_contribution_second)
                binding.ivRankIcon.setImageResource(DrawableIds.ic_pk_contribution_second)
            }
            2 -> {
                binding.viewBackground.setBackgroundResource(DrawableIds.bg_pk_contribution_other)
                binding.ivRankIcon.setImageResource(DrawableIds.ic_pk_contribution_other)
            }
            else -> {
                binding.viewBackground.setBackgroundResource(DrawableIds.bg_pk_contribution_other)
                binding.ivRankIcon.setImageResource(DrawableIds.ic_pk_contribution_other)
            }
        }

        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, data.avatar, scaleType = app.image2.ScaleType.CENTER_CROP)
        binding.tvNickname.setText(data.nickname + ":")
        binding.tvScore.setText(data.score.toString())

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionHolder {
        return ContributionHolder(ItemPkFamilyContributionBinding.bind(LayoutInflater.from(parent.context).inflate(
            com.cydanix.dranolor.dranolor_api.LiveResourceIds.item_pk_family_contribution, parent,false)))
    }

    /**
     * A null list clears all rows before the redraw, unlike the other adapters, which keep their
     * old data.
     */
    fun updateItems(items: List<ContributionItem>?) {
        this.items.clear()
        items?.let {
            this.items.addAll(it)
        }
        notifyDataSetChanged()
    }



    override fun getItemCount(): Int {
        return MathUtils.coerce(items.size, 3)
    }

    /**
     * Row model: avatar URL and nickname are optional, and the score defaults to 0.
     */
    data class ContributionItem(
        val avatar: String? = null,
        val nickname: String? = null,
        val score: Long = 0,
        )
}

/*
 * Lists the rewards returned after a farm task reward is received, with one icon and one text per
 * row. updateRewards swaps in a new list and redraws all rows. Each bind formats the text as
 * currency when the reward type is 1, and sets the end margin of the last row to 0 so the sequence
 * ends flush.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.velneto.game.mining.bean.FarmGameTaskBean
import com.velneto.game.mining.databinding.ItemFarmTaskRewardBinding
import app.image2.ImageLoader

class FarmTaskReceiveRewardResultAdapter :
    RecyclerView.Adapter<FarmTaskReceiveRewardResultAdapter.RewardViewHolder>() {

    private val rewards: ArrayList<FarmGameTaskBean.Reward> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = ItemFarmTaskRewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RewardViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRewards(list: List<FarmGameTaskBean.Reward>?) {
        // A null or empty list returns early, so the rewards already shown stay on screen.
        if (list.isNullOrEmpty()) return
        rewards.clear()
        rewards.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RewardViewHolder,
        position: Int,
    ) {
        // itemCount is passed so the holder can tell whether it is binding the last row.
        holder.bind(rewards[position], position, itemCount)
    }

    override fun getItemCount(): Int = rewards.size

    class RewardViewHolder(
        val binding: ItemFarmTaskRewardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is captured once from the inflated layout params, before any bind sets the margin
         * to 0, so later binds can restore it. It is 0 when the params are not margin params.
         */
        private val defaultMarginEnd: Int =
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

        fun bind(reward: FarmGameTaskBean.Reward, position: Int, totalCount: Int) {
            ImageLoader.loadUrlWithDefaults(binding.icon, reward.icon, expectResizeWidth = ViewUtils.dp(42))
            binding.rewardText.text = if (reward.type == 1) {
                // For type 1 the text is parsed as a Long and formatted with currency. A null text
                // formats 0, and text that fails to parse, such as "1.5", is shown as it stands.
                runCatching { MoneyUtil.formatWithCurrency(reward.text?.toLong() ?: 0) }.getOrElse { reward.text }
            } else {
                reward.text
            }
            // The last item sets its end margin to 0 and the others restore their inflated end
            // margin, only when their params are margin params.
            if (position == totalCount - 1) {
                val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                params?.marginEnd = 0
                binding.root.layoutParams = params
            } else {
                val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.marginEnd = defaultMarginEnd
                    binding.root.layoutParams = params
                }
            }
        }
    }
}

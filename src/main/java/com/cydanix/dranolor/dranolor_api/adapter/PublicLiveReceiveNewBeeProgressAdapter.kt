/*
 * Shows each user's reward progress across three stages: avatar, nickname, a progress bar and
 * three stage markers with score labels. setItems copies the given list and redraws everything; a
 * null list is ignored and keeps the current items, while an empty list clears them. bindItem
 * scans the stages once to fill the score labels and find the highest finished stage, then maps
 * that level to a fixed progress value, which markers show and which labels are dimmed.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.ItemReceiveNewbeePointRewardProgressBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.live.NewBeeRewardItemBean
import image.loadUrlWithDefaults

class PublicLiveReceiveNewBeeProgressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; changing it directly skips the notify that setItems sends.
     */
    val items = mutableListOf<NewBeeRewardItemBean>()

    class ItemHolder(var binding: ItemReceiveNewbeePointRewardProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): NewBeeRewardItemBean {
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<NewBeeRewardItemBean>?) {
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // onCreateViewHolder only creates ItemHolder, so this check passes for every holder it
        // made.
        if (holder is ItemHolder) {
            bindItem(holder, data, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemReceiveNewbeePointRewardProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, item: NewBeeRewardItemBean, position: Int) {
        holder.binding.run {
            ivAvatar.loadUrlWithDefaults(item.avatar, roundCorner = true)
            tvNickname.text = item.nickname.orEmpty()
            // The bar runs 0 to 100, matching the fixed values 35, 65 and 100 set for levels 1 to
            // 3 below.
            progressBar.max = 100

            // Highest finished stage
            val maxLevel = item.stages?.fold(0) { acc, newBeeRewardStageBean ->
                when (newBeeRewardStageBean.stage) {
                    // Stage numbers other than 1, 2 and 3 are ignored, and each known stage writes
                    // its score into its label whether or not it is finished. coerceAtLeast keeps
                    // the largest finished stage seen so far, so order does not matter: stages [2
                    // finished, 1 finished, 3 unfinished] take the accumulator 0 → 2 → 2 → 2. A
                    // finished stage 3 alone still gives 3.
                    1 -> {
                        if (newBeeRewardStageBean.isFinished) {
                            acc.coerceAtLeast(1)
                        } else {
                            acc
                        }.also {
                            tvRp1.text = newBeeRewardStageBean.score.toString()
                        }
                    }

                    2 -> {
                        if (newBeeRewardStageBean.isFinished) {
                            acc.coerceAtLeast(2)
                        } else {
                            acc
                        }.also {
                            tvRp2.text = newBeeRewardStageBean.score.toString()
                        }
                    }

                    3 -> {
                        if (newBeeRewardStageBean.isFinished) {
                            acc.coerceAtLeast(3)
                        } else {
                            acc
                        }.also {
                            tvRp3.text = newBeeRewardStageBean.score.toString()
                        }
                    }

                    else -> acc
                }
            } ?: 0

            // Null stages, or none finished, fall to the else branch. Example: maxLevel 2 sets
            // progress 65, shows the first two markers and leaves only the third label at half
            // opacity.
            when (maxLevel) {
                1 -> {
                    progressBar.progress = 35
                    ivRp1.show()
                    ivRp2.hide()
                    ivRp3.hide()
                    tvRp1.alpha = 1F
                    tvRp2.alpha = 0.5F
                    tvRp3.alpha = 0.5F
                }

                2 -> {
                    progressBar.progress = 65
                    ivRp1.show()
                    ivRp2.show()
                    ivRp3.hide()
                    tvRp1.alpha = 1F
                    tvRp2.alpha = 1F
                    tvRp3.alpha = 0.5F
                }

                3 -> {
                    progressBar.progress = 100
                    ivRp1.show()
                    ivRp2.show()
                    ivRp3.show()
                    tvRp1.alpha = 1F
                    tvRp2.alpha = 1F
                    tvRp3.alpha = 1F
                }

                else -> {
                    // Every branch sets the progress, all three markers and all three label
                    // alphas, so a recycled holder keeps none of the previous item's marker state.
                    progressBar.progress = 0
                    ivRp1.hide()
                    ivRp2.hide()
                    ivRp3.hide()
                    tvRp1.alpha = 0.5F
                    tvRp2.alpha = 0.5F
                    tvRp3.alpha = 0.5F
                }
            }
        }
    }
}

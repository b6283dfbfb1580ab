/*
 * Shows gift items in a RecyclerView list adapter that diffs each submitted list. Each row is
 * inflated once with fixed dp and sp sizes, then bound to an item's icon, name and optional tag.
 * The isGarteVia flag given at construction is passed to every holder and only picks the tag
 * background. Items are matched by itemId when both have one, otherwise by icon and name, and a
 * matched row is rebound when the two items are not equal.
 */
package com.velneto.fr.v3.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.com.wepartytt.fr.databinding.ItemFrV3RewardBinding
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.fr.GiftItem
import app.image2.ImageLoader
import ui.UiConstants

/**
 * 首充弹窗 V3 样式 - 奖励商品网格 Adapter
 */
internal class RewardGridAdapter(
    private val isGarteVia: Boolean = true
) : ListAdapter<GiftItem, RewardGridAdapter.RewardViewHolder>(
    RewardDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = ItemFrV3RewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Sizes are applied once per inflated view here rather than in bind, because recycled
        // holders keep them.
        applyItemSizes(binding)
        return RewardViewHolder(binding, isGarteVia)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun applyItemSizes(binding: ItemFrV3RewardBinding) {
        // 根面板尺寸
        binding.root.layoutParams = binding.root.layoutParams?.apply {
            width = ViewUtils.dp(96)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // 封面尺寸
        binding.cover.layoutParams = binding.cover.layoutParams?.apply {
            width = ViewUtils.dp(96)
            height = ViewUtils.dp(76)
        }

        // 图标内边距
        binding.ivIcon.setPadding(
            ViewUtils.dp(9),
            ViewUtils.dp(9),
            ViewUtils.dp(9),
            ViewUtils.dp(9)
        )

        // 标签（tips）外边距
        (binding.tvTag.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.marginStart = ViewUtils.dp(6)
            lp.topMargin = ViewUtils.dp(6)
            // Assigning the params back makes the new margins take effect, and the safe cast skips
            // this when the tag's params are not ConstraintLayout params.
            binding.tvTag.layoutParams = lp
        }

        // 标签内边距
        binding.tvTag.setPadding(
            ViewUtils.dp(6),
            ViewUtils.dp(2),
            ViewUtils.dp(6),
            ViewUtils.dp(4)
        )

        // 标签文字大小
        binding.tvTag.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(9).toFloat()
        )

        // 名称字号
        binding.tvName.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )

        // 名称最小高度
        binding.tvName.minHeight = ViewUtils.dp(28)
    }

    class RewardViewHolder(
        private val binding: ItemFrV3RewardBinding,
        private val isGarteVia: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GiftItem) {
            ImageLoader.loadUrlWithDefaults(binding.ivIcon, item.icon)
            // A null name shows as empty text, so a recycled row never keeps the previous item's
            // name.
            binding.tvName.text = item.name ?: ""

            // tips 不为空时显示标签，首充与每日充值使用不同的标签背景
            if (!item.tips.isNullOrEmpty()) {
                ViewUtils.show(binding.tvTag)
                binding.tvTag.text = item.tips
                val bgRes = if (isGarteVia) {
                    UiConstants.tagBgGarteVia
                } else {
                    UiConstants.tagBgDailyRecharge
                }
                binding.tvTag.setBackgroundResource(bgRes)
            } else {
                // Hiding is needed because holders are reused; a row that once showed a tag would
                // otherwise keep showing it.
                ViewUtils.hide(binding.tvTag)
            }
        }
    }

    private class RewardDiffCallback : DiffUtil.ItemCallback<GiftItem>() {
        override fun areItemsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            val oldId = oldItem.itemId
            val newId = newItem.itemId
            // Example: ids "a" and "a" match by id. If either id is null or empty, two items with
            // the same icon and name count as the same row.
            return if (oldId.isNullOrEmpty() || newId.isNullOrEmpty()) {
                oldItem.icon == newItem.icon && oldItem.name == newItem.name
            } else {
                oldItem.itemId == newItem.itemId
            }
        }

        override fun areContentsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            // Uses GiftItem's equals, so any difference it reports makes DiffUtil rebind the row.
            return oldItem == newItem
        }
    }
}

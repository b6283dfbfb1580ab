/*
 * Binds a fixed list of MicRewardItem entries to cells that show an icon, a name, a count and a
 * cashable mark. Each bind sets every field, so a recycled holder never keeps values from its
 * previous item.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.bean.MicRewardItem
import com.cydanix.dranolor.dranolor_api.databinding.ItemMicRewardBinding

/**
 * 麦上权益图标网格列表的适配器。
 */
class MicRewardAdapter(
    private val items: List<MicRewardItem>
) : RecyclerView.Adapter<MicRewardAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMicRewardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any URL load, so it keeps the drawable from
         * the layout XML for later reuse.
         */
        val defaultIcon = binding.ivIcon.drawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMicRewardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // 加载权益图标，URL 为空时恢复布局默认图
        if (!item.iconUrl.isNullOrEmpty()) {
            ImageLoader.loadUrlWithDefaults(holder.binding.ivIcon, item.iconUrl)
        } else {
            // Restoring the saved drawable stops a recycled cell from showing the previous item's
            // icon.
            holder.binding.ivIcon.setImageDrawable(holder.defaultIcon)
        }
        // 权益名称（name 为 null 时用空字符串替代，防止显示 "null" 字符串）
        holder.binding.tvName.text = item.name ?: ""
        // 数量（count 为 null 时同样用空字符串替代）
        holder.binding.tvCount.text = item.count ?: ""
        // 可提现标记
        holder.binding.cashableMark.visibility = if (item.isCashable) View.VISIBLE else View.GONE
    }
}

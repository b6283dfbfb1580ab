/*
 * Shows one card per charm sub-level in a RecyclerView, each card combining that level's artwork
 * with a single member's avatar and nickname. updateData replaces the list and the member
 * together, then redraws every card. onCreateViewHolder inflates an ItemCharmClassBinding, and
 * onBindViewHolder hands the row to bindItem. A locked level shows only a tip text, while an
 * unlocked one shows the progress block.
 */
package com.alrivio.business.gift.view.panel.adapter

import res.GiftStringIds
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueSubLevelUIInfo
import com.alrivio.business.gift.view.panel.databinding.ItemCharmClassBinding
import com.alrivio.core.common.data.member.CharmValueInfo
import com.alrivio.core.common.data.member.Member
import levelstyle.LevelStyle

class CharmLevelClassCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by updateData and read on every bind. While it is still null, the avatar loads with a
     * null URL and the nickname is empty.
     */
    private var member: Member? = null
    /**
     * The adapter's own list, cleared and refilled on each update, so later changes to the list
     * the caller passed in do not reach the adapter.
     */
    private var items = ArrayList<CharmValueSubLevelUIInfo>()

    class ItemViewHolder(var binding: ItemCharmClassBinding) : RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): CharmValueSubLevelUIInfo = items[position]

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        data: List<CharmValueSubLevelUIInfo>?,
        currentWealthInfo: CharmValueInfo?,
        member: Member
    ) {
        this.member = member
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        // Every row is rebound, because the member shown on each card may have changed along with
        // the list.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        if (holder !is ItemViewHolder) return
        bindItem(holder, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCharmClassBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    private fun getItemAt(position: Int) = items[position]

    private fun bindItem(
        holder: ItemViewHolder,
        item: CharmValueSubLevelUIInfo,
        position: Int
    ) {
        // The same formatted label fills the title, the lock tip and the progress label, so all
        // three always match.
        val level = LevelStyle.formatLabel(item.level, item.subLevel)

        val binding = holder.binding

        ImageLoader.loadUrlWithOptions(
            binding.ivLevelBg,
            item.levelBigBackground
        )
        ImageLoader.loadUrlWithOptions(
            binding.ivBadge,
            item.badge
        )
        ImageLoader.loadUrlWithOptions(
            binding.ivAvatar,
            member?.avatar,
            isCircle = true
        )
        binding.tvNickname.text = member?.nickname ?: ""

        binding.tvLevel.text = level

        // Both branches set the visibility of clProgress and tvLockTip, so a recycled holder never
        // keeps the layout of the card it showed before.
        if (item.isLocked) {
            binding.clProgress.visibility = View.GONE
            binding.tvLockTip.visibility = View.VISIBLE
            binding.tvLockTip.text =
                LocaleManager.getFormattedString(GiftStringIds.charmLevelLockedTip, item.value, level)
        } else {
            binding.clProgress.visibility = View.VISIBLE
            binding.tvLockTip.visibility = View.GONE
            // The value is scaled by 100 and truncated, so a progress of 0.456 sets the bar to 45.
            binding.progressBar.progress = (item.progress * 100).toInt()
            binding.tvProgress.text = "${item.currValue}/${item.value}"
            binding.tvProgressLevel.text = level
        }
    }

}

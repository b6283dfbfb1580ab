/*
 * Shows one card per wealth class, each with a background image. Every class except the last also
 * gets a level range, a locked or unlocked text and a level-up button. updateData replaces the
 * cards together with the current WealthInfo, which decides which classes count as unlocked.
 * setListener supplies the callback that every level-up button calls. onBindViewHolder passes each
 * ItemViewHolder to bindItem, which sets every view in both branches so recycled holders carry
 * nothing over.
 */
package com.alrivio.business.gift.view.panel.adapter

import res.DrawableRes2
import res.GiftStringIds
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.alrivio.business.gift.view.panel.bean.WealthClassBean
import com.alrivio.business.gift.view.panel.bean.WealthInfo
import com.alrivio.business.gift.view.panel.databinding.ItemWealthClassBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import text.StringUtils2

class WealthLevelClassCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept from the last updateData call. bindItem falls back to a default-constructed WealthInfo
     * when this is null.
     */
    private var wealthInfo: WealthInfo? = null
    private var items = ArrayList<WealthClassBean>()

    /**
     * Read when tvLevelUp is clicked, not when the row is bound, so a listener set after binding
     * still takes effect.
     */
    private var listener: Function0<Unit>? = null

    class ItemViewHolder(var binding: ItemWealthClassBinding) : RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): WealthClassBean = items[position]

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(skills: List<WealthClassBean>?, currentWealthInfo: WealthInfo?) {
        wealthInfo = currentWealthInfo
        items.clear()
        if (skills != null) {
            items.addAll(skills)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: Function0<Unit>) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val skill = getItemAt(position)

        if (holder !is ItemViewHolder) return

        bindItem(holder, skill, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWealthClassBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    fun getItemAt(position: Int) = items[position]

    fun bindItem(
        holder: ItemViewHolder,
        item: WealthClassBean,
        position: Int
    ) {
        val binding = holder.binding
        val wealthInfo = wealthInfo ?: WealthInfo()

        val classBigBackground = item.classBigBackground
        // A missing or blank URL falls back to the bundled default background instead of loading
        // nothing.
        if (classBigBackground == null || StringUtils2.isBlank(classBigBackground)) {
            ImageLoader.loadResourceIntoView(binding.ivBg, DrawableRes2.wealthClassDefaultBg)
        } else {
            ImageLoader.loadUrlWithOptions(binding.ivBg, classBigBackground)
        }

        // On the last class, the five range and level-up views go through MicContainerViewHider.
        // The other branch passes the same five views to MicContainerViewUtils, so a recycled
        // holder is reset either way.
        if (item.isLast) {
            ViewUtils.MicContainerViewHider(binding.ivLevelUp)
            ViewUtils.MicContainerViewHider(binding.ivLevelScope)
            ViewUtils.MicContainerViewHider(binding.tvLevelScope)
            ViewUtils.MicContainerViewHider(binding.tvDesc)
            ViewUtils.MicContainerViewHider(binding.tvLevelUp)
        } else {
            ImageLoader.loadUrlWithOptions(
                binding.ivLevelUp,
                item.classLevelupBg
            )
            ImageLoader.loadUrlWithOptions(
                binding.ivLevelScope,
                item.classLevelBg
            )
            binding.tvLevelScope.text =
                LocaleManager.getFormattedString(GiftStringIds.wealthLevelScope, item.startLv, item.endLv)
            // Only startLv decides the text. With wealthLevel 12, a class starting at 10 reads
            // unlocked and one starting at 13 reads locked. endLv appears only in the range label.
            if (wealthInfo.wealthLevel >= item.startLv) {
                binding.tvDesc.text = LocaleManager.getString2(GiftStringIds.wealthClassUnlocked)
            } else {
                binding.tvDesc.text = LocaleManager.getString2(GiftStringIds.wealthClassLocked)
            }
            // A new listener replaces the old one on each bind, so every button calls whatever the
            // adapter's listener field holds.
            binding.tvLevelUp.setOnClickListener(
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.invoke()
                    }
                }
            )

            ViewUtils.MicContainerViewUtils(binding.ivLevelUp)
            ViewUtils.MicContainerViewUtils(binding.ivLevelScope)
            ViewUtils.MicContainerViewUtils(binding.tvLevelScope)
            ViewUtils.MicContainerViewUtils(binding.tvDesc)
            ViewUtils.MicContainerViewUtils(binding.tvLevelUp)
        }
    }
}

/*
 * Shows family mall gift items in a RecyclerView and reports taps to one callback set from
 * outside. setItems replaces the whole list and redraws every row. onBindViewHolder looks up the
 * item by position, and bindItem fills in the icon, the name, the cost with its unit and an
 * optional useful-life line. Each bind attaches new click listeners to the buy text and the whole
 * frame, and they call the callback with a type code, the bound position and the item.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.dranolor.dranolor_api.DranolorLayoutIds
import com.cydanix.dranolor.dranolor_api.DranolorViewIds
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.uikit.view.effect.EffectView

import app.image2.ImageLoader
import resource.ResourceHelper

class FamilyMallGiftItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The first argument is a type code, 0 from the buy text and 3 from the frame, so callers tell
     * the two taps apart by that number; while this is null, taps do nothing.
     */
    private var listener: ((type: Int, pos: Int, bean: FamilyMallListItem?) -> Unit)? = null

    fun setOnItemClickListener(listener: (type: Int, pos: Int, bean: FamilyMallListItem?) -> Unit) {
        this.listener = listener
    }

    private var items = ArrayList<FamilyMallListItem>()
    /**
     * A null list leaves the adapter empty; notifyDataSetChanged rebinds every visible row because
     * no finer change events are sent.
     */
    fun setItems(list: List<FamilyMallListItem?>?) {
        items.clear()
        if (list != null) {
            items.addAll(list as Collection<FamilyMallListItem>)
        }
        notifyDataSetChanged()
    }

    /**
     * Positions outside 0 until itemCount throw, as with any ArrayList index.
     */
    fun getItem(pos: Int) = items[pos]

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * All rows share one view type, so onCreateViewHolder ignores viewType and always inflates the
     * same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(DranolorLayoutIds.itemFamilyMallGift, parent, false)

        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = position
        val bean = getItem(position)

        // Holders always come from onCreateViewHolder as ItemHolder, so the check only guards the
        // cast.
        if (holder is ItemHolder) {
            bindItem(holder, bean, pos)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: FamilyMallListItem, position: Int) {
        item.apply {

            ImageLoader.loadUrlWithOptions(holder.icon, icon)

            holder.nameText.text = name
            holder.costText.text = "${cost} ${ResourceHelper.getString(StringRes.costUnit)}"
            // Visibility is set in both branches because a recycled holder keeps the state of its
            // previous item, which could leave a stale life line on an item without useful_life.
            if (useful_life != null) {
                holder.lifeText.visibility = View.VISIBLE
                holder.lifeText.text = ResourceHelper.formatString(StringRes.usefulLifeFormat, useful_life ?: 0)
            } else holder.lifeText.visibility = View.GONE
            holder.buyText.text = "${ResourceHelper.getString(StringRes.buyText)}"

            // 监听
            holder.buyText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.invoke(0, position, item)
                }
            })

            holder.frame.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.invoke(3, position, item)
                }
            })
        }
    }

    /**
     * Looks up each row view once per inflated layout, so bindItem does not repeat findViewById
     * calls on every bind.
     */
    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val frame = itemView.findViewById<FrameLayout>(DranolorViewIds.giftFrame)
        val icon = itemView.findViewById<ImageView>(DranolorViewIds.giftIcon)
        private val effectView = itemView.findViewById<EffectView>(DranolorViewIds.welvaLio)
        val nameText = itemView.findViewById<TextView>(DranolorViewIds.giftName)
        val costText = itemView.findViewById<TextView>(DranolorViewIds.giftCost)
        val lifeText = itemView.findViewById<TextView>(DranolorViewIds.giftUsefulLife)
        val buyText = itemView.findViewById<TextView>(DranolorViewIds.giftBuy)
    }

    companion object
}

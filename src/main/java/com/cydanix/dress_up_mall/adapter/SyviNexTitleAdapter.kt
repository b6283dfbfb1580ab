/*
 * Shows dress-up items as cards in a RecyclerView and sends taps to one callback. updateItems
 * fills or replaces the list. bindItem sets each card's width from the adapter's type and shows
 * the icon, the name, and either the remaining time or a VIP-only label. It also draws the
 * selected and in-use states from flags stored on the items themselves. Taps pass an event code
 * and the row position to the listener, and selectItem or a card tap moves those flags between
 * rows and redraws the whole list.
 */
package com.cydanix.dress_up_mall.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dress_up_mall.R
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.member.common.utils.NoDoubleClickListener
import image.loadUrl
import app.locale2.LocaleManager
import app.util5.DateTimeUtils
import app.util5.dpToPx

/**
 * A type of 2 gives 160dp-wide cards, and any other value gives 104dp.
 */
class SyviNexTitleAdapter(private var type: Int = 1): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val ITEM = 1
    }

    /**
     * Stores the caller's bean objects themselves, so the selected and is_using flags written here
     * also change the caller's objects.
     */
    private var items = arrayListOf<SyviNexContentBean>()
    // eventType: 1 action on an item not in use, 2 action on the item in use, 3 item clicked
    private var listener: ((eventType: Int, index: Int, item: SyviNexContentBean?) -> Unit)? = null

    fun getItem(position: Int): SyviNexContentBean {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    /**
     * Sets both selected and is_using on the row at position and clears them on every other row; a
     * position outside 0 until size clears every row.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, innerItem ->
            if (index == position) {
                innerItem.selected = true
                innerItem.is_using = true
            } else {
                innerItem.selected = false
                innerItem.is_using = false
            }
        }
        // A full redraw is used because any row's flags may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dress_up_item_title_content, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemHolder -> bindItem(holder, item, position)
            else -> { }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: SyviNexContentBean, position: Int) {
        // The width is changed only when the params are MarginLayoutParams; otherwise the layout's
        // own width stays.
        val layoutLp = holder.container.layoutParams
        layoutLp.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                if (type == 2) {
                    this.width = 160.dpToPx()
                } else {
                    this.width = 104.dpToPx()
                }
                holder.container.layoutParams = this
            }
        }

        holder.iconView.loadUrl(item.icon_url)
        holder.nameView.text = item.name ?: ""
        // Both sides are in seconds: an expiry 86400 seconds after now gives a diff of 86400,
        // which is passed to formatSecondsAsDays.
        val diff = item.package_gift_expire - System.currentTimeMillis() / 1000
        holder.expireView.text =
            "${DateTimeUtils.formatSecondsAsDays(diff)} ${LocaleManager.getString2(R.string.dress_up_expire_suffix)}"
        // For VIP-only items this replaces the expiry text set just above.
        if (item.is_vip_only) {
            holder.expireView.text = LocaleManager.getString2(R.string.dress_up_vip_only)
        }

        if (item.is_using) {
            holder.actionView.text = LocaleManager.getString2(R.string.dress_up_action_using).toString()
        } else {
            holder.actionView.text = LocaleManager.getString2(R.string.dress_up_action_use).toString()
        }

        if(item.selected) {
            holder.container.setBackgroundResource(R.drawable.dress_up_selected)
        } else {
            holder.container.setBackgroundResource(R.drawable.dress_up_select_none)
        }

        // The position is captured at bind time, so the listener gets the index this row had when
        // it was last bound; event 2 is sent if the item is in use, otherwise 1.
        holder.actionView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (item.is_using) {
                    listener?.invoke(2, position, item)
                } else {
                    listener?.invoke(1, position, item)
                }
            }
        })
        // Sends event 3 before moving only the selected flag to this row; is_using stays as it
        // was, unlike in selectItem.
        holder.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.invoke(3, position, item)
                items.forEachIndexed { index, innerItem ->
                    if (index == position) {
                        innerItem.selected = true
                    } else {
                        innerItem.selected = false
                    }
                }
                notifyDataSetChanged()
            }
        })
    }

    fun setListener(listener: (eventType: Int, index: Int, item: SyviNexContentBean?) -> Unit ) {
        this.listener = listener
    }

    /**
     * With isRefresh true the list is cleared before appending, and with false new items are added
     * to the end; a null list requests no redraw, even after a clear.
     */
    fun updateItems(list: List<SyviNexContentBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
        }

        if(list != null) {
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the five child views once per holder, so binding does not search the view tree
     * again.
     */
    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: FrameLayout = this.itemView.findViewById(R.id.id_dress_up_title_container_item)
        val iconView: ImageView = this.itemView.findViewById(R.id.id_dress_up_title_item_icon_iv)
        val nameView: TextView = this.itemView.findViewById(R.id.id_dress_up_title_item_name_tv)
        val expireView: TextView = this.itemView.findViewById(R.id.id_dress_up_title_item_expire_tv)
        val actionView: TextView = this.itemView.findViewById(R.id.id_dress_up_title_item_action_tv)
    }
}

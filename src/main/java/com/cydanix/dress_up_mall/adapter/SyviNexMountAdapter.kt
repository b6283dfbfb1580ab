/*
 * Shows mount items, which are Gift objects with nested mount data, each with a background, an
 * icon, a name, a source line and an action label. In mall mode the action label reads "buy" only
 * when the mount can be bought; otherwise a VIP line showing the source text takes its place. In
 * owned mode the label reads "use" or "using" depending on mount.is_using, and VIP-only mounts add
 * a permanent label. Tapping the action label reports code 4 (buy), 2 (already using) or 1 (use)
 * to the listener. Tapping the card reports code 3 and moves the single selection, which is held
 * in Gift.selected and redrawn through notifyDataSetChanged.
 */
package com.cydanix.dress_up_mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.gift.Gift
import dressupmall.R
import app.image2.ImageLoader
import app.locale2.LocaleManager

class SyviNexMountAdapter(
    isMallPage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ITEM = 1
    }

    var isMallPage = isMallPage
    /**
     * Called with (action code, position, gift); codes 1 to 4 are sent from the click handlers in
     * bindItem.
     */
    private var listener: ((Int, Int, Gift?) -> Unit)? = null
    private val gifts: ArrayList<Gift> = ArrayList()

    private fun getGift(position: Int): Gift {
        return gifts[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.dress_up_mall_item_mount, parent, false)
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getGift(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    fun bindItem(holder: ItemHolder, item: Gift, position: Int) {
        // Holders are reused, so the previous item's background is cleared before the new one is
        // loaded.
        holder.bgImage.setImageResource(0)
        ImageLoader.loadUrlWithDefaults(holder.bgImage, item.mount?.mount_mall_item_bg)
        // A selected item gets the highlight drawable plus 5dp of padding on every side, so the
        // frame shows around the image; the else branch resets both for reused holders.
        if (item.selected) {
            holder.bgImage.setBackgroundResource(R.drawable.dress_up_mall_item_selected_bg)
            holder.bgImage.setPadding(
                ViewUtils.dp2px(5),
                ViewUtils.dp2px(5),
                ViewUtils.dp2px(5),
                ViewUtils.dp2px(5)
            )
        } else {
            holder.bgImage.setBackgroundResource(0)
            holder.bgImage.setPadding(
                ViewUtils.dp2px(0),
                ViewUtils.dp2px(0),
                ViewUtils.dp2px(0),
                ViewUtils.dp2px(0)
            )
        }
        ImageLoader.loadUrlWithDefaults(holder.iconImage, item.icon_url)
        holder.nameText.text = item.name
        // A null source_desc becomes empty text; vipText starts with the same text and is
        // overwritten with the permanent label for VIP-only mounts in owned mode.
        holder.sourceText.text = item.source_desc ?: ""
        holder.vipText.text = item.source_desc ?: ""
        if (isMallPage) {
            // can_buy must be exactly true, so a gift with no mount data counts as not buyable.
            if (item.mount?.can_buy == true) {
                holder.actionText.visibility = View.VISIBLE
                holder.vipText.visibility = View.GONE
                holder.sourceText.visibility = View.VISIBLE
                holder.actionText.text = LocaleManager.getString2(R.string.dress_up_buy).toString()
            } else {
                holder.actionText.visibility = View.GONE
                holder.vipText.visibility = View.VISIBLE
                holder.sourceText.visibility = View.GONE
            }

        } else {
            if (item.mount?.is_vip_only == true) {
                holder.vipText.visibility = View.VISIBLE
                holder.vipText.text = LocaleManager.getString2(R.string.dress_up_permanent)
            } else {
                holder.vipText.visibility = View.GONE
            }
            holder.sourceText.visibility = View.VISIBLE
            holder.actionText.visibility = View.VISIBLE
            if (item.mount?.is_using == true) {
                holder.actionText.text = LocaleManager.getString2(R.string.dress_up_using).toString()
            }else{
                holder.actionText.text = LocaleManager.getString2(R.string.dress_up_use).toString()
            }
        }
        // 动作区域点击事件
        holder.actionText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The label's visibility and text are set again on click, then code 4 goes to the
                // listener for a buyable mount.
                if (isMallPage) {
                    if (item.mount?.can_buy == true) {
                        holder.actionText.visibility = View.VISIBLE
                        holder.actionText.text = LocaleManager.getString2(R.string.dress_up_buy).toString()
                        listener?.invoke(4, position, item)
                    } else {
                        holder.actionText.visibility = View.GONE
                    }

                } else {
                    // Owned mode reports 2 for the mount in use and 1 for any other.
                    if (item.mount?.is_using == true) {
                        listener?.invoke(2, position, item)
                    } else {
                        listener?.invoke(1, position, item)
                    }
                }
            }
        })

        // item 点击事件
        holder.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Reports code 3, then leaves only the clicked index selected and redraws the
                // list.
                listener?.invoke(3, position, item)
                gifts?.forEachIndexed { index, gift -> gift.selected = index == position }
                notifyDataSetChanged()
            }
        })
    }

    /**
     * The target becomes selected and in use and all others are cleared; a gift without mount data
     * only has its selected flag changed.
     */
    fun selectItem(position: Int) {
        gifts.forEachIndexed { index, gift ->
            if (index==position) {
                gift.selected=true
                gift.mount?.is_using = true }else {
                gift.selected=false
                gift.mount?.is_using = false }
        }

        notifyDataSetChanged()
    }

    fun setOnActionListener(listener: (Int, Int, Gift?) -> Unit) {
        this.listener = listener
    }

    /**
     * isRefresh clears the list first, and the list is redrawn only when newGifts is non-null.
     */
    fun updateGifts(newGifts: List<Gift>?, isRefresh: Boolean) {
        if (isRefresh) gifts.clear()
        newGifts?.let {
            gifts.addAll(it)
            notifyDataSetChanged()
        }
    }

    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val bgImage = itemView.findViewById<ImageView>(R.id.bgImage)
        val container: LinearLayout = itemView.findViewById(R.id.container)
        val iconImage: ImageView = itemView.findViewById(R.id.mountIconImage)
        val nameText: TextView = itemView.findViewById(R.id.mountNameText)
        val sourceText: TextView = itemView.findViewById(R.id.sourceText)
        /**
         * The action label is the view with id extraText.
         */
        val actionText: TextView = itemView.findViewById(R.id.extraText)
        var vipText: TextView = itemView.findViewById<TextView>(R.id.vipText)

    }
}

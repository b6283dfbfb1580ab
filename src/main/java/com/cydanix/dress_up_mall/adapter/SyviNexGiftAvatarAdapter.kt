/*
 * Shows a list of gift items in a RecyclerView in one of two modes, chosen by isMallPage: a mall
 * listing with a price badge and validity days, or an owned listing with an in-use label and an
 * expiry date. When an item is bound, showWelvaLio picks either the static icon or an EffectView
 * animation. On owned pages, and for normal-category gifts on mall pages, the animation is used
 * once its resource has been downloaded; otherwise a download is requested. The animation file
 * path is parked in the EffectView tag, so playback starts in onViewAttachedToWindow and stops in
 * onViewDetachedFromWindow. Selection and in-use state live as flags on the Gift objects in the
 * shared list, and every change redraws the whole list.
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
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.uikit.view.effect.EffectView
import gift.download.GiftResDownloadModule
import dressupmall.R
import app.image2.ImageLoader
import java.io.File
import app.locale2.LocaleManager
import app.gift8.GiftResourceUtil
import router2.DeepLinkRouter
import app.text.isNullish
import app.util5.DateTimeUtils

/**
 * When itemWidth is above zero, every inflated cell is forced to that width; zero or below keeps
 * the width from the layout.
 */
class SyviNexGiftAvatarAdapter(
    isMallPage: Boolean,
    private var itemWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ITEM = 1
    }

    var isMallPage = isMallPage
    /**
     * Receives (action code, position, gift); this adapter only emits code 3, on a card click.
     */
    private var listener: ((Int, Int, Gift?) -> Unit)? = null

    /**
     * The Gift objects in this list are mutated in place by the click handler, selectGift and
     * useGift.
     */
    private val gifts: ArrayList<Gift> = ArrayList()

    private fun getGift(position: Int): Gift {
        return gifts[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.dress_up_mall_item_gift, parent, false)
        if (itemWidth > 0) {
            // Apply the fixed item width when one was given.
            val layoutParams = itemView.layoutParams
                ?: ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.width = itemWidth
            itemView.layoutParams = layoutParams
        }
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

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: Gift, position: Int) {
        // The animation choice runs first, but the icon URL is loaded either way, so the icon is
        // ready whenever the animation is hidden.
        showWelvaLio(holder,item)
        ImageLoader.loadUrlWithDefaults(holder.iconImage, item.icon_url)
        holder.nameText.text = item.name
        // The card, price, badge, expiry and in-use views may be absent from the layout, so they
        // are reached with safe calls.
        holder.card?.isSelected = item.selected

        if (isMallPage) {
            holder.badge?.visibility = View.VISIBLE
            holder.priceText?.text = item.price.toString()
            holder.usingText?.visibility = View.GONE
        } else {
            holder.badge?.visibility = View.GONE
            holder.usingText?.visibility = if (item.is_using) View.VISIBLE else View.GONE
        }

        if (isMallPage) {
            // For example, a valid_day of 30 shows "30 Days", while 0 or less hides the label.
            val days = item.valid_day
            if (days > 0) {
                holder.expireText?.visibility = View.VISIBLE
                holder.expireText?.text = "$days Days"
            } else {
                holder.expireText?.visibility = View.GONE
            }
        } else {
            // The expiry is multiplied by 1000 before formatting, so a stored 1,000 is passed on
            // as 1,000,000.
            val expire = item.package_gift_expire
            if (expire > 0) {
                holder.expireText?.visibility = View.VISIBLE
                // A VIP-only gift with a positive expiry shows the permanent label instead of a
                // date.
                if (item.is_vip_only) {
                    holder.expireText?.text = LocaleManager.getString2(R.string.dress_up_permanent)
                } else {
                    holder.expireText?.text = DateTimeUtils.formatTimestamp(expire * 1000)
                }
            } else {
                holder.expireText?.visibility = View.GONE
            }
        }
        holder.card?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The listener runs before the flags change, so it still sees the previous
                // selection; position is the one captured at bind time.
                listener?.invoke(3, position, item)
                // Exactly one gift ends up selected: the clicked index is set and every other
                // index is cleared.
                gifts?.forEachIndexed { index, gift -> gift.selected = index == position }
                notifyDataSetChanged()
                // Items with sell_type 1 also open their jump_path deep link after selection.
                if (item.sell_type == 1) {
                    DeepLinkRouter.open(item.jump_path)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
     fun showWelvaLio(holder: ItemHolder, gift: Gift) {
        val context = holder.placeholder.context
        // On mall pages only normal-category gifts can animate; on owned pages every gift can.
        if (!isMallPage || gift.category == Gift.normalType) {
            // For gift id 42 this looks up "svga_res/avatar_gift_id_42.svga".
            val filePath = "avatar_gift_id_${gift.id}" + ".svga"
            val filePath2 = GiftResourceUtil.resolveExistingPath(context, "svga_res" + File.separator + filePath)
            if (GiftResDownloadModule.obtainDownloader().isGiftResDownloaded(gift.id.toString())) {
                holder.iconImage.visibility = View.GONE
                holder.svgaGift.visibility = View.VISIBLE
                holder.svgaGift.mLoopCount = 0
                // Playback does not start here; the tag is read back when the view is attached.
                holder.svgaGift.tag = filePath2
            } else {
                holder.iconImage.visibility = View.VISIBLE
                holder.svgaGift.visibility = View.GONE
                // The static icon stays visible while the resource for this id is requested.
                GiftResDownloadModule.obtainDownloader().downSingleGiftRes(
                    GiftResCompatDownloadBean(gift.id.toString(),gift.special_effects_url,gift.h265Url,gift.compress_lower_url), true
                )
            }
        } else {
            holder.iconImage.visibility = View.VISIBLE
            holder.svgaGift.visibility = View.GONE
        }
    }

    /**
     * Marks the target selected and in use but leaves is_using on the other gifts as it was,
     * unlike useGift.
     */
    fun selectGift(position: Int) {
        gifts.forEachIndexed { index, gift -> gift.selected = index == position
            if (index==position) gift.is_using=true
        }

        notifyDataSetChanged()
    }
    /**
     * Makes the target the only gift that is both selected and in use.
     */
    fun useGift(position: Int) {
        gifts.forEachIndexed { index, gift ->
            if (index == position) {
                gift.selected = true
                gift.is_using = true
            } else {
                gift.selected = false
                gift.is_using = false
            }
        }
        notifyDataSetChanged()
    }

    fun setOnActionListener(listener: (Int, Int, Gift?) -> Unit) {
        this.listener = listener
    }

    /**
     * isRefresh true replaces the list and false appends to it; with a null list, a refresh just
     * empties it, and the view is redrawn in every case.
     */
    fun updateGifts(newGifts: List<Gift>?, isRefresh: Boolean) {
        if (isRefresh) gifts.clear()
        newGifts?.let {
            gifts.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Only a visible EffectView that has a non-empty path tag starts playing, from the file set in
     * showWelvaLio.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            if (holder.svgaGift.visibility == View.VISIBLE) {
                holder.svgaGift.mLoopCount = 0
                val svgaFilePath = holder.svgaGift.getTag() as? String
                if (!isNullish(svgaFilePath)) {
                    holder.svgaGift.showEffectWithFile(File(svgaFilePath))
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            if (holder.svgaGift.visibility == View.VISIBLE) {
                // Stops playback when the cell scrolls off, and onViewAttachedToWindow restarts it
                // if the cell comes back.
                holder.svgaGift.stopEffect()
            }
        }
    }


    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val card: View? = itemView.findViewById(R.id.itemCard)
        val placeholder = itemView.findViewById<FrameLayout>(R.id.placeholder)
        val iconImage: ImageView = itemView.findViewById(R.id.iconImage)
        val svgaGift: EffectView = itemView.findViewById(R.id.svgaGift)
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val priceText: TextView? = itemView.findViewById(R.id.priceText)
        val badge: View? = itemView.findViewById(R.id.badge)
        val expireText: TextView? = itemView.findViewById(R.id.expireText)
        val extraText: TextView? = itemView.findViewById(R.id.extraText)
        val usingText: TextView? = itemView.findViewById(R.id.usingText)

    }
}

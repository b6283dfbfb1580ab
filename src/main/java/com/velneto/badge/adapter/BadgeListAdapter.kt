/*
 * Grid adapter that mixes section title rows with badge cells, choosing the layout from each
 * bean's own viewType. A viewType of 1 produces a title row, and any other value produces a badge
 * cell. attachSpanSizeLookup must be called on the GridLayoutManager so that titles take 4 spans
 * and badges take 1. setBadges replaces all the data and redraws every row. A badge tap is passed
 * to the listener stored by setOnItemClickListener, which is read at click time, so it can be set
 * or changed after rows are bound.
 */
package com.velneto.badge.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.badge.databinding.ItemViewBadgeItemBinding
import com.velneto.badge.databinding.ItemViewBadgeTitleBinding

class BadgeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class TitleViewHolder(val binding: ItemViewBadgeTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BadgeViewHolder(val binding: ItemViewBadgeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    var badges: ArrayList<BadgeBean> = arrayListOf()

    /**
     * When this is null, taps on badge cells do nothing.
     */
    private var itemClickListener: ((item: BadgeBean, position: Int) -> Unit)? = null

    /**
     * Example: if the beans' viewTypes are [1, 2, 2, 2, 2], the spans are 4, 1, 1, 1, 1. The title
     * fills a 4-column row, and the four badges share the next row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // 如果当前位置是标题，占用4个位置
            return if (getItemViewType(position) == 1) {
                4
            } else {
                // 如果当前位置是内容，返回一行中的一个位置，即占用1个位置
                1
            }
        }
    }

    fun setOnItemClickListener(listener: ((item: BadgeBean, position: Int) -> Unit)?) {
        itemClickListener = listener
    }

    fun attachSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = spanSizeLookup
    }

    fun bindTitle(holder: TitleViewHolder, item: BadgeBean, position: Int) {
        holder.binding.title.text = item.title
    }

    @SuppressLint("SetTextI18n")
    fun bindBadge(holder: BadgeViewHolder, item: BadgeBean, position: Int) {
        val binding = holder.binding
        ImageLoader.loadUrlWithDefaults(binding.icon, item.tierIcon)
        // A null badgeName shows as empty text rather than the string "null".
        binding.nameText.text =
            item.badgeName ?: ""
        // A new listener is set on every bind, replacing the one left on a recycled view. The
        // position it reports is the one from bind time.
        binding.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(item, position)
            }

        })
    }

    override fun getItemCount(): Int {
        return badges.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getBadgeAt(position)
        when (holder) {
            is TitleViewHolder -> bindTitle(holder, item, position)
            is BadgeViewHolder -> bindBadge(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 1 inflates the title layout. Every other value, including 0, inflates a badge
        // cell.
        return if (viewType == 1) {
            val binding =
                ItemViewBadgeTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleViewHolder(binding)
        } else {
            val binding =
                ItemViewBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BadgeViewHolder(binding)
        }
    }

    private fun getBadgeAt(position: Int): BadgeBean {
        return badges[position]
    }

    /**
     * The layout choice comes straight from the data, so each bean must carry the correct
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return getBadgeAt(position).viewType
    }


    /**
     * A null dataList clears the grid. Because every row is redrawn, the span lookup is recomputed
     * as well.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBadges(dataList: List<BadgeBean>?) {
        badges.clear()
        dataList?.let {
            badges.addAll(it)
        }
        notifyDataSetChanged()
    }
}

/*
 * Shows a ring box as a grid of row kinds chosen by each item's viewType: 0 is a title, 3 a title
 * with a description, 1 a ring and 2 an exchange reward row. setItems loads the items. updateRings
 * then writes ring counts and descriptions into those same item objects. It also stores the total
 * ring count that the exchange rows compare against. Callers must pass their GridLayoutManager to
 * attachSpanSizeLookup for title and exchange rows to span wider than rings.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.bean.RingBoxItemViewData
import com.alrivio.zalvonor.databinding.ItemViewCpRingBoxBinding
import com.alrivio.zalvonor.databinding.ItemViewRingBoxExchangeBinding
import com.alrivio.zalvonor.databinding.ItemViewRingBoxTitleBinding
import app.util5.dpToPx

/**
 * CP 戒指盒 Adapter
 */
class RingBoxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Title, description and exchange rows take four spans and rings take one. With a four-span
     * grid, each of those rows fills a line and rings sit four to a line.
     */
    private val spanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (getItemViewType(position)) {
                    0 -> 4  //title view placeholder
                    2 -> 4  //exchange view placeholder
                    3 -> 4  //RING_TYPE_TITLE_DESC
                    else -> 1
                }
            }
        }
    private val items = ArrayList<RingBoxItemViewData>()
    /**
     * Starts at 0, so every exchange button looks disabled until updateRings supplies a count.
     */
    private var ringCount: Long = 0L
    /**
     * Both listeners stay null until set, and clicks before then do nothing.
     */
    private var ringClickListener : ((item: RingBoxItemViewData) -> Unit)? = null
    private var exchangeClickListener : ((item: RingBoxItemViewData) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    private fun getItem(position: Int): RingBoxItemViewData {
        return items[position]
    }

    fun setRingClickListener(listener: (item: RingBoxItemViewData) -> Unit) {
        this.ringClickListener = listener
    }

    fun setExchangeClickListener(listener: (item: RingBoxItemViewData) -> Unit) {
        this.exchangeClickListener = listener
    }

    fun setItems(rings: List<RingBoxItemViewData>?) {
        items.clear()
        rings?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 0 and 3 share one title layout, and bindTitle shows or hides the description
            // by type.
            0, 3 -> {
                val viewBinding = ItemViewRingBoxTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TitleViewHolder(viewBinding)
            }

            1 -> {
                val viewBinding = ItemViewCpRingBoxBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RingViewHolder(viewBinding)
            }

            2 -> {
                val viewBinding = ItemViewRingBoxExchangeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ExchangeViewHolder(parent.context, viewBinding)
            }

            else -> {
                val viewBinding = ItemViewCpRingBoxBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RingViewHolder(viewBinding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TitleViewHolder -> bindTitle(holder, item, position)
            is RingViewHolder -> bindRing(holder, item, position)
            is ExchangeViewHolder -> bindExchangeData(holder, item, position)
        }
    }

    /**
     * 绑定兑换奖励视图
     */
    @SuppressLint("SetTextI18n")
    private fun bindExchangeData(holder: ExchangeViewHolder, item: RingBoxItemViewData, position: Int) {
        val viewBinding = holder.binding
        val needRingCount = item.exchange_info?.need_ring_count

        // A missing exchange_info or need_ring_count shows 0 as the needed count.
        viewBinding.tvNeedCount.text =
            LocaleManager.getFormattedString(ZalvonorStrings.ring_exchange_need_count, item.exchange_info?.need_ring_count ?: 0)

        // For example, need 5 with ringCount 5 gives the enabled background, while ringCount 3
        // gives the disabled one. A null need always counts as disabled.
        if (needRingCount != null && ringCount >= needRingCount) {
            viewBinding.btnExchange.setBackgroundResource(DrawableIds.bg_ring_exchange_enable)
        } else {
            viewBinding.btnExchange.setBackgroundResource(DrawableIds.bg_ring_exchange_disable)
        }
        viewBinding.btnExchange.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //这里需要判断下是否达到兑换条件
                //1。如果到达兑换条件，执行兑换逻辑
                //2。如果是未到达兑换条件，则弹出提示
                if (needRingCount != null && ringCount >= needRingCount) {
                    ringClickListener?.invoke(item)
                } else {
                    ToastUtils.showTextToast(
                        LocaleManager.getFormattedString(ZalvonorStrings.ring_exchange_not_enough, needRingCount)
                    )
                }
            }
        })

        // Holders are recycled, so icons from a previously bound item must be removed before
        // adding new ones.
        viewBinding.llAwards.removeAllViews()
        var index = 0
        // Male members see awards and all others see awards_female.
        val rewardList = if (AuthManager.memberManager.currentMember.isMale) {
            item.exchange_info?.awards
        } else {
            item.exchange_info?.awards_female
        }
        rewardList?.forEach {
            // index counts from 1 before the checks. On the fifth award, return leaves the whole
            // bind method, so at most four icons are added. A null context adds none.
            index++
            val context = holder.context ?: return
            if (index > 4) return
            val imageView = ImageView(context)
            // Each icon is 46dp square, with a 6dp end margin separating it from the next.
            val params = LinearLayout.LayoutParams(dpToPx(46), dpToPx(46))
            params.marginEnd = dpToPx(6)
            imageView.layoutParams = params
            ImageLoader.loadUrlWithDefaults(imageView, it?.icon_url)
            viewBinding.llAwards.addView(imageView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRing(holder: RingViewHolder, item: RingBoxItemViewData, position: Int) {
        val viewBinding = holder.binding
        val ring = item.ring
        ImageLoader.loadUrlWithDefaults(viewBinding.ivRing, ring?.icon_url)
        viewBinding.tvName.text = ring?.name ?: ""
        // A null ring shows an empty name and a count of 0.
        val count = ring?.num ?: 0L
        viewBinding.tvCount.text = count.toString()
        // Rings with zero or fewer owned are drawn at half opacity (alpha 128 of 255).
        if (count <= 0) {
            viewBinding.ivRing.imageAlpha = 128
        } else {
            viewBinding.ivRing.imageAlpha = 255
        }
        viewBinding.ivRing.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                exchangeClickListener?.invoke(item)
            }
        })
    }

    private fun bindTitle(holder: TitleViewHolder, item: RingBoxItemViewData, position: Int) {
        val viewBinding = holder.binding
        viewBinding.tvTitle.text = item.title
        // 3: title with description
        if (getItemViewType(position) == 3) {
            viewBinding.tvDesc.text = item.desc ?: ""
            viewBinding.tvDesc.visibility = View.VISIBLE
        } else {
            viewBinding.tvDesc.visibility = View.GONE
        }
    }

    /**
     * Must be called with the grid used for this adapter, or every row takes a single span.
     */
    fun attachSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.setSpanSizeLookup(spanSizeLookup)
    }

    /**
     * 更新戒指盒数据
     *
     * 将当前的戒指列表临时数据清空
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateRings(rings: ArrayList<Gift>, ringCount: Long) {
        //临时置空
        items.forEach {
            // 1: ring item
            if (it.viewType == 1) {
                it.ring?.num = 0L
                it.ring?.created_timestamp = null
            }
            // 3: description with owned count
            if (it.viewType == 3) {
                // The description is formatted with the new ringCount argument, not the stored
                // field.
                it.desc = LocaleManager.getFormattedString(ZalvonorStrings.ring_box_owned_count, ringCount)
            }
        }
        //更新戒指数量
        this.ringCount = ringCount
        // With an empty list, every ring shows 0, while ringCount and the description still take
        // the new value.
        if (rings.size <= 0) {
            notifyDataSetChanged()
            return
        }
        items.forEach { item ->
            rings.forEach { ring ->
                when (item.viewType) {
                    // Duplicate ids in rings leave the last match's values in place.
                    1 -> {
                        if (item.ring?.id == ring.id) {
                            item.ring?.num = ring.num
                            item.ring?.created_timestamp = ring.created_timestamp
                        }
                    }

                    // This reformats the same text once per gift, giving the same result as the
                    // first pass.
                    3 -> {
                        //更新戒指描述数量
                        item.desc =
                            LocaleManager.getFormattedString(ZalvonorStrings.ring_box_owned_count, ringCount)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    //---------------------------------ViewHolder
    class TitleViewHolder(val binding: ItemViewRingBoxTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RingViewHolder(val binding: ItemViewCpRingBoxBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * context is the parent's context at creation. bindExchangeData stops adding award icons if it
     * is null.
     */
    class ExchangeViewHolder(
        val context: Context?,
        val binding: ItemViewRingBoxExchangeBinding
    ) : RecyclerView.ViewHolder(binding.root)

}

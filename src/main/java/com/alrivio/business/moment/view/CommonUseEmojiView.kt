/*
 * Builds a horizontal strip of frequently used emoji, read from the moment configuration once at
 * construction. If that list is null or empty, nothing is added and the view stays blank. The gap
 * between items is computed from the screen width so the items spread evenly. Each tap reports the
 * item's position and emoji text to an optional listener and is also recorded by the Sensors Data
 * click tracker.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView
import com.alrivio.feature.moment.common.utils.MomentConfigUtil
import app.ids.group2.AnalyticsTags
import app.gift3.DensityUtil

class CommonUseEmojiView : FrameLayout {

    private val TAG: String = "CommonUseEmojiView"

    private var mAverageSpacing = 0

    private val mEmojiList: ArrayList<String> = ArrayList()

    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initData()
    }

    private fun initAverageSpacing() {
        // Screen width minus 16dp on each side and eight 26dp emoji, split into seven gaps; e.g.
        // 1080px at density 3 gives (1080 - 96 - 624) / 7 = 51px, using integer division.
        val width = DensityUtil.screenWidth(context) - 2 * DensityUtil.dpToPxInt(16f) - 8 * DensityUtil.dpToPxInt(26f)
        mAverageSpacing = width / 7
    }

    private fun initData() {
        // Each constructor calls this once, so the list is fetched and the strip is built only at
        // construction.
        val emojiList = MomentConfigUtil.getV3Configuration()?.common_use_emoji
        AnalyticsTags.businessMomentTag.i(TAG, "initData:: emojiList -> $emojiList")
        emojiList?.let {
            if (emojiList.isNotEmpty()) {
                initAverageSpacing()
                initView(emojiList)
            }
        }
    }

    private fun initView(emojiList: java.util.ArrayList<String>) {
        mEmojiList.addAll(emojiList)
        val recyclerView = RecyclerView(context)
        val adapter = Adapter()
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = mLayoutManager
        adapter.notifyDataSetChanged()

        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(recyclerView)
    }

    inner class Adapter internal constructor(): RecyclerView.Adapter<Adapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val layoutParams =
                RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    // The start margin set here is replaced for every item in onBindViewHolder, so
                    // only the bottom margin lasts.
                    marginStart = DensityUtil.dpToPxInt(18f)
                    bottomMargin = DensityUtil.dpToPxInt(9f)
                }
            val emojiTextView = UiKitEmojiconTextView(context).apply {
                this.layoutParams = layoutParams
                this.setEmojiconSize(DensityUtil.dpToPxInt(26f))
            }
            return ItemViewHolder(emojiTextView)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val clickContent = mEmojiList[position]
            holder.emojiTextView.text = clickContent
            val itemLayoutParams = holder.emojiTextView.layoutParams as RecyclerView.LayoutParams
            // The first emoji sits flush with the start and every later one is preceded by the
            // computed gap, giving exactly seven gaps for eight items.
            if (position == 0) {
                itemLayoutParams.marginStart = 0
            } else {
                itemLayoutParams.marginStart = mAverageSpacing
            }
            holder.emojiTextView.layoutParams = itemLayoutParams
            // The click handler captures the position and emoji text at bind time; this stays
            // correct because the list is never changed after initView.
            holder.emojiTextView.setOnClickListener { view ->
                if (null != mOnItemClickListener) {
                    mOnItemClickListener?.onItemClick(
                        position,
                        clickContent
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        override fun getItemCount(): Int {
            return mEmojiList.size
        }

        inner class ItemViewHolder internal constructor(view: UiKitEmojiconTextView) : RecyclerView.ViewHolder(view) {
            val emojiTextView: UiKitEmojiconTextView

            init {
                emojiTextView = view
            }
        }
    }

    /**
     * The listener is read at click time, so setting it after the items are bound still works.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * emoji 点击事件
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, itemContent: String)
    }
}

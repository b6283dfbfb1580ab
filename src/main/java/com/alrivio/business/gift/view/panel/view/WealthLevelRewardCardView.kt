/*
 * The card's views are built in code with no layout file: two text lines stacked above a
 * horizontal reward list, all in one vertical column. bindData rewrites all three parts for one
 * level each time it is called, and sets alpha in both outcomes, so a card bound again for another
 * level never keeps an earlier dim state.
 */
package com.alrivio.business.gift.view.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.gift.view.panel.adapter.WealthLevelRewardAdapter
import com.alrivio.business.gift.view.panel.bean.WealthInfo
import com.alrivio.business.gift.view.panel.bean.WealthLevelBean
import com.cydanix.R

/**
 * One card of the wealth-level reward pager: the level, the wealth value it takes and the rewards
 * it gives. A level the member has not reached yet is shown dimmed.
 */
class WealthLevelRewardCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val valueView = TextView(context)
    /**
     * Kept as a field so bindData can hand it rewards after init has built the RecyclerView around
     * it.
     */
    private val rewardAdapter = WealthLevelRewardAdapter()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(titleView)
        addView(valueView)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rewardAdapter
        })
    }

    fun bindData(bean: WealthLevelBean, wealthInfo: WealthInfo?) {
        titleView.text = context.getString(R.string.wealth_level_card_title, bean.level)
        valueView.text = context.getString(R.string.wealth_level_card_value, bean.consumeValue)
        rewardAdapter.updateData(bean.rewards)
        // A null wealthInfo counts as level 0. For example, a wealthLevel of 5 against level 5
        // gives full alpha, while against level 6 it gives 0.5.
        val reached = (wealthInfo?.wealthLevel ?: 0L) >= bean.level
        alpha = if (reached) 1f else 0.5f
    }
}

/*
 * Lists income records under per-day headers, with a signed amount, an icon, a description and a
 * time. updateData either refreshes or appends, recomputes the date titles over the full list and
 * redraws all rows. listType selects a money or income-unit display for the amount and icon.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import res.DrawableIds
import res.LayoutIds
import res.StringIds
import res.ViewIds
import app.text.isNullish
import app.util5.DateTimeUtils as DateUtils
import com.cydanix.MoneyUtil
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import java.util.Date

class IncomeListAdapter(
    var listType: Int,
) : RecyclerView.Adapter<IncomeListAdapter.IncomeListViewHolder>() {

    var items: ArrayList<IncomeBean> = arrayListOf()

    /**
     * The holder caches its five views from the item layout, so binding does no view lookups.
     */
    inner class IncomeListViewHolder(
        v: View,
    ) : RecyclerView.ViewHolder(v) {
        val descText = itemView.findViewById(ViewIds.tv_desc) as TextView
        val amountText = itemView.findViewById(ViewIds.tv_amount) as TextView
        val timeText = itemView.findViewById(ViewIds.tv_time) as TextView
        val dateTitleText = itemView.findViewById(ViewIds.tv_date_title) as TextView
        val iconView = itemView.findViewById(ViewIds.iv_amount_icon) as ImageView
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.member_wallet_item_income, parent, false)
        return IncomeListViewHolder(itemView)
    }

    // Keeps the date title only on the first record of each day
    private fun computeDateTitles() {
        var preDateStr = ""
        items.forEach {
            // Seconds are converted to milliseconds for Date, and a null timestamp falls back to
            // 0.
            val dateStr = DateUtils.formatDate(Date((it.created_timestamp ?: 0)*1000), "yyyy/MM/dd")
            it.date_title = if (dateStr == preDateStr) {
                null
            } else {
                dateStr
            }
            preDateStr = dateStr
        }
    }

    /**
     * A refresh clears the old records first; otherwise the new ones are added after them. A null
     * list only recomputes titles and redraws.
     */
    fun updateData(isRefresh: Boolean, list: List<IncomeBean>?) {
        if (isRefresh) {
            items.clear()
        }
        list?.let {
            items.addAll(it)
        }
        computeDateTitles()
        notifyDataSetChanged()
    }

    /**
     * This is the adapter's own mutable list, returned as a read-only view type.
     */
    fun getDataList(): List<IncomeBean> {
        return items
    }

    override fun onBindViewHolder(holder: IncomeListViewHolder, position: Int) {
        val model = items[position]
        holder.descText.text = model.desc
        // Amounts of zero or more get a "+" prefix, so 0 shows as "+0". Negative amounts rely on
        // their own minus sign.
        val isPositive = model.amount >= 0
        val prefix = if (isPositive) "+" else ""
        // listType 0 shows formatted money with the money icon. listType 1 shows the raw amount, a
        // space and the income unit, with the income icon. Other values leave the row's previous
        // amount and icon.
        when (listType) {
            0 -> {
                holder.amountText.text = "$prefix${MoneyUtil.formatBalance(model.amount.toLong())}"
                holder.iconView.setImageResource(DrawableIds.icon_money)
            }
            1 -> {
                holder.amountText.text = "$prefix${model.amount} ${LocaleManager.getString2(StringIds.income_unit)}"
                holder.iconView.setImageResource(DrawableIds.icon_income)
            }
        }
        holder.timeText.text = DateUtils.formatDate(Date((model.created_timestamp ?: 0)*1000), "HH:mm:ss")
        // The header shows only for records that start a new day, and it is hidden otherwise so a
        // recycled row drops its old date.
        model.date_title.takeIf { !it.isNullish }?.let {
            holder.dateTitleText.visibility = View.VISIBLE
            holder.dateTitleText.text = it
        } ?: run {
            holder.dateTitleText.visibility = View.GONE
        }
    }
}

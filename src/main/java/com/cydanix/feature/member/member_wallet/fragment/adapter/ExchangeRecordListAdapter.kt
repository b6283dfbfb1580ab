/*
 * Lists exchange records with a signed amount, time, status text and per-day headers. updateData
 * replaces or appends records, recomputes which records open a new day, then redraws everything.
 * listType picks money or coin formatting for the amount and icon.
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

class ExchangeRecordListAdapter(
    var listType: Int,
) : RecyclerView.Adapter<ExchangeRecordListAdapter.IncomeListViewHolder>() {

    var items: ArrayList<IncomeBean> = arrayListOf()

    /**
     * Each holder looks up its six views once when it is created, so binding only sets text,
     * images and visibility.
     */
    inner class IncomeListViewHolder(
        v: View,
    ) : RecyclerView.ViewHolder(v) {
        val descText: TextView = itemView.findViewById(ViewIds.tv_desc) as TextView
        val amountText: TextView = itemView.findViewById(ViewIds.tv_amount) as TextView
        val iconView: ImageView = itemView.findViewById(ViewIds.iv_amount_icon) as ImageView
        val timeText: TextView = itemView.findViewById(ViewIds.tv_time) as TextView
        val dateTitleText: TextView = itemView.findViewById(ViewIds.tv_date_title) as TextView
        val statusText: TextView = itemView.findViewById(ViewIds.tv_label) as TextView
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.member_wallet_item_exchange_record, parent, false)
        return IncomeListViewHolder(itemView)
    }

    // Keeps the date title only on the first record of each day
    private fun computeDateTitles() {
        var preDateStr = ""
        items.forEach {
            // created_timestamp is in seconds, so it is multiplied by 1000 for Date. A null
            // timestamp falls back to 0.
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
     * isRefresh true clears before adding; false appends, as for loading the next page. Titles are
     * recomputed across the whole list either way.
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
     * Returns the adapter's live list, not a copy, and it is never null despite the nullable type.
     */
    fun getDataList(): ArrayList<IncomeBean>? {
        return items
    }

    override fun onBindViewHolder(holder: IncomeListViewHolder, position: Int) {
        val model = items[position]
        holder.descText.text = model.desc
        // Zero counts as positive, so it shows "+0". A negative amount such as -20 gets no "+" and
        // keeps the minus sign from the number itself.
        val isPositive = model.amount >= 0
        val prefix = if (isPositive) "+" else ""
        // listType 0 formats the amount as money and 2 as coins with the coin unit. Other values
        // leave the amount and icon as a recycled row last had them.
        when(listType) {
            0 -> {
                holder.amountText.text = "$prefix${MoneyUtil.formatBalance(model.amount.toLong())}"
                holder.iconView.setImageResource(DrawableIds.icon_money)
            }
            2 -> {
                holder.amountText.text = "$prefix${model.amount}${LocaleManager.getString2(StringIds.coin_unit)}"
                holder.iconView.setImageResource(DrawableIds.icon_coin)
            }
        }
        holder.timeText.text = DateUtils.formatDate(Date((model.created_timestamp ?: 0)*1000),
            "HH:mm:ss")
        // Rows without a title hide the header, so recycled views drop stale dates.
        model.date_title.takeIf { !it.isNullish }?.let {
            holder.dateTitleText.visibility = View.VISIBLE
            holder.dateTitleText.text = it
        } ?: run {
            holder.dateTitleText.visibility = View.GONE
        }
        // The status text is set on every bind, regardless of listType.
        holder.statusText.text = model.statusDesc
    }
}

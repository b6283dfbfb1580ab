/*
 * Lists cash-out records grouped under per-day headers. updateRecords either replaces or extends
 * the list, then computeDateTitles walks the whole list and keeps a date string only on a record
 * whose day differs from the record before it. Every update redraws all rows. onBindViewHolder
 * shows the header only where a date title survived.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import res.LayoutIds
import res.StringIds
import res.ViewIds
import app.text.isNullish
import app.util5.DateTimeUtils
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import java.util.Date

class CrashHistoryListAdapter : RecyclerView.Adapter<CrashHistoryListAdapter.CrashHistoryListViewHolder>() {

    /**
     * The list is public, so outside changes made directly to it skip computeDateTitles and
     * notifyDataSetChanged.
     */
    var records = arrayListOf<CrashRecordBean>()

    /**
     * When isRefresh is true the list is cleared first; when false the new records are appended. A
     * null list still recomputes titles and redraws.
     */
    fun updateRecords(isRefresh: Boolean, list: List<CrashRecordBean>?) {
        if (isRefresh) {
            records.clear()
        }
        list?.let {
            records.addAll(it)
        }
        computeDateTitles()
        notifyDataSetChanged()
    }

    fun getDataList(): List<CrashRecordBean> {
        return records
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrashHistoryListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.member_wallet_item_crash_history, parent, false)
        return CrashHistoryListViewHolder(itemView)
    }

    // Keeps the date title only on the first record of each day
    fun computeDateTitles() {
        var preDateStr = ""
        // Titles are recomputed across the full list, so an appended page that starts on the same
        // day as the last shown record gets no header. Only adjacent records are compared, so the
        // list must be in date order for one header per day.
        records.forEach {
            // created_at is in seconds and Date needs milliseconds, so 1700000000 becomes
            // 1700000000000. A null timestamp becomes 0, the epoch day.
            val dateStr = DateTimeUtils.formatDate(Date((it.created_at ?: 0)*1000),
                "yyyy/MM/dd")
            it.date_title = if (dateStr == preDateStr) {
                null
            } else {
                dateStr
            }
            preDateStr = dateStr
        }
    }

    override fun onBindViewHolder(holder: CrashHistoryListViewHolder, position: Int) {
        val model = records[position]
        // The field names are crossed with the view ids: dateTitleText sits on tv_status and shows
        // the status text, while statusText sits on tv_date_title and shows the day header.
        holder.dateTitleText.text = model.status_str
        holder.amountText.text = LocaleManager.getFormattedString(StringIds.cash_record_diamonds, model.diamonds)
        holder.timeText.text = DateTimeUtils.formatDate(Date((model.created_at ?: 0)*1000),
            "HH:mm:ss")

        // The header is hidden when there is no title, so a recycled row does not keep a header
        // from an earlier record.
        model.date_title.takeIf { !it.isNullish }?.let {
            holder.statusText.visibility = View.VISIBLE
            holder.statusText.text = it
        } ?: run {
            holder.statusText.visibility = View.GONE
        }
    }

    inner class CrashHistoryListViewHolder(
        v: View,
    ) : RecyclerView.ViewHolder(v) {
        val dateTitleText = itemView.findViewById(ViewIds.tv_status) as TextView
        val amountText = itemView.findViewById(ViewIds.tv_desc) as TextView
        val timeText = itemView.findViewById(ViewIds.tv_time) as TextView
        val statusText = itemView.findViewById(ViewIds.tv_date_title) as TextView
    }
}

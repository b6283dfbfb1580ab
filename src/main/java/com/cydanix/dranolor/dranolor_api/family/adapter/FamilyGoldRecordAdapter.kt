/*
 * Lists gold pool records, each shown as a title, a time and a positive amount. setRecords
 * replaces all rows, and binding formats each record's fields through two private helpers.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyContribRecord
import app.locale2.LocaleManager
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 家族金池记录适配器
 */
class FamilyGoldRecordAdapter : RecyclerView.Adapter<FamilyGoldRecordAdapter.ViewHolder>() {

    private val records = mutableListOf<FamilyContribRecord>()

    fun setRecords(list: List<FamilyContribRecord>?) {
        records.clear()
        list?.let { records.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LiveResourceIds.itemFamilyGoldRecord,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        // Falls back to the localized default text when the record text is null or empty.
        holder.titleView.text = record.text?.takeIf { it.isNotEmpty() } ?: LocaleManager.getString2(StringRes2.goldRecordDefaultText)
        holder.timeView.text = formatTime(record.createdAt)
        // Every amount is shown with a leading plus sign, so 1500 becomes +1,500.
        holder.amountView.text = "+${formatAmount(record.amount)}"
    }

    override fun getItemCount(): Int = records.size

    private fun formatTime(timestamp: Long): String {
        return try {
            // createdAt is taken as seconds and multiplied by 1000 to get the milliseconds that
            // Date expects.
            val date = Date(timestamp * 1000)
            // Uses the device locale and default time zone; any exception yields an empty time
            // string instead of failing the bind.
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    private fun formatAmount(amount: Long): String {
        // 格式化为带千位分隔符的格式 (如 43,005,100,000)
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        return formatter.format(amount)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds2.titleText)
        val timeView: TextView = itemView.findViewById(ViewIds2.timeText)
        val amountView: TextView = itemView.findViewById(ViewIds2.amountText)
    }
}

/*
 * Shows a list of ReportData titles in a RecyclerView, styling checked entries with a selected
 * icon, a selected click area and a different text color. The caller supplies the list through
 * setItems and gets taps back through OnItemClickListener as the bound position. The adapter never
 * changes isChecked itself, so the caller updates the items and refreshes the adapter.
 */
package com.cydanix.feature.report.adapter

import res.GuideTask
import res.LogManager2
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.report.bean.ReportData

class ReportCenterAdapter(private val mContext: Context, private val mCallBack: OnItemClickListener?) : RecyclerView.Adapter<ReportCenterAdapter.ItemViewHolder>() {
    /**
     * Null until setItems is called; getItemCount then reports 0, so nothing is bound.
     */
    private var items: ArrayList<ReportData>? = null
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootView: View = view
        var clickArea: View = rootView.findViewById(LogManager2.clickArea)
        var titleView: TextView = rootView.findViewById(LogManager2.titleView)
        var checkIcon: ImageView = rootView.findViewById(LogManager2.checkIcon)
    }

    /**
     * Only stores the reference and makes no notify call, so the caller must refresh the adapter
     * after replacing or editing the list.
     */
    fun setItems(list: ArrayList<ReportData>?) {
        this.items = list
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null list or null item falls back to an empty title and unchecked styling.
        val item = items?.get(position)
        val text = item?.title ?: ""
        holder.titleView.text = text
        holder.checkIcon.isSelected = item?.isChecked ?: false
        holder.clickArea.isSelected = item?.isChecked ?: false
        // Text color is set in both branches because a recycled holder would otherwise keep the
        // color of the item it showed before.
        if(item != null && item.isChecked) {
            holder.titleView.setTextColor(Color.parseColor("#FF2CB7ED"))
        } else {
            holder.titleView.setTextColor(Color.parseColor("#FF1D1D1D"))
        }

        // Reports the position captured at bind time; with a null callback the tap does nothing.
        holder.clickArea.setOnClickListener {
            mCallBack?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(GuideTask.reportCenterItem, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}

/*
 * Shows popup menu entries as RecyclerView rows, each with a title and a divider.
 * onCreateViewHolder inflates a row, and MenuViewHolder looks up its title and divider once.
 * onBindViewHolder fills them and sets a click handler that reports the row to itemClickListener
 * and then dismisses the popupWindow passed in. A null menuList gives an empty list.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.moment.bean.PopupMenuEntry

class PopupMenuListAdapter(
        var context: Context,
        var menuList: ArrayList<PopupMenuEntry>?,
        var popupWindow: PopupWindow?)
    : RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {

    var itemClickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.titleView.text = menuList?.get(position)?.title

        // The divider is hidden only on the last row: with three entries, position 2 gets GONE
        // while positions 0 and 1 stay VISIBLE.
        holder.divider.visibility = if (menuList != null && position == (menuList!!.size - 1)) View.GONE else View.VISIBLE

        holder.itemView.apply {
            setOnClickListener {
                // The listener runs before the popup is dismissed, and the entry it gets is null
                // whenever menuList is null.
                itemClickListener?.onItemClick(position, menuList?.get(position))
                popupWindow?.dismiss()

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val itemView = LayoutInflater.from(context).inflate(LayoutRes2.popupMenuItem, parent, false)
        return MenuViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (menuList == null) { 0 } else { menuList!!.size }
    }

    class MenuViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(ResourceIdsGroup2.menuTitle)!!
        val divider: View = itemView.findViewById<View>(ResourceIdsGroup2.menuDivider)!!
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, itemData: PopupMenuEntry?)
    }
}

/*
 * Shows a list of popup menu titles, one row per PopupMenuModel. Each row hides its divider if it
 * is the last one. A tap on a row first notifies the listener with the row's position and model,
 * then dismisses the owning PopupWindow, and then reports the click to the Sensors auto-track
 * helper. A null menuList shows an empty list, not an error.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.msgapi.LayoutIds2
import app.msgapi.ViewIds
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.msg.msg_common.bean.PopupMenuModel

class PopupMenuListAdapter(
    var context: Context?,
    var menuList: ArrayList<PopupMenuModel>?,
    var popupWindow: PopupWindow?,
) : RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int, itemData: PopupMenuModel?)
    }

    /**
     * Optional listener; when it is null, a tap only dismisses the popup and tracks the click.
     */
    var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.titleView.text = this.menuList?.get(position)?.title
        // Only the last row hides its divider. With 3 items, rows 0 and 1 show it and row 2 hides
        // it.
        holder.divider.visibility = if (this.menuList != null && position == this.menuList!!.size - 1) View.GONE else View.VISIBLE
        // The listener captures the position at bind time, so the list must be rebound if items
        // are inserted or removed.
        holder.itemView.setOnClickListener(View.OnClickListener { this.onMenuItemClick(position, it) })
    }

    @SensorsDataInstrumented
    private fun onMenuItemClick(position: Int, view: View) {
        // The listener runs before dismiss, so it receives the item while the popup is still
        // showing.
        if (this.itemClickListener != null) {
            this.itemClickListener!!.onItemClick(position, this.menuList?.get(position))
        }
        if (this.popupWindow != null) {
            this.popupWindow!!.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds2.popupMenuItem, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        // When menuList is null, the count is 0, so onBindViewHolder is never called with a null
        // list.
        if (this.menuList == null) {
            return 0
        }
        return this.menuList!!.size
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<View>(ViewIds.menuTitle) as TextView
        val divider: View = itemView.findViewById(ViewIds.divider)
    }
}

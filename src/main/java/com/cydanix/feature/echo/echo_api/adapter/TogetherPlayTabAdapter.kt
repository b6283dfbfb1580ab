/*
 * Shows a list of room tabs where the selection is kept in each RoomTabItem's tab_selected flag,
 * so the caller's list sees every change. Binding styles each row from that flag. A tap or a
 * selectTab call clears every flag, sets one, and redraws the whole list, leaving exactly one tab
 * selected. Only taps notify the listener given to setTabSelectListener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import echo.DrawableIds
import echo.LayoutIds
import echo.PrimaryViewIds

class TogetherPlayTabAdapter(private val context: Context, val list: List<RoomTabItem>): RecyclerView.Adapter<TogetherPlayTabAdapter.TogetherPlayTabHolder>() {

    /**
     * Receives the tapped position and item; selectTab never calls it.
     */
    private var tabSelectListener: ((Int, RoomTabItem?) -> Unit)? = null

    override fun onBindViewHolder(holder: TogetherPlayTabHolder, position: Int) {
        val item = list?.get(position)
        holder.title.text = item?.name
        // Selected tabs get bold white text, the selected background and selected_icon; others get
        // normal #333333 text, no background and unselected_icon, which also resets any style left
        // on a recycled view.
        if (item?.tab_selected == true) {
            holder.title.typeface = Typeface.DEFAULT_BOLD
            holder.title.setTextColor(Color.parseColor("#ffffff"))
            holder.container.setBackgroundResource(DrawableIds.togetherPlayTabSelectedBg)
            ImageLoader.loadUrl(holder.icon, item.selected_icon)
        } else {
            holder.title.typeface = Typeface.DEFAULT
            holder.title.setTextColor(Color.parseColor("#333333"))
            holder.container.background = null
            ImageLoader.loadUrl(holder.icon, item?.unselected_icon)
        }

        // The lambda captures this bind's position and item; every selection change calls
        // notifyDataSetChanged, so rows are rebound and the captured values refreshed.
        holder.itemView.setOnClickListener {
            // Tapping the tab that is already selected changes nothing and does not notify the
            // listener.
            if (item?.tab_selected == true) {
                return@setOnClickListener
            }
            list?.let {
                for (it1 in it) {
                    it1.tab_selected = false
                }
            }
            item?.tab_selected = true
            notifyDataSetChanged()
            tabSelectListener?.invoke(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TogetherPlayTabHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.itemTogetherPlayTab, parent, false)
        return TogetherPlayTabHolder(view)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Selects a tab without calling tabSelectListener; a position at or past list.size, such as 5
     * in a 5-item list, returns with no change.
     */
    fun selectTab(position: Int) {
        if (position >= list.size) return
        val item = list.get(position)
        if (item.tab_selected) {
            // 已选中，无需重复
            return
        }

        for (it1 in list) {
            it1.tab_selected = false
        }
        item.tab_selected = true
        notifyDataSetChanged()
    }

    fun setTabSelectListener(listener: ((Int, RoomTabItem?) -> Unit)?) {
        this.tabSelectListener = listener
    }

    class TogetherPlayTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val title: TextView = rootView.findViewById(PrimaryViewIds.tabName)
        val container: LinearLayout = rootView.findViewById(PrimaryViewIds.tabContainer)
        val icon: ImageView = rootView.findViewById(PrimaryViewIds.tabIcon)
    }
}

/*
 * Shows one page per group of play ways: each page inflates a layout holding a RecyclerView and
 * binds that group's items into a four-column grid, forwarding item clicks to the single listener
 * stored on this adapter.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DranolorLayoutIds
import com.cydanix.dranolor.dranolor_api.DranolorViewIds
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean
import app.gift3.DensityUtil

class PublicLivePlayWayViewpagerAdapter(private val context: Context, private val groups: List<List<PlayWaysBean>>) :
    RecyclerView.Adapter<PublicLivePlayWayViewpagerAdapter.PlayWayListHolder>() {

    /**
     * Stays null until set, and while null, clicks on any page are dropped.
     */
    private var itemClickListener: ((PlayWaysBean) -> Unit)? = null

    override fun onBindViewHolder(holder: PlayWayListHolder, position: Int) {
        val list = groups[position]
        // A fresh inner adapter is built on every bind, so a recycled page shows only its new
        // group.
        val adapter = PublicLivePlayWayListAdapter(context, list)
        holder.recyclerView.layoutManager = GridLayoutManager(context, 4)
        // Recycled holders keep their decorations, so the count check stops 20dp spacing from
        // stacking on each rebind.
        if (holder.recyclerView.itemDecorationCount == 0) holder.recyclerView.addItemDecoration(HorizontalSpacingItemDecoration(DensityUtil.dp(20)))
        holder.recyclerView.adapter = adapter
        // The listener is read on each click, so a later registration still applies.
        adapter.setOnPlayWayClickListener { itemClickListener?.invoke(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayWayListHolder {
        val view = LayoutInflater.from(context).inflate(DranolorLayoutIds.play_way_page_item, parent, false)
        return PlayWayListHolder(view)
    }

    fun setOnItemClickListener(callback: ((PlayWaysBean) -> Unit)?) {
        itemClickListener = callback
    }

    override fun getItemCount() = groups.size

    class PlayWayListHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated page layout lacks this id.
         */
        val recyclerView: RecyclerView = view.requireViewById(DranolorViewIds.play_way_recycler_view)
    }
}

/*
 * Lists room members with avatar and nickname. A tap on a row's subtitle passes the member and its
 * position to the callback. A tap on the avatar posts a "member_info" DialogEvent through
 * EventBusHelper. That event prefers the member's current copy from the live room state. setItems
 * replaces the whole list and removeItem deletes one entry, and both rebind every row.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.event5.DialogEvent
import app.event.EventBusHelper
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState

class DranoLorManagersAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; direct changes from outside do not notify the RecyclerView.
     */
    var items: ArrayList<DranoLorMember> = ArrayList()
    /**
     * Receives the bound member and the position it was bound at.
     */
    private var listener: ((item: DranoLorMember,position: Int) -> Unit)? = null

    fun getItem(position: Int): DranoLorMember {
        return items[position]
    }
    /**
     * A position past the last index is ignored, for example position 3 with 3 items. A full
     * rebind follows so the positions captured by click listeners are refreshed.
     */
    fun removeItem(position:Int){
        Log.i("removeManager","position:$position list size:${items.size}")
        if (position>(items.size-1)){
            return
        }
        items.removeAt(position)
        notifyDataSetChanged()

    }

    fun setItems(items: List<DranoLorMember>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setListener(listener: (item: DranoLorMember, position: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * requireViewById throws if the inflated layout lacks any of these ids.
     */
    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val avatarView: ImageView = v.requireViewById(ViewIds2.id_avatar)
        val nicknameView: TextView = v.requireViewById(ViewIds2.id_nickname)
        val subtitleView: TextView = v.requireViewById(ViewIds2.id_subtitle)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            ImageLoader.loadUrlWithDefaults(holder.avatarView,item.avatar_url,isCircle = true)
            holder.nicknameView.text = item.nickname
            // The position is captured at bind time and stays current because every list change
            // rebinds all rows.
            holder.subtitleView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.invoke(item,position)
                }
            })
            holder.avatarView.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // Looks the member up by id in the current room. If the manager, the room or
                    // the member is missing, the member bound to this row is sent instead.
                    val updatedItem = DranoLorState.liveManager?.currentRoom?.getMemberById(item.id)
                    if (updatedItem != null) {
                        EventBusHelper.post(DialogEvent("member_info",updatedItem))
                    } else {
                        EventBusHelper.post(DialogEvent("member_info",item))
                    }
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LiveResourceIds.friend_live_item_manager_apply, parent, false)
        return ItemHolder(view)
    }
}

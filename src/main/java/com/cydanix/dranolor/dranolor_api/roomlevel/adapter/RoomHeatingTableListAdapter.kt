/*
 * Adapter for a RecyclerView that shows room heating table entries, each as one text cell whose
 * background colour comes from the entry's colour string. setData replaces the whole list, moves
 * selectedPosition back to 0 when it falls outside the new list, and redraws everything.
 * onCreateViewHolder inflates one row binding, and onBindViewHolder passes the entry at that
 * position to bindItem.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomHeatingTableBinding
import com.alrivio.core.common.data.room_level.RoomHeatingTableBean

class RoomHeatingTableListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<RoomHeatingTableBean> = arrayListOf()

    /**
     * Starts at -1, meaning nothing selected, until the first setData call sets it to 0 or keeps a
     * valid index.
     */
    var selectedPosition: Int = -1

    fun getItem(position: Int): RoomHeatingTableBean {
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<RoomHeatingTableBean>?) {
        items.clear()
        // A null or empty list leaves the adapter with no rows.
        if (list.isNullOrEmpty().not()) {
            items.addAll(list!!)
        }
        // Fall back to the first entry when the selection is not inside the new list
        if (selectedPosition <= 0 || selectedPosition >= items.size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(vh: HeatingTableViewHolder, data: RoomHeatingTableBean, p: Int) {
        val binding = vh.binding
        binding.contentText.text = data.text
        try {
            // A colour string that is missing or that Color.parseColor cannot read is caught below
            // and gives a transparent background (0).
            binding.contentText.setBackgroundColor(Color.parseColor(data.bgColor))
        } catch (e: Throwable) {
            binding.contentText.setBackgroundColor(0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only creates HeatingTableViewHolder, so this check passes for every
        // row.
        if (holder is HeatingTableViewHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRoomHeatingTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeatingTableViewHolder(parent.context, binding)
    }

    inner class HeatingTableViewHolder(val context: Context, val binding: ItemRoomHeatingTableBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}

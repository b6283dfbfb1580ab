/*
 * Shows room visitors with avatar, nickname, a gender icon and a formatted visit time. setData
 * replaces the whole backing list and redraws everything, and each bind reads one entry from that
 * list.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.dranolor.model.RoomVisitorItem
import app.image2.ImageLoader

import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomVisitorBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RoomVisitorAdapter : RecyclerView.Adapter<RoomVisitorAdapter.VisitorVH>() {

    private val items = mutableListOf<RoomVisitorItem>()
    /**
     * A pattern like "yyyy.MM.dd HH:mm" shared by all rows and formatted in the device's default
     * locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    inner class VisitorVH(val binding: ItemRoomVisitorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorVH {
        val binding = ItemRoomVisitorBinding.inflate(
            android.view.LayoutInflater.from(parent.context), parent, false
        )
        return VisitorVH(binding)
    }

    override fun onBindViewHolder(holder: VisitorVH, position: Int) {
        val item = items[position]
        ImageLoader.loadUrlWithDefaults(holder.binding.ivFirst,item.avatar,isCircle = true)

        holder.binding.tvTitle.text = item.nickname ?: ""
        ViewUtils.resetImageView(holder.binding.ivSecond)
        // Only gender 0 gets the female icon; every other value, including unknown ones, gets the
        // male icon.
        if (item.gender == 0) {
            holder.binding.ivSecond.setImageResource(DrawableIds.genderFemale)
        } else {
            holder.binding.ivSecond.setImageResource(DrawableIds.genderMale)
        }
        // visitTime is read as seconds since the epoch, as formatTime's conversion shows.
        holder.binding.tvDesc.text = formatTime(item.visitTime)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the entries into the adapter's own list. A null argument clears the list, and the
     * full data-set notification redraws every row with no diffing.
     */
    fun setData(data: List<RoomVisitorItem>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Multiplies by 1000 to turn seconds into the milliseconds Date expects; for example, 90
     * becomes Date(90000). Zero or a negative value yields an empty string instead of a date.
     */
    private fun formatTime(timestamp: Long): String {
        return if (timestamp > 0) {
            val date = Date(timestamp * 1000)
            dateFormat.format(date)
        } else {
            ""
        }
    }
}

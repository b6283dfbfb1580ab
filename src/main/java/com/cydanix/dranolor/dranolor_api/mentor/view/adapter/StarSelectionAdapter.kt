/*
 * Shows mentor members in a RecyclerView, each row offering accept and reject actions. setItems
 * replaces the whole backing list and redraws every row. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder fills it from the member at that position. Clicks go to the one
 * SelectionListener given through setListener.
 */
package com.cydanix.dranolor.dranolor_api.mentor.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.expert.bean.MentorMember
import com.velneto.expert.databinding.ItemMentorStarSelectionBinding

class StarSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are read from this list, which only setItems changes.
     */
    private val mentorMembers = mutableListOf<MentorMember>()

    /**
     * Stays null until setListener is called, so clicks before then do nothing.
     */
    private var listener: SelectionListener? = null


    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only ItemViewHolder is handled, and it is the only holder type onCreateViewHolder
        // creates.
        when (holder) {
            is ItemViewHolder -> bindItem(holder, item, position)
        }
    }

    private fun bindItem(holder: ItemViewHolder, item: MentorMember, position: Int) {
        holder.binding.run {
            val data = getItem(position)
            //头像
            ImageLoader.loadUrlWithDefaults(c, data.avatar, isCircle = true)
            //昵称
            f.text = data.nickname ?: ""
            //用户id
            e.text = data.memberId ?: ""
            //接受
            b.setOnNoDoubleClickListener {
                // Uses the member captured at bind time; rebinding the row replaces these click
                // handlers.
                listener?.onAccept(data)
            }
            //拒绝
            d.setOnNoDoubleClickListener {
                listener?.onReject(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemMentorStarSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = mentorMembers.size

    /**
     * An out-of-range position throws IndexOutOfBoundsException.
     */
    private fun getItem(position: Int) = mentorMembers[position]

    class ItemViewHolder(val binding: ItemMentorStarSelectionBinding) : RecyclerView.ViewHolder(binding.root)


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: List<MentorMember>?) {
        mentorMembers.clear()
        /**
         * A null list leaves the adapter empty rather than failing.
         */
        if (dataList != null) {
            mentorMembers.addAll(dataList)
        }
        /**
         * A full refresh is used because the entire list was swapped.
         */
        notifyDataSetChanged()
    }

    interface SelectionListener {
        fun onReject(member: MentorMember)
        fun onAccept(member: MentorMember)
    }
}

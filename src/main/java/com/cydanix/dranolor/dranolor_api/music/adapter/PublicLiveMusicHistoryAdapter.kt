/*
 * Shows saved search strings in a RecyclerView, one row per string, each with a text label and a
 * delete button. Rows bind from the shared, nullable history list. Tapping a row passes its string
 * to the click callback. The delete button first removes the string from that same list, then
 * redraws every row and passes the string to the delete callback. Both callbacks are optional and
 * are set after construction; until they are set, a delete only edits the list.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemSearchHistoryBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveMusicHistoryAdapter(
    var context: Context,
    var history: MutableList<String>?
) :
    RecyclerView.Adapter<PublicLiveMusicHistoryAdapter.MusicHistoryViewHolder>() {
    private var deleteCallback: ((String) -> Unit)? = null

    private var clickCallback: ((String) -> Unit)?=null

    override fun onBindViewHolder(holder: MusicHistoryViewHolder, position: Int) {
        // A null list falls back to an empty string, but getItemCount then reports zero rows, so
        // binding does not run.
        val item = history?.get(position) ?: ""
        holder.binding?.tvContent?.text = item
        holder.binding?.btnDelete?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Removal matches by value, so if a string appears twice, the earliest copy is
                // removed. The refresh runs before the callback, so the callback sees the list
                // already shortened.
                history?.remove(item)
                notifyDataSetChanged()
                deleteCallback?.invoke(item)
            }

        })
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickCallback?.invoke(item)
            }

        })
    }

    override fun getItemCount() = history?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicHistoryViewHolder {
        val view = LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_search_history, parent, false)
        return MusicHistoryViewHolder(view)
    }

    fun setDeleteCallback(deleteCallback: ((String) -> Unit)?) {
        this.deleteCallback = deleteCallback
    }

    fun setClickCallback(clickCallback: ((String) -> Unit)?) {
        this.clickCallback = clickCallback
    }

    class MusicHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PublicLiveItemSearchHistoryBinding? = PublicLiveItemSearchHistoryBinding.bind(itemView)
    }
}

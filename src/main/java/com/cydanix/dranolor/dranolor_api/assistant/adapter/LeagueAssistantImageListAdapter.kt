/*
 * Shows a list of images in a RecyclerView, loading each item from a File or from a URL string,
 * and can show a delete button on each image. The adapter keeps its own list: setItems replaces
 * its contents and addItems appends to it, and each call refreshes the whole list. Tapping an item
 * passes that item to the listener set with setListener.
 */
package com.cydanix.dranolor.dranolor_api.assistant.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import java.io.File

/**
 * With deletable false, as in the review screen, the delete icon is hidden and items cannot be
 * removed.
 */
class LeagueAssistantImageListAdapter<T>(
    val deletable: Boolean = true
) : RecyclerView.Adapter<LeagueAssistantImageListAdapter.LeagueAssistantImageListHolder>() {

    /**
     * Holds copies of the elements passed to setItems and addItems, so later changes to a caller's
     * list do not affect it.
     */
    private var items: MutableList<T> = mutableListOf()
    private var listener: ((T) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueAssistantImageListHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.liveapi_item_league_assistant_image, parent, false)
        return LeagueAssistantImageListHolder(itemView)
    }

    override fun onBindViewHolder(holder: LeagueAssistantImageListHolder, position: Int) {
        // d is captured here so a tap reports the item that was bound at this moment.
        var d = this.items[position]
        val data = d
        // Items that are neither File nor String are not loaded, so the ImageView keeps whatever
        // it showed before.
        if (data is File) {
            ImageLoader.loadFileWithDefaults(holder.image, data)
        } else if (data is String) {
            ImageLoader.loadUrlWithDefaults(holder.image, data)
        }
        if (deletable) {
            holder.imageDelete?.setVisibility(View.VISIBLE)
            holder.imageDelete?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Uses the position from binding time; notifyDataSetChanged then rebinds every
                    // row with fresh positions. For example, deleting index 1 of three items moves
                    // the old index 2 to index 1.
                    items.removeAt(position)
                    notifyDataSetChanged()
                }
            })
        } else {
            holder.imageDelete?.setVisibility(View.GONE)
        }
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.invoke(d)
            }
        })
    }

    fun getItems(): List<T>? {
        return items
    }

    fun getListener(): ((T) -> Unit)? {
        return listener
    }

    fun setListener(l: ((T) -> Unit)?) {
        listener = l
    }


    /**
     * A null list clears all items.
     */
    fun setItems(list: List<T>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * A null list adds nothing but still refreshes the list.
     */
    fun addItems(list: List<T>?) {
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    class LeagueAssistantImageListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image_picker)
        val imageDelete: ImageView = view.findViewById(R.id.iv_image_delete)
    }
}

/*
 * Shows games as rows with an icon and a name, and passes the tapped game to a single callback.
 * Callers push data through setItems, which either replaces or appends and then redraws the whole
 * list. onCreateViewHolder inflates each row, and onBindViewHolder fills it through bindItem.
 */
package com.velneto.game.match.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.alrivio.core.common.data.game_match.ChatInviteGameItemBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.databinding.ItemListChatInviteGameBinding

class ChatInviteGameListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for getItem and getItemCount; only setItems changes it.
     */
    private var items: ArrayList<ChatInviteGameItemBean> = arrayListOf()

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * applies to rows already on screen; until one is set, taps do nothing.
     */
    private var itemClickListener: ((item: ChatInviteGameItemBean) -> Unit)? = null

    internal fun getItem(position: Int): ChatInviteGameItemBean {
        return items.get(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ChatInviteGameItemBean>?, isRefresh: Boolean) {
        // A null list leaves the current rows and display untouched, whereas an empty list with
        // isRefresh true clears every row.
        if (list == null) return

        // With isRefresh false the new items are appended after the old ones, e.g. 10 rows plus a
        // list of 5 gives 15.
        if (isRefresh) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: (item: ChatInviteGameItemBean) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: ChatInviteGameItemBean, position: Int) {
        val binding = holder.binding

        // 设置游戏图标
        ImageLoader.loadUrlWithDefaults(binding.ivIcon, item.icon)
        // 设置游戏名称
        binding.tvGameName.text = item.gameName

        // Each bind replaces the row's previous click listener, so a recycled row reports the item
        // it now shows rather than the one it showed before.
        binding.root.setOnClickListener(object : com.alrivio.core.common.listeners.NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemListChatInviteGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    class ItemHolder(val binding: ItemListChatInviteGameBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Lists the selectable match modes, showing for each one its images, description, cost, versus
 * info and win coins. The win-coin views appear only when winCoin is positive. updateItems either
 * appends to the list or replaces it, then redraws every row. Tapping a row gives that row's bean
 * to the listener set with setOnItemClickListener.
 */
package com.velneto.game.match.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.data.game_match.GmMatchTypeBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.databinding.ItemListGmMatchModeBinding
import image.loadUrlWithDefaults as loadUrl

class GmMatchSelectListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is public and mutable, so any change made outside updateItems needs its own notify
     * call.
     */
    var items = ArrayList<GmMatchTypeBean>()
    private var itemCallback: ((GmMatchTypeBean) -> Unit)? = null

    private fun getItem(position: Int): GmMatchTypeBean {
        return items[position]
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: GmMatchTypeBean, position: Int) {
        val binding = holder.binding
        binding.d.loadUrl(item.backgroundPic)
        binding.e.loadUrl(item.gameLogo)
        // A null description becomes an empty string, so a recycled row does not keep old text.
        binding.i.text = item.matchTypeDesc ?: ""
        binding.h.text = item.costCoin.toString()
        binding.j.text = item.vsInfo
        binding.k.text = item.winCoin.toString()
        // Example: winCoin 0 hides l, k and f, even though k's text was already set to "0" above.
        if (item.winCoin > 0) {
            binding.l.visible()
            binding.k.visible()
            binding.f.visible()
        } else {
            binding.l.gone()
            binding.k.gone()
            binding.f.gone()
        }
        // The listener is reattached on each bind so that it captures the item now in this row.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemCallback?.invoke(item)
            }

        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<GmMatchTypeBean>?, isRefresh: Boolean) {
        // Null input leaves the list alone and skips the notify. An empty list with isRefresh true
        // clears the list and redraws it empty.
        items ?: return
        if (isRefresh) {
            this.items.clear()
        }
        this.items.addAll(items)
        // Every row is rebound, whether items were appended or the list was replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: (GmMatchTypeBean) -> Unit) {
        itemCallback = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up before the type check. Since onCreateViewHolder only ever returns
        // ItemHolder, the check always passes.
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemListGmMatchModeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    class ItemHolder(val binding: ItemListGmMatchModeBinding) :
        RecyclerView.ViewHolder(binding.root)
}

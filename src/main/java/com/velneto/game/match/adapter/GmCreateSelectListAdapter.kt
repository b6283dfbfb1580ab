/*
 * Shows selectable match modes, each row giving the mode description with its versus info in
 * parentheses and a formatted coin cost, and passes the tapped mode to one callback. Data enters
 * only through setItems, which replaces or appends and then redraws everything. Rows are inflated
 * in onCreateViewHolder and filled by bindItem.
 */
package com.velneto.game.match.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import resource.R
import com.alrivio.core.common.data.game_match.GmMatchTypeBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.databinding.ItemListGmCreateModeBinding

class GmCreateSelectListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<GmMatchTypeBean> = arrayListOf()

    /**
     * Read at tap time, so it can be set before or after the rows are bound; while it is null,
     * taps do nothing.
     */
    private var itemClickListener: ((item: GmMatchTypeBean) -> Unit)? = null

    internal fun getItem(position: Int): GmMatchTypeBean {
        return items.get(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<GmMatchTypeBean>?, isRefresh: Boolean) {
        // A null list keeps the current rows, whereas an empty list with isRefresh true clears
        // them.
        if (list == null) return

        if (isRefresh) {
            items.clear()
        }
        // With isRefresh false, e.g. 3 existing modes plus 2 new ones gives 5 rows.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: (item: GmMatchTypeBean) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: GmMatchTypeBean, position: Int) {
        val binding = holder.binding

        // 设置模式名称
        binding.tvModeName.text = "${item.matchTypeDesc ?: ""}(${item.vsInfo ?: ""})"
        // 设置模式消耗
        binding.tvModeCost.text = LocaleManager.getFormattedString(R.string.mini_game_mode_cost, item.costCoin)

        // Rebinding replaces the listener, so a recycled row always reports the mode it currently
        // displays.
        binding.root.setOnClickListener(object : com.alrivio.core.common.listeners.NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemListGmCreateModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    class ItemHolder(val binding: ItemListGmCreateModeBinding) : RecyclerView.ViewHolder(binding.root)
}

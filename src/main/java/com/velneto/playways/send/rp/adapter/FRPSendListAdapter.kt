/*
 * Lists red-packet amounts for the sender, one ItemHolder row per FRPItemBean. updateItems either
 * replaces or appends the backing list and redraws everything. Each row shows the amount, the
 * people count and a send button, whose label depends on whether num is positive. A tap on the
 * button passes the item and its num to the listener from setOnSendListener.
 */
package com.velneto.playways.send.rp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.MoneyUtil
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.playways.send.rp.bean.FRPItemBean
import com.velneto.playways.send.rp.databinding.FrpItemSendListBinding
import app.locale2.LocaleManager
import redpacket.GroupLangs

/*
 * Description: 红包列表适配，发送者专用
 */

class FRPSendListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = arrayListOf<FRPItemBean>()
    /**
     * Read when the button is tapped, so a listener set after binding still applies; while it is
     * null, taps do nothing.
     */
    private var sendListener: ((FRPItemBean, Long) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, b: FRPItemBean, position: Int) {
        holder.binding.run {
            tvAmount.text = MoneyUtil.formatWithCurrency(b.size)
            tvNum.text = LocaleManager.getFormattedString(GroupLangs.frpPeopleNum, b.num)
            // A num of zero or below gets the global label, and any positive num gets the other
            // label.
            if (b.num > 0) {
                tvBtnSend.text = LocaleManager.getString2(GroupLangs.frpJustLabel)
            } else {
                tvBtnSend.text = LocaleManager.getString2(GroupLangs.frpGlobalLabel)
            }
            tvBtnSend.setOnNoDoubleClickListener {
                sendListener?.invoke(b, b.num)
            }
        }
    }

    class ItemHolder(val binding: FrpItemSendListBinding) : RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): FRPItemBean = items[position]

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<FRPItemBean>?, isRefresh: Boolean) {
        if (list == null) return
        if (isRefresh) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun setOnSendListener(listener: (FRPItemBean, Long) -> Unit) {
        sendListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    /**
     * Every viewType gets an ItemHolder, so the type check in onBindViewHolder always passes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = FrpItemSendListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(holder)
    }
}

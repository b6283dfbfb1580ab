/*
 * Shows exchange options, each with a badge, an amount, a label and an optional first-time marker.
 * exchangeType decides whether the amount is a formatted balance or a coin count. replaceItems
 * swaps the whole list, and each bound row passes its own item to the click callback set through
 * setOnItemClickListener.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import res.DrawableIds
import res.LayoutIds
import res.StringIds
import res.ViewIds
import com.cydanix.MoneyUtil
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ExchangeListAdapter(
    var exchangeType: Int,
) : RecyclerView.Adapter<ExchangeListAdapter.ItemViewHolder>() {

    var items: ArrayList<ExchangeTypeBean> = arrayListOf()

    /**
     * The list is replaced, never merged, and a null argument leaves it empty.
     */
    fun replaceItems(item: List<ExchangeTypeBean>?) {
        items.clear()
        items.addAll(item ?: listOf())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.member_wallet_item_exchange, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * The callback is looked up when a row is tapped, so it may be set after rows are bound.
     */
    var listener: ((ExchangeTypeBean) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // Type 1 shows the formatted balance with the balance unit, and type 0 shows the raw coin
        // count with the coin unit. Other values set neither badge nor amount, so a recycled row
        // keeps whatever it showed before.
        when (exchangeType) {
            1 -> {
                holder.badgeView.setImageResource(DrawableIds.icon_money)
                holder.amountText.text = "${MoneyUtil.formatBalance(item.balance)}${
                    LocaleManager.getString2(StringIds.balance_unit)}"
            }
            0 -> {
                holder.badgeView.setImageResource(DrawableIds.icon_coin)
                holder.amountText.text = "${item.coin}${LocaleManager.getString2(StringIds.coin_unit)}"
            }
        }
        // The label text comes from desc, and a null desc shows as empty text.
        holder.iconView.text = item.desc ?: ""
        // The first-time marker shows only when first_time is exactly true; false or null hide it.
        if (item.first_time == true) {
            holder.descText.visibility = View.VISIBLE
        } else {
            holder.descText.visibility = View.GONE
        }
        // A new click listener is set on every bind and captures the item bound at that time, so a
        // recycled row reports its current item.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.invoke(item)
            }
        })
    }

    inner class ItemViewHolder(
        v: View,
    ) : RecyclerView.ViewHolder(v) {
        val badgeView = itemView.findViewById(ViewIds.iv_exchange_icon) as ImageView
        val iconView = itemView.findViewById(ViewIds.tv_label) as TextView
        val amountText = itemView.findViewById(ViewIds.tv_exchange_amount) as TextView
        /**
         * Despite its name, descText is the ImageView used as the first-time marker.
         */
        val descText = itemView.findViewById(ViewIds.iv_first_time) as ImageView
    }

    fun setOnItemClickListener(listener: (ExchangeTypeBean) -> Unit) {
        this.listener = listener
    }
}

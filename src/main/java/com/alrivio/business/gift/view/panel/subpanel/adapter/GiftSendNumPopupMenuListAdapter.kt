/*
 * Feeds a popup's RecyclerView with send-quantity options; tapping a row reports its position and
 * GiftNumSelectItem to the registered ItemClickListener and then dismisses the popup.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import res.IdRes2
import res.LayoutIds

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrivio.feature.config.bean.GiftNumSelectItem

class GiftSendNumPopupMenuListAdapter(
    var context: Context,
    var menuList: List<GiftNumSelectItem>?,
    var popupWindow: PopupWindow?
) :
    RecyclerView.Adapter<GiftSendNumPopupMenuListAdapter.MenuViewHolder>() {
    private var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.gift_send_num_menu_item, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null menu list shows no rows.
        return menuList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        var item = menuList?.get(position)

        holder.numView.text =item?.name
        // The tv_num view gets the name and tv_name gets num; for a null item, toString on the
        // null num shows the text null.
        holder.nameView.text = item?.num.toString()
        holder.itemView.setOnClickListener {
            // The listener is optional and runs before dismiss; without one a tap only closes the
            // popup.
            itemClickListener?.onItemClick(position, item)
            popupWindow?.dismiss();
        }
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes building a holder from a layout lacking either id fail with
         * NullPointerException.
         */
        val nameView: TextView = itemView.findViewById<TextView>(IdRes2.tv_name)!!
        val numView: TextView = itemView.findViewById<TextView>(IdRes2.tv_num)!!
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, itemData: GiftNumSelectItem?)
    }
}

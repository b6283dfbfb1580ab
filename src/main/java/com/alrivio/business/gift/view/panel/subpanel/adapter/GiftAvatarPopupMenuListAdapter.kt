/*
 * Shows a list of members in a popup as rows with a nickname and a circular avatar, and turns a
 * tap on a row into a callback. The constructor stores the list and the popup, onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it and wires its click. A tap calls the listener
 * registered through setOnItemClickListener with the position and member, then dismisses the
 * popup.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.image2.ImageLoader
import app.text.isNullish

import com.alrivio.core.common.data.member.Member

import app.res.IdRes2
import app.res.LayoutIds

class GiftAvatarPopupMenuListAdapter(
    context: Context,
    menuList: List<Member>?,
    popupWindow: PopupWindow?
) :
    RecyclerView.Adapter<GiftAvatarPopupMenuListAdapter.MenuViewHolder>() {
    /**
     * Used only to get the LayoutInflater for rows.
     */
    private var context: Context
    private var menuList: List<Member>? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Stays null until setOnItemClickListener is called; while null, a tap only dismisses the
     * popup.
     */
    private var itemClickListener: OnItemClickListener? = null

    init {
        this.menuList = menuList
        this.context = context
        this.popupWindow = popupWindow
    }
    /**
     * Both lookups use !!, so the holder throws if the inflated row lacks either id.
     */
    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(IdRes2.textViewName)!!
        val headImage: ImageView = itemView.findViewById<ImageView>(IdRes2.imageViewAvatar)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        LayoutInflater.from(context).inflate(LayoutIds.menu_item, parent, false).let {
            return MenuViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        menuList?.get(position).let {
            holder.nameView.text = it?.nickname
            // Uses avatar unless isNullish reports it, in which case avatar_url is loaded instead.
            val url: String? = if (it?.avatar.isNullish()) it?.avatar_url else it?.avatar
            ImageLoader.loadUrlWithOptions(
                holder.headImage,
                url,
                isCircle = true,
            )
            // The listener field is read at tap time, so a listener set after binding still gets
            // the tap; the popup closes after the callback.
            holder.itemView.setOnClickListener { _ ->
                itemClickListener?.onItemClick(position, it)
                popupWindow?.dismiss()
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return menuList?.size ?: 0
    }


    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }
    /**
     * As a fun interface, it can be passed as a lambda to setOnItemClickListener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, itemData: Member?)
    }
}

/*
 * Shows login history entries in a RecyclerView, each with a round avatar and a nickname.
 * updateItems either replaces or appends to the backing list and then redraws every row. A row tap
 * is passed to the listener given through setItemClickListener. That listener is read at tap time,
 * so it can be set after rows are bound.
 */
package com.velneto.feature.login.facebook.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.login.common.bean.LoginHistoryBean
import com.velneto.login.facebook.databinding.FbLoginItemUserListBinding
import image.loadUrlWithDefaults

class FBUserListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable: it backs both getItemCount and getItem, so outside edits need a notify
     * call to reach the view.
     */
    val items: ArrayList<LoginHistoryBean> = arrayListOf()
    private var itemClickListener: ((LoginHistoryBean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<LoginHistoryBean>?, isRefresh: Boolean) {
        // A null list changes nothing, even when isRefresh is true.
        list ?: return
        if (isRefresh) {
            items.clear()
        }
        items.addAll(list)
        // Redraws every row rather than only the added range: with 3 items and 2 appended, all 5
        // rows are bound again.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (LoginHistoryBean) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FbLoginItemUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = getItem(position)
        when (holder) {
            is ItemHolder -> {
                // Only ItemHolder is ever created, so no other holder type reaches this branch.
                bindItem(holder, info, position)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(viewHolder: ItemHolder, info: LoginHistoryBean, position: Int) {
        val viewBinding = viewHolder.binding
        // A missing base passes a null URL here and shows an empty name below.
        viewBinding.badge.loadUrlWithDefaults(info.base?.avatar, isCircle = true)
        viewBinding.name.text = info.base?.nickname.orEmpty()
        viewBinding.root.setOnNoDoubleClickListener {
            // The field is read on each tap, so a listener set later also applies to rows that are
            // already bound.
            itemClickListener?.invoke(info)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemHolder(val binding: FbLoginItemUserListBinding) : RecyclerView.ViewHolder(binding.root)

    fun getItem(position: Int): LoginHistoryBean {
        /**
         * Throws IndexOutOfBoundsException for any position outside items.
         */
        return items[position]
    }
}

/*
 * Generic adapter that keeps its rows in one list and passes each row with its position to the
 * holder's bind. addItems appends and setItems replaces, and each refreshes the whole list. Null
 * or empty input is ignored, so setItems cannot empty the list.
 */
package com.cydanix.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Desc: 通用RecyclerView Adapter
 */
abstract class SimpleRecyclerViewAdapter<T> : RecyclerView.Adapter<SimpleRecyclerViewHolder<T>>() {
    /**
     * Java sees this as a public field, and changes made through it trigger no refresh.
     */
    @JvmField
    val items = ArrayList<T>()

    override fun onBindViewHolder(holderRecycler: SimpleRecyclerViewHolder<T>, position: Int) {
        holderRecycler.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 追加
     */
    fun addItems(items: List<T>?) {
        if (items.isNullOrEmpty().not()) {
            this.items.addAll(items!!)
            notifyDataSetChanged()
        }
    }

    /**
     * 设置
     */
    fun setItems(items: List<T>?) {
        if (items.isNullOrEmpty().not()) {
            this.items.clear()
            this.items.addAll(items!!)
            notifyDataSetChanged()
        }
    }

    fun getItems() = this.items
}

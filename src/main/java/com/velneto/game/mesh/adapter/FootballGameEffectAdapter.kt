/*
 * Lists football game effects and keeps a single selection. The selection is stored in each bean's
 * select flag. Tapping a row marks every bean with the tapped effectTy as selected, clears the
 * others and redraws the whole list. Callers read the result through getSelectedItem.
 */
package com.velneto.game.mesh.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.invisible
import com.cydanix.show_view
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mesh.bean.MeshFootballGameEffectBean
import com.velneto.game.mesh.databinding.ItemViewMeshGameFootballEffectBinding

class FootballGameEffectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced in full by setItems. It holds the same bean objects the caller passed in, so
     * selection changes are written to those beans.
     */
    private val items = arrayListOf<MeshFootballGameEffectBean>()

    class ItemHolder(val binding: ItemViewMeshGameFootballEffectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getItem(position: Int): MeshFootballGameEffectBean {
        return items[position]
    }

    /**
     * Returns the first selected bean, or null when nothing is selected or the list is empty.
     */
    fun getSelectedItem(): MeshFootballGameEffectBean? {
        return items.firstOrNull { it.select }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder builds an ItemHolder for every view type, so this branch covers all
        // rows.
        when (holder) {
            is ItemHolder -> {
                bindItem(holder, getItem(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(ItemViewMeshGameFootballEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<MeshFootballGameEffectBean>?) {
        items.clear()
        value?.apply {
            items.addAll(this)
        }
        notifyDataSetChanged()
    }

    private fun bindItem(holder: ItemHolder, item: MeshFootballGameEffectBean) {
        holder.binding.apply {
            ImageLoader.instance.loadUrlWithDefaults(badgeView, item.picture)

            // An unselected row makes its flag invisible instead of showing it.
            if (item.select) {
                flagView.show_view()
            } else {
                flagView.invisible()
            }

            titleView.text = item.name
            subtitleView.text = item.price.toString()

            ImageLoader.instance.loadUrlWithDefaults(badgeView, item.picture)

            // The listener is set again on each bind, so it captures the bean now shown in this
            // recycled holder.
            contentLayout.setOnNoDoubleClickListener {
                markSelected(item)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun markSelected(item: MeshFootballGameEffectBean) {
        // Matching is by effectTy, not identity. For example, with types 1, 2 and 3, tapping 2
        // gives false, true, false. Duplicate types would all be selected.
        for (i in items) {
            i.select = i.effectTy == item.effectTy
        }
        // A full refresh is needed because the previously selected row also changes.
        notifyDataSetChanged()
    }
}

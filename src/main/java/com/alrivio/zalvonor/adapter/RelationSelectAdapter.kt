/*
 * Shows relations as a single-choice list of text items. setRelations replaces the items and
 * redraws them all, and each bind paints an item's background from its bean's selected flag. A
 * click marks only the clicked index as selected, redraws, then hands the bean to the listener set
 * through setOnSelectListener. Selection lives on the RelationBean objects themselves, so anyone
 * holding the same beans sees the flags change.
 */
package com.alrivio.zalvonor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.zalvonor.RelationBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.zalvonor.R

class RelationSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds references to the caller's beans, not copies, so clearing it leaves the caller's list
     * intact while flag changes are shared.
     */
    val relations: ArrayList<RelationBean> = ArrayList()
    private var selectListener: ((bean: RelationBean) -> Unit)? = null

    /**
     * A null list leaves the adapter empty instead of keeping the old items.
     */
    fun setRelations(list: List<RelationBean>?) {
        relations.clear()
        list?.let {
            relations.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Throws for positions outside 0 until relations.size.
     */
    fun getRelation(position: Int): RelationBean {
        return relations[position]
    }

    override fun getItemCount(): Int {
        return relations.size
    }

    fun setOnSelectListener(listener: (bean: RelationBean) -> Unit) {
        selectListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = getRelation(position)
        val holder = viewHolder as RelationSelectViewHolder
        if (data.selected) {
            holder.textView.setBackgroundResource(R.drawable.bg_selected)
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_unselected)
        }
        holder.textView.text = data.relationName
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Every flag is rewritten, so exactly one item ends up selected: with three items
                // and a click at index 1, the flags become false, true, false.
                relations.forEachIndexed { index, it ->
                    it.selected = index == position
                }
                // A full redraw is used because the previously selected position is not tracked.
                notifyDataSetChanged()
                // The listener runs after the flags change, so it sees the new selection.
                selectListener?.invoke(data)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.relation_item, parent, false)
        return RelationSelectViewHolder(view)
    }

    class RelationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.relationText)!!
    }
}

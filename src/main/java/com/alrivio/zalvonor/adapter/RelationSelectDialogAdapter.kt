/*
 * Shows relations in a dialog as a single-choice grid of buttons sized to fit four per row across
 * the screen width. Selection is kept in each bean's selected flag, as in the list adapter.
 * Tapping the item that is already selected does nothing. Any other tap clears every flag, sets
 * the tapped one, redraws all items, then reports the bean to the listener, which may receive
 * null.
 */
package com.alrivio.zalvonor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.zalvonor.RelationBean
import com.alrivio.core.uikit.view.stateview.StateTextView
import com.alrivio.zalvonor.R
import app.util5.dpToPx
import app.gift3.DensityUtil.getScreenWidth

class RelationSelectDialogAdapter(private val context: Context) : RecyclerView.Adapter<RelationSelectDialogAdapter.RelationSelectViewHolder>() {

    val relations: ArrayList<RelationBean> = ArrayList()
    private var selectListener: ((bean: RelationBean?) -> Unit)? = null

    var itemWidth = 100.dpToPx()
    var itemHeight = 35.dpToPx()

    /**
     * For example, if 12.dpToPx() is 36 and 16.dpToPx() is 48 on a 1080px-wide screen, each item
     * gets (1080 − 108 − 96) / 4 = 219px. Integer division drops any remainder.
     */
    init {
        // Four items per row: two 16dp side margins and three 12dp gaps
        itemWidth = (getScreenWidth(context) - 12.dpToPx() * 3 - 16.dpToPx() * 2) / 4
    }

    fun setRelations(list: List<RelationBean>?) {
        relations.clear()
        list?.let {
            relations.addAll(it)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelationSelectViewHolder, position: Int) {
        // Size is set again on every bind so recycled views always take the computed width and
        // height. If the view has no layoutParams, the size is skipped.
        holder.textView.layoutParams?.width = itemWidth
        holder.textView.layoutParams?.height = itemHeight
        // getOrNull keeps a bad position from throwing; the item then shows as unselected with
        // empty text.
        val bean = relations.getOrNull(position)
        if (bean?.selected == true) {
            holder.textView?.setBackgroundResource(R.drawable.bg_relation_gradient)
        } else {
            holder.textView?.setBackgroundResource(R.drawable.bg_relation_gray)
        }
        holder.textView?.text = bean?.relationName ?: ""
        holder.textView?.setOnClickListener {
            // The early return means re-tapping the current choice causes neither a redraw nor a
            // listener call.
            if (bean?.selected == true) {
                return@setOnClickListener
            }
            relations.forEach {
                it.selected = false
            }
            bean?.selected = true
            notifyDataSetChanged()
            // Runs after the flags and redraw are updated, and passes null when bean was null.
            selectListener?.invoke(bean)
        }
    }

    override fun getItemCount(): Int {
        return relations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.relation_dialog_item, parent, false)
        return RelationSelectViewHolder(view)
    }

    fun setOnSelectListener(listener: ((bean: RelationBean?) -> Unit)?) {
        selectListener = listener
    }

    class RelationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: StateTextView = itemView.findViewById<StateTextView>(R.id.relationText)!!
    }
}

/*
 * Single-choice list of ReasonBean rows whose selection lives in each bean's selected field.
 * setReasons copies the bean references into the adapter's own list, so selection changes also
 * show up in the caller's objects. A click clears every flag, marks the clicked bean, redraws the
 * list and then tells the listener. getSelectedReason reads back the text of the first selected
 * bean.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.ReasonBean

class ReasonListAdapter : RecyclerView.Adapter<ReasonListAdapter.ReasonViewHolder>() {

    private val reasons = ArrayList<ReasonBean>()
    private var onReasonSelectedListener: ((ReasonBean) -> Unit)? = null

    fun setReasons(reasonList: List<ReasonBean>?) {
        reasons.clear()
        // A null list leaves the adapter empty and still triggers a full refresh.
        reasonList?.let { reasons.addAll(it) }
        notifyDataSetChanged()
    }

    fun getSelectedReason(): String {
        // Returns an empty string when no bean is selected or the selected bean's reason is null.
        return reasons.firstOrNull { it.selected }?.reason.orEmpty()
    }

    fun setOnReasonSelectedListener(listener: ((ReasonBean) -> Unit)?) {
        this.onReasonSelectedListener = listener
    }

    fun clearSelection() {
        // Clears the flags on the shared bean objects themselves, not on copies.
        reasons.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LiveResourceIds.itemReason, parent, false)
        return ReasonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.requireViewById(ViewIds.reasonCheck)
        val title: TextView = itemView.requireViewById(ViewIds.reasonText)
    }

    override fun onBindViewHolder(
        holder: ReasonViewHolder,
        position: Int
    ) {
        val reason = reasons[position] ?: return

        if (reason.selected) {
            holder.icon.setImageResource(DrawableIds.reasonChecked)
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            holder.icon.setImageResource(DrawableIds.reasonUnchecked)
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        holder.title.setText(reason.reason)

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Clearing all flags before setting this one keeps at most one bean selected. The
                // redraw happens before the listener runs, so a call to getSelectedReason from
                // inside the listener already returns this reason.
                reasons.forEach { it.selected = false }
                reason.selected = true
                notifyDataSetChanged()
                onReasonSelectedListener?.invoke(reason)
            }
        })
    }
}

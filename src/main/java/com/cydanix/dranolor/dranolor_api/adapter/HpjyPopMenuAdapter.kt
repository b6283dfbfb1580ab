/*
 * Shows a list of ConveneOption entries as single-choice rows. Each bound row reads its option's
 * selected flag to choose the highlighted or the plain look. A tap moves the selected flag onto
 * that option, records it in selectedOption and redraws the whole list. The selection state is
 * kept on the ConveneOption objects themselves, so the caller's list and this adapter share it. An
 * optional OptionSelectListener can refuse a tap through canSelect and is told of each accepted
 * choice afterwards.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemHpjyPopMenuBinding

class HpjyPopMenuAdapter(var context: Context, var options: List<ConveneOption>?) : RecyclerView.Adapter<HpjyPopMenuAdapter.PopMenuHolder>() {
    private var listener: OptionSelectListener? = null

    /**
     * Holds the option from the last accepted tap. Options that arrive already marked selected do
     * not set it, so it stays null until the first such tap.
     */
    var selectedOption: ConveneOption? = null

    class PopMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemHpjyPopMenuBinding? = PublicLiveItemHpjyPopMenuBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopMenuHolder {
        return PopMenuHolder(LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_hpjy_pop_menu, parent, false))
    }

    override fun onBindViewHolder(holder: PopMenuHolder, position: Int) {
        var option = options?.get(position)
        holder.binding?.tvOption?.text = option?.option
        if (option != null && option.selected) {
            holder.itemView.setBackgroundColor(Color.parseColor("#0099E6"))
            holder.binding?.tvOption?.setTextColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.binding?.tvOption?.setTextColor(Color.parseColor("#d9000000"))
        }
        // With no listener set, every tap is accepted. A tap on the row that is already selected
        // still runs the whole handler and reports that option again.
        holder.itemView.setOnClickListener {
            listener?.let {
                if (!it.canSelect()) return@setOnClickListener
            }
            options?.forEach {
                it.selected = false
            }
            option?.selected = true
            selectedOption = option
            // Every row is redrawn because the row that was selected before, wherever it is, must
            // lose its highlight.
            notifyDataSetChanged()
            listener?.onSelected(option)
        }
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    fun setOptionSelectListener(listener: OptionSelectListener) {
        this.listener = listener
    }

    interface OptionSelectListener {
        fun onSelected(data: ConveneOption?)

        fun canSelect(): Boolean
    }
}

/*
 * Renders ConveneOption entries as StateTextView chips, with at most one selected. A click changes
 * the selected flags directly on the option objects, rebinds all rows and then calls listener with
 * the position. canCancel decides whether tapping the selected chip clears it. getSelectedOption
 * reads back the option whose flag is set.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.alrivio.core.uikit.view.stateview.StateTextView

/**
 * 召集选项 Adapter
 */
class HpjyOptionAdapter(
    var context: Context,
    var options: List<ConveneOption>?,
    private var itemWidth: Int,
    private var canCancel: Boolean
) : RecyclerView.Adapter<HpjyOptionAdapter.OptionHolder>() {

    /**
     * Called after each change of selection; a refused tap does not call it.
     */
    var listener: ((position: Int) -> Unit)? = null

    /**
     * Returns null when options is null or nothing is selected.
     */
    fun getSelectedOption(): ConveneOption? {
        return options?.find { it.selected == true }
    }

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: StateTextView = view.requireViewById(ViewIds2.state_text_view)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options?.get(position)
        holder.textView.text = option?.option
        // A zero itemWidth keeps the width from the layout.
        if (itemWidth != 0) {
            holder.textView.layoutParams.width = itemWidth
        }
        // Bold dark text on a light fill when selected, grey text on white otherwise.
        if (option?.selected == true) {
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD)
            holder.textView.setTextColor(Color.parseColor("#333333"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#B3DBFF"))
            holder.textView.setNormalBackgroundColor(Color.parseColor("#EBF5FF"))
            holder.textView.setPressedBackgroundColor(Color.parseColor("#EBF5FF"))
        } else {
            holder.textView.setTypeface(Typeface.DEFAULT)
            holder.textView.setTextColor(Color.parseColor("#666666"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#EDEDED"))
            holder.textView.setNormalBackgroundColor(Color.WHITE)
            holder.textView.setPressedBackgroundColor(Color.WHITE)
        }
        // Example with A selected and B not: tapping B clears all flags, selects B, rebinds and
        // calls listener(1). Tapping B again returns early when canCancel is false; when it is
        // true, B is cleared and nothing stays selected.
        holder.textView.setOnClickListener {
            if (option?.selected == true) {
                if (!canCancel) {
                    return@setOnClickListener
                }
                option.selected = false
            } else {
                options?.forEach { it.selected = false }
                option?.selected = true
            }
            notifyDataSetChanged()
            listener?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        // Inflates with the context given to the constructor, not the parent's context.
        val view = LayoutInflater.from(context)
            .inflate(LiveResourceIds.dranolor_item_hpjy_option, parent, false)
        return OptionHolder(view)
    }
}

/*
 * Shows convene options as a single-choice list that can also be left with nothing chosen, drawing
 * the chosen option bold on a tinted background. Taps change the selected flags on the caller's
 * ConveneOption objects in place, redraw every row and then report the tapped position through
 * onOptionSelected. A null options list shows no rows.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.alrivio.core.uikit.view.stateview.StateTextView

class SendLocationListAdapter(
    private val context: Context,
    private val options: List<ConveneOption>?
) : RecyclerView.Adapter<SendLocationListAdapter.OptionHolder>() {

    /**
     * Receives the tapped position after the selected flags are already updated, so a listener
     * must read option.selected to tell a selection from a deselection.
     */
    var onOptionSelected: ((position: Int) -> Unit)? = null

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val optionView: StateTextView = view.requireViewById(ViewIds2.optionText)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        // With a null options list getItemCount returns 0, so this bind is never reached with a
        // null list.
        val option = options?.get(position)
        holder.optionView.text = option?.option
        if (option != null && option.selected) {
            holder.optionView.setTypeface(Typeface.DEFAULT_BOLD)
            holder.optionView.setTextColor(Color.parseColor("#333333"))
            holder.optionView.setNormalStrokeColor(Color.parseColor("#B3DBFF"))
            holder.optionView.setNormalBackgroundColor(Color.parseColor("#EBF5FF"))
            holder.optionView.setPressedBackgroundColor(Color.parseColor("#EBF5FF"))
        } else {
            holder.optionView.setTypeface(Typeface.DEFAULT)
            holder.optionView.setTextColor(Color.parseColor("#666666"))
            holder.optionView.setNormalStrokeColor(Color.parseColor("#EDEDED"))
            holder.optionView.setNormalBackgroundColor(Color.WHITE)
            holder.optionView.setPressedBackgroundColor(Color.WHITE)
        }
        // A new click lambda is attached on every bind and captures this bind's option and
        // position; the full redraw after each tap keeps those captured values current.
        holder.optionView.setOnClickListener { view ->
            onOptionClicked(option, position, view)
        }
    }

    @SensorsDataInstrumented
    private fun onOptionClicked(option: ConveneOption?, position: Int, view: View) {
        // Tapping the selected option clears it and leaves nothing chosen. Tapping any other
        // option clears every flag first, so at most one stays selected; for example, with A
        // selected, tapping B leaves only B selected.
        if (option != null && option.selected) {
            option.selected = false
        } else {
            options?.forEach { it.selected = false }
            option?.selected = true
        }
        // Redraws every row because a single tap can change the style of two rows: the one
        // deselected and the one selected.
        notifyDataSetChanged()
        onOptionSelected?.invoke(position)
        // Reports the click to the Sensors Data auto-track helper after the selection and the
        // callback have run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val view = LayoutInflater.from(context).inflate(
            LiveResourceIds.optionItemLayout, parent, false
        )
        return OptionHolder(view)
    }
    override fun getItemCount(): Int = options?.size ?: 0
}

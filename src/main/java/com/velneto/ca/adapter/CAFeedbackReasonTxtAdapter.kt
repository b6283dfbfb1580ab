/*
 * Lists reason strings, each row having a checkable view b and a text view d, and records the
 * positions the user checks. Every check change updates selectedIndexes and tells changeListener
 * whether any selected text exists. selectedText joins the chosen reasons with "|" in the order
 * they were checked.
 */
package com.velneto.ca.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.velneto.ca.databinding.CaListItemFeedbackTxtBinding

class CAFeedbackReasonTxtAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var changeListener: ((Boolean) -> Unit)? = null

    /**
     * 已选理由对应的下标
     */
    private val selectedIndexes = ArrayList<Int>()
    private val reasons = ArrayList<String>()
    fun setChangeListener(changeListener: (Boolean) -> Unit) {
        this.changeListener = changeListener
    }

    class ReasonViewHolder(val binding: CaListItemFeedbackTxtBinding) : RecyclerView.ViewHolder(
        binding.getRoot())

    private fun getReason(position: Int): String {
        return reasons[position]
    }

    fun bindReason(holder: ReasonViewHolder, item: String?, position: Int) {
        val binding: CaListItemFeedbackTxtBinding = holder.binding
        binding.d.setText(item)
        // Rebinding replaces the listener, so it reports this row's current position.
        binding.b.setOnCheckedChangeListener { button, checked ->
            onItemChecked(position, button, checked)
        }
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    private fun onItemChecked(position: Int, button: CompoundButton?, checked: Boolean) {
        // add appends, so the order follows the taps; on this Int list, remove drops the first
        // matching value, not the element at that index.
        if (checked) selectedIndexes.add(position) else selectedIndexes.remove(position)
        // Passes false when every selected reason is an empty string, even though something is
        // checked.
        changeListener?.invoke(selectedText.length > 0)
    }

    val selectedText: String
        get() {
            val sb = StringBuilder()
            // For example, reasons [A, B, C] with C checked and then A give selectedIndexes [2, 0]
            // and the text "C|A"; no separator follows the last reason.
            for ((i, index) in selectedIndexes.withIndex()) {
                sb.append(reasons[index])
                if (i < selectedIndexes.size - 1) {
                    sb.append("|")
                }
            }
            return sb.toString()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setReasons(reasons: List<String>?) {
        this.reasons.clear()
        if (reasons != null) {
            this.reasons.addAll(reasons)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: String? = getReason(position)
        if (holder is ReasonViewHolder) {
            bindReason(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CaListItemFeedbackTxtBinding = CaListItemFeedbackTxtBinding.inflate(LayoutInflater.from(
            parent.context),
            parent, false)
        return ReasonViewHolder(binding)
    }
}

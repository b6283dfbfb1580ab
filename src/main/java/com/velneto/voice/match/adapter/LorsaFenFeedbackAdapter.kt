/*
 * Shows feedback tags as selectable chips in a RecyclerView. The selection state lives in each
 * bean's selected flag rather than in the adapter. A click flips that flag only while selection is
 * enabled, redraws every row and calls the selection listener. Callers then read the chosen tags
 * through getSelectedTags. setItems replaces the whole list.
 */
package com.velneto.voice.match.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lorsafen.Styles
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velneto.voice.match.bean.LorsaFenFeedbackBean
import com.velneto.voice.match.databinding.ItemLorsaFenFeedbackBinding

@Suppress("MemberVisibilityCanBePrivate")
class LorsaFenFeedbackAdapter :
    RecyclerView.Adapter<LorsaFenFeedbackAdapter.FeedbackItemHolder>() {

    private val items = mutableListOf<LorsaFenFeedbackBean>()

    /**
     * When false, clicks change nothing but are still tracked.
     */
    private var selectable: Boolean = true
    private var selectionListener: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackItemHolder {
        val binding = ItemLorsaFenFeedbackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeedbackItemHolder(binding)
    }

    fun setCanSelect(canSelect: Boolean) {
        selectable = canSelect
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(feedbackList: List<LorsaFenFeedbackBean>) {
        // Only the references are copied, so toggling selected changes bean objects the caller
        // still holds.
        this.items.clear()
        this.items.addAll(feedbackList)
        notifyDataSetChanged()
    }

    fun setOnSelectionChangedListener(listener: () -> Unit) {
        selectionListener = listener
    }

    fun getItem(position: Int) = items[position]

    fun getSelectedTags(): List<String> {
        val selectedItems = mutableListOf<String>()
        for (item in items) {
            // Untagged items are skipped even if selected; for example, [a selected, null
            // selected, b unselected] yields ["a"].
            if (item.tag == null) {
                continue
            }
            if (item.selected) {
                selectedItems.add(item.tag!!)
            }
        }
        return selectedItems
    }

    override fun onBindViewHolder(holder: FeedbackItemHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // Both branches set the background and the color because holders are recycled and would
        // otherwise keep the previous row's look.
        if (item.selected) {
            binding.textContainer.setBackgroundResource(Styles.feedbackItemSelectedBg)
            binding.text.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.textContainer.setBackgroundResource(Styles.feedbackItemNormalBg)
            binding.text.setTextColor(Color.parseColor("#d9000000"))
        }
        // A null tag shows as empty text.
        binding.text.text = (item.tag ?: "")
        // The listener captures this bind's item; rebinding the holder replaces it.
        binding.textContainer.setOnClickListener {
            onItemClicked(item, it)
        }
    }

    @SensorsDataInstrumented
    private fun onItemClicked(item: LorsaFenFeedbackBean, view: View?) {
        if(selectable) {
            item.selected = !item.selected
            // A full refresh redraws the toggled row with its new background.
            notifyDataSetChanged()
            this.selectionListener?.invoke()
        }
        // Tracking runs whether or not the click toggled anything.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    class FeedbackItemHolder(val binding: ItemLorsaFenFeedbackBinding) : RecyclerView.ViewHolder(binding.root)

}

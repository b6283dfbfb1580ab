package com.alrivio.core.uikit.view.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel that shows a list of text entries and reports the selected index: entries are set as a
 * whole, and the listener gets (wheel, old index, new index) whenever the user turns it.
 */
class UiKitWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    private var entries: List<String> = emptyList()

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    /** Replaces the entries; the selection is kept where it still fits, else moved to the last entry. */
    fun setEntries(items: List<String>) {
        val keep = value
        entries = items
        // The displayed values must never be shorter than the range, so the range shrinks first.
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        if (items.isNotEmpty()) {
            displayedValues = items.toTypedArray()
        }
        value = keep.coerceIn(minValue, maxValue)
    }

    fun getEntries(): List<String> = entries

    fun getCurrentIndex(): Int = value

    /** Selects [index] (ignored when out of range); NumberPicker has no animated jump, so [animate] only asks for one. */
    fun setCurrentIndex(index: Int, animate: Boolean) {
        if (index in 0..maxValue && index < entries.size) {
            value = index
        }
    }

    fun setOnWheelChangedListener(listener: (UiKitWheelView?, Int, Int) -> Unit) {
        setOnValueChangedListener { _, oldVal, newVal -> listener(this, oldVal, newVal) }
    }
}

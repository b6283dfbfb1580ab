package com.alrivio.business.gift.view.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cydanix.R

/**
 * The "all" switch of the gift member panel: OPEN while every member is picked, CLOSE otherwise.
 * The panel reads the state on a tap to decide between picking all and clearing.
 */
class GiftMultiSelectStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class MultiSelectState { OPEN, CLOSE }

    private var state = MultiSelectState.CLOSE

    init {
        gravity = Gravity.CENTER
        text = context.getString(R.string.gift_select_all)
        isSelected = false
    }

    fun enableMultiSelect(enable: Boolean) {
        state = if (enable) MultiSelectState.OPEN else MultiSelectState.CLOSE
        isSelected = enable
    }

    fun getCurrentSate(): MultiSelectState = state
}

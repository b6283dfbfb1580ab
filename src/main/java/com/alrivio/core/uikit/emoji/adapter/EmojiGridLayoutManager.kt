/*
 * A grid layout manager whose vertical scrolling can be switched off and back on at runtime, on
 * top of the base grid's own scroll check.
 */
package com.alrivio.core.uikit.emoji.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class EmojiGridLayoutManager : GridLayoutManager {

    private var scrollEnabled: Boolean = true

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setScrollEnabled(flag: Boolean) {
        this.scrollEnabled = flag
    }

    /**
     * Scrolls only when the flag is set and the base grid would scroll; a false flag blocks
     * vertical scrolling whatever the content.
     */
    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}

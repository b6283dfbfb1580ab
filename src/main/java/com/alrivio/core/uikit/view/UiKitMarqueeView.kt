package com.alrivio.core.uikit.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One-line text that scrolls as a marquee. Like any TextView marquee it moves only while it is
 * selected (callers set isSelected and the repeat limit when the scroll should start).
 */
class UiKitMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setHorizontallyScrolling(true)
    }
}

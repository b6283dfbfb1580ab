package com.alrivio.business.moment.publish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The page indicator inside ScrollerSelectIndicationTextView: a horizontal row whose children are
 * the page labels. A tap on a label marks it selected (and the others not) and tells the listener
 * which page it is.
 */
class ScrollerSelectIndication @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnPageSelectListener {
        fun onPageSelect(position: Int)
    }

    private var listener: OnPageSelectListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnPageSelectListener(listener: OnPageSelectListener) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { selectPage(indexOfChild(it)) }
    }

    private fun selectPage(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
        listener?.onPageSelect(position)
    }
}

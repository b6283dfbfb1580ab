/*
 * Shows a list of strings as tappable tags in a flexbox and passes tag taps and delete-icon taps
 * to callbacks set by the host. updateView wires the delete icon and then rebuilds the tags. Each
 * rebuild clears the flexbox first, so a new list replaces the old one instead of adding to it.
 * Callbacks are read only when a tap happens, so they may be set before or after updateView.
 */
package com.cydanix.feature.echo.echo_api.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.feature.echo.echo_api.databinding.SearchHistoryViewBinding
import com.cydanix.feature.echo.echo_api.databinding.SearchHistoryViewFlowItemBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

/**
 * @des    :可复用的搜索历史视图
 */
class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Passing this as the parent attaches the inflated layout's views directly to this
     * ConstraintLayout.
     */
    val binding = SearchHistoryViewBinding.inflate(LayoutInflater.from(context), this)
    var onItemClickListener: ((String) -> Unit)? = null
    var onDeleteClickListener: View.OnClickListener? = null


    private fun updateFlexboxLayout(list: List<String>) {
        // 先移除所有已存在的视图
        clearSearchHistory()
        // Each label gets its own item, attached to tagFlexbox at once because the third argument
        // is true, in list order; an empty list leaves the flexbox empty.
        list.forEach { label ->
            val child = SearchHistoryViewFlowItemBinding.inflate(
                LayoutInflater.from(context),
                binding.tagFlexbox,
                true
            )
            child.primaryText.text = label
            child.primaryText.setOnNoDoubleClickListener {
                // Each item's lambda captures its own label; while the listener is null, taps do
                // nothing.
                onItemClickListener?.invoke(label)
            }
        }
    }

    fun clearSearchHistory() {
        binding.tagFlexbox.removeAllViews()
    }

    fun updateView(list: List<String>) {
        // The listener is set again on every call and passes the icon view on as the click source.
        binding.iconImage.setOnNoDoubleClickListener {
            onDeleteClickListener?.onClick(it)
        }
        updateFlexboxLayout(list)
    }
}

package com.alrivio.business.moment.ui.fragment

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.view.View
import androidx.core.widget.NestedScrollView
import app.ids.group2.StringRes2
import app.util5.dpToPx
import com.alrivio.core.uikit.view.UiKitPlaceholderView

/**
 * Base of the moment module's list pages: the core fragment plus the empty-data placeholder
 * (built once inside a scroll wrapper, retried by a tap after a failed load) and the page's
 * reload ([getDataWithRefresh]).
 */
abstract class BaseFragment : com.alrivio.core.uikit.containers.BaseFragment() {

    var emptyDataView: UiKitPlaceholderView? = null

    /** Wraps the placeholder so that it fills the page; null until [addEmptyDataView] ran. */
    var emptyScrollView: NestedScrollView? = null

    /** Reloads the page from its first item. */
    open fun getDataWithRefresh() {}

    /** Adds the placeholder to [parent] once, [marginTop] plus 50dp below its top. */
    open fun addEmptyDataView(parent: ViewGroup?, gravity: Int, marginTop: Int) {
        if (emptyScrollView != null || parent == null) return
        val scrollView = NestedScrollView(parent.context)
        scrollView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scrollView.isFillViewport = true
        val layout = RelativeLayout(parent.context)
        val placeholder = emptyDataView ?: UiKitPlaceholderView(parent.context)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, marginTop + dpToPx(50), 0, 0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        placeholder.layoutParams = params
        (placeholder.parent as? ViewGroup)?.removeView(placeholder)
        layout.addView(placeholder)
        scrollView.addView(layout)
        parent.addView(scrollView)
        emptyDataView = placeholder
        emptyScrollView = scrollView
        scrollView.visibility = View.GONE
    }

    /**
     * Shows or hides the placeholder. With an [error] text it shows the failure (network and
     * server errors as type 1, others as type 2) and a tap reloads; without one it is the plain
     * empty state.
     */
    open fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        val placeholder = emptyDataView ?: return
        if (isEmpty) {
            if (!TextUtils.isEmpty(error)) {
                val context = placeholder.context
                if (context.getString(StringRes2.network_error) == error || context.getString(StringRes2.request_error) == error) {
                    placeholder.setPlaceholderType(1)
                } else {
                    placeholder.setPlaceholderType(2)
                }
                placeholder.setOnClickListener { getDataWithRefresh() }
            } else {
                placeholder.setOnClickListener(null)
            }
            placeholder.visibility = View.VISIBLE
            emptyScrollView?.visibility = View.VISIBLE
        } else {
            placeholder.visibility = View.GONE
            emptyScrollView?.visibility = View.GONE
            placeholder.setOnClickListener(null)
        }
    }
}

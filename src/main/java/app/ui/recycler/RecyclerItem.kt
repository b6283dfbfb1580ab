/*
 * Base for one item of a UiKit RecyclerView adapter. It holds the item's data and the adapter it
 * belongs to. Subclasses bind views, and notifyItemChanged asks that adapter to refresh this item.
 */
package app.ui.recycler

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

abstract class RecyclerItem<DATA, VH : RecyclerView.ViewHolder>(data: DATA?) {
    /**
     * Always holds RecyclerItem's own name, not the subclass name.
     */
    val className = RecyclerItem::class.java.name
    var data: DATA? = null
        private set
    var adapter: UiKitRecyclerViewAdapter? = null
        private set
    open fun onCreateView(parent: ViewGroup): View? {
        return null
    }

    /**
     * Returns -1 for the view type and 0 for the span size unless a subclass overrides them.
     */
    open fun getViewType(): Int {
        return -1
    }

    open fun getSpanSize(): Int {
        return 0
    }

    /**
     * bind view with item data
     */
    abstract fun onBindViewHolder(holder: VH, position: Int)

    open fun onViewAttached(holder: VH) {}

    open fun onViewDetached(holder: VH) {}
    /**
     * Does nothing until setAdapter has been called.
     */
    fun notifyItemChanged() {
        if (adapter != null) {
            adapter!!.refreshItemOfType(data as Any, this)
        }
    }

    fun setAdapter(adapter: UiKitRecyclerViewAdapter) {
        this.adapter = adapter
    }

    fun setData(data: DATA?) {
        this.data = data
    }

    /**
     * Runs after the property initializers, so the data passed to the constructor replaces the
     * null default.
     */
    init {
        this.data = data
    }
}

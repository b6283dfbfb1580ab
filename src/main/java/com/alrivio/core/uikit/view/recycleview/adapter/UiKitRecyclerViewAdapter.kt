/*
 * A base RecyclerView adapter that shows registered header rows before a list of data objects.
 * Subclasses map each data index to a RecyclerItem that creates, binds and sizes its row. Header
 * positions 0 to headerCount-1 equal their indices in headerTypes, and every data position is
 * shifted by headerCount, which each insert, remove and refresh helper adds before notifying.
 * getItemViewType caches one RecyclerItem per class under its class hash, so onCreateViewHolder
 * can look the item back up and build its holder by reflection on the item's generic types. Grid
 * and staggered span sizes come from the item, and headers always span the full row.
 */
package com.alrivio.core.uikit.view.recycleview.adapter

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.recycler.RecyclerItem
import app.uikit.UiKitLogs
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class UiKitRecyclerViewAdapter(var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = UiKitRecyclerViewAdapter::class.java.name
    private var layoutInflater: LayoutInflater? = null
    /**
     * The RecyclerView is held weakly so a detached RecyclerView is not kept alive; it is set on
     * attach and cleared on detach.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    val recyclerView get() = recyclerViewRef?.get()

    /**
     * A view-type cache keyed by RecyclerItem class hash, filled by getItemViewType and read by
     * onCreateViewHolder.
     */
    private var itemTypes: SparseArray<RecyclerItem<*, out RecyclerView.ViewHolder>> = SparseArray()

    var dataItems = ArrayList<Any>()

    val dataList get() = dataItems

    /**
     * Header items are keyed by view type. Keys only grow, so key order equals insertion order and
     * each header's index equals its adapter position.
     */
    private var headerTypes = SparseArray<RecyclerItem<*, out RecyclerView.ViewHolder>>()

    /**
     * The next header view type; because it only increments, a header that is removed and added
     * again gets a new type.
     */
    private var nextHeaderKey = 1000000

    private var footerTypeBase = 2000000

    val dataCount get() = dataItems.size

    val headerCount get() = headerTypes.size()

    init {
        layoutInflater = LayoutInflater.from(mContext)
    }

    fun addHeader(view: RecyclerItem<*, out RecyclerView.ViewHolder>) {
        // indexOfValue compares by identity, so adding the same instance twice is ignored, while
        // an equal but distinct instance is added again.
        val existsAt = headerTypes.indexOfValue(view)
        if (existsAt >= 0) {
            return
        }

        headerTypes.put(nextHeaderKey++, view)
        // The new key is the largest, so the header lands last in the key-sorted array. For
        // example, with two existing headers it is inserted at position 2, just before the first
        // data row.
        val inserted = headerTypes.size() - 1
        notifyItemInserted(inserted)
    }

    fun addDataItem(dataItem: Any, autoNotify: Boolean) {
        dataItems.add(dataItem)
        val index = dataItems.size - 1
        if (autoNotify) {
            notifyItemInserted(index + headerCount)
        }
    }

    fun insertDataItem(index: Int, dataItem: Any, autoNotify: Boolean) {
        if (index >= 0) {
            dataItems.add(index, dataItem)
        } else {
            dataItems.add(dataItem)
        }

        // A negative index appends; any other index must lie within 0..dataCount. For example,
        // with 2 headers, inserting at index 0 notifies position 2.
        val t = if (index >= 0) index else dataItems.size - 1
        if (autoNotify) {
            notifyItemInserted(t + headerCount)
        }
    }

    fun addDataItems(items: List<Any>, autoNotify: Boolean) {
        // Example: with 2 headers and 5 items, adding 3 items notifies a range of 3 starting at
        // position 7.
        val raw = dataCount
        items.forEach {
            dataItems.add(it)
        }
        if (autoNotify) {
            notifyItemRangeInserted(raw + headerCount, items.size)
        }
    }

    /**
     * 通过当前clas的泛型参数获取ViewHolder
     */
    fun createViewHolderInternal(clas: Class<RecyclerItem<*, out RecyclerView.ViewHolder>>, view: View): RecyclerView.ViewHolder {
        // Only the item's direct superclass is read, so that superclass must be parameterized with
        // a concrete holder class. For example, FooItem : RecyclerItem<Foo, FooHolder> yields
        // FooHolder(view).
        val gType = clas.genericSuperclass
        if (gType is ParameterizedType) {
            val types = gType.actualTypeArguments
            //自动遍历当前类的泛型，寻找继承了RecyclerView.ViewHolder的类
            types.forEach {
                if (it is Class<*> && RecyclerView.ViewHolder::class.java.isAssignableFrom(it)) {
                    // A failed construction is printed and the next type argument is tried. A
                    // Kotlin inner holder class fails here, because its constructor also takes the
                    // outer instance.
                    try {
                        return it.getConstructor(View::class.java).newInstance(view) as RecyclerView.ViewHolder
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // This plain holder is used when no type argument yields a holder.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int {
        return dataCount + headerCount
    }

    /**
     * Receives the data index (adapter position minus headerCount), never an adapter position.
     * Returning null turns the row into an EmptyItem.
     */
    abstract fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>?

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
        val layoutManager = recyclerView.layoutManager
        /**
         * 对头布局及全宽布孔设置全宽
         */
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // Headers take the full row. A data item takes its getSpanSize when that is positive,
            // otherwise the full row; for example, with spanCount 3 and items returning 1, three
            // items share a row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                //Header占满一行
                override fun getSpanSize(position: Int): Int {
                    if (position.isHeader) {
                        return spanCount
                    }

                    val index = position - headerCount
                    if (index < dataItems.size) {
                        val item = getItemTypeAt(index)
                        if (item != null) {
                            val pSpanSize = item.getSpanSize()
                            if (pSpanSize > 0) {
                                return pSpanSize
                            }

                        }
                    }
                    return spanCount
                }
            }


        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isHeader = position.isHeader
        var item: RecyclerItem<*, RecyclerView.ViewHolder>?
        if (isHeader) {
            // For a header, the adapter position is also its index in headerTypes.
            item = headerTypes.valueAt(position) as? RecyclerItem<*, RecyclerView.ViewHolder>
            if (item != null) {
                // setAdapter runs before every bind so the item can reach this adapter while
                // binding.
                item.setAdapter(this)
                item.onBindViewHolder(holder, position)
                UiKitLogs.logger.debug(TAG, "onBindViewHolder:: header position=$position dataItem= ${item.javaClass.simpleName}")
            }
        } else {
            val itemPosition = (position - headerCount)
            item = getItemTypeAt(itemPosition)
            // Data items bind with their data index, and an exception thrown while binding is
            // printed rather than propagated.
            try {
                item?.run {
                    setAdapter(this@UiKitRecyclerViewAdapter)
                    onBindViewHolder(holder, itemPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            UiKitLogs.logger.debug(TAG, "onBindViewHolder:: item itemPosition=$itemPosition position =$position dataItem= ${item?.javaClass?.simpleName}")

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header keys start at 1000000 and data keys are class hashes; the header lookup comes
        // first.
        val index = headerTypes.indexOfKey(viewType)
        val item = if (index >= 0) headerTypes.get(viewType) else itemTypes.get(viewType)
        // The item's own view wins. Otherwise getViewType is inflated as a layout resource, and a
        // negative value is logged first.
        var view = item.onCreateView(parent)
        if (view == null) {
            val layoutRes = item.getViewType()
            if (layoutRes < 0) {
                UiKitLogs.logger.error(TAG, "dataItem:${item.javaClass.name} must override getItemView or getItemLayoutRes")
            }
            view = layoutInflater!!.inflate(layoutRes, parent, false)
        }

        UiKitLogs.logger.debug(TAG, "onCreateViewHolder:: viewType=$viewType dataItem= ${item.javaClass.simpleName}")

        return createViewHolderInternal(item!!.javaClass, view!!)
    }

    override fun getItemViewType(position: Int): Int {
        if (position.isHeader) {
            UiKitLogs.logger.debug(TAG, "getItemViewType:: header type=${headerTypes.keyAt(position)}")
            return headerTypes.keyAt(position)
        }
        // A missing type falls back to EmptyItem, which is then cached like any other type.
        val itemType = getItemTypeOrDefault(position - headerCount)
        val itemTypeHash = itemType.javaClass.hashCode()

        // Only the first instance seen for a class is cached, so views of that type are always
        // created from that instance.
        val index = itemTypes.indexOfKey(itemTypeHash)
        if (index < 0) {
            itemTypes.put(itemTypeHash, itemType)
        }
        UiKitLogs.logger.debug(TAG, "getItemViewType:: item type=$itemTypeHash")
        return itemTypeHash
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewRef?.clear()
    }

    //StaggeredGridLayout的头部占满一行
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val recyclerView = recyclerView ?: return
        // A holder without an adapter position gets -1, which finds no header and no data item, so
        // the method returns early.
        val position = recyclerView.getChildAdapterPosition(holder.itemView)
        val header = position.isHeader
        val item = (if (header) headerTypes.valueAt(position) as? RecyclerItem<*, RecyclerView.ViewHolder> else getItemTypeAt(position - headerCount)) ?: return

        holder.itemView.layoutParams?.run {
            // Staggered layouts have no span lookup, so full span is set per view: always for
            // headers, and for a data item only when its span size equals the layout's span count.
            if (this is StaggeredGridLayoutManager.LayoutParams) {
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
                if (header) {
                    this.isFullSpan = true
                } else {
                    val spanSize = item.getSpanSize()
                    if (spanSize == layoutManager!!.spanCount) {
                        this.isFullSpan = true
                    }
                }
            }
        }

        UiKitLogs.logger.debug(TAG, "onViewAttachedToWindow::position= $position ")
        item.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // A position of -1 falls outside both ranges, so no item is notified.
        val position = holder.adapterPosition
        if (position.isHeader) {
            (headerTypes.valueAt(position) as? RecyclerItem<Any, RecyclerView.ViewHolder>)?.onViewDetached(holder)
            UiKitLogs.logger.debug(TAG, "onViewDetachedFromWindow:: header position = $position ")
        } else {
            val absolutePosition = position - headerCount
            val itemAt = getItemTypeAt(absolutePosition)
            if (itemAt != null) {
                itemAt.onViewDetached(holder)
                UiKitLogs.logger.debug(TAG, "onViewDetachedFromWindow:: item itemPosition = $absolutePosition type=${itemAt.javaClass}")
            }
        }
    }

    fun getItemTypeOrDefault(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
        var item = findItemType(position)
        if (item == null) {
            // EmptyItem renders a GONE TextView, so a row without a type shows nothing.
            item = EmptyItem()
            Log.e(TAG, "getItemViewItem:: $position dataitem is null")
        }
        return item
    }

    val Int.isHeader: Boolean
        get() {
            // True for adapter positions 0 to headerCount-1.
            return this >= 0 && this < headerTypes.size()
        }

    fun getItemTypeAt(position: Int): RecyclerItem<*, RecyclerView.ViewHolder>? {
        // Takes a data index; an out-of-range index gives null instead of throwing.
        return if (position < 0 || position >= dataItems.size) null else getItemTypeOrDefault(position) as RecyclerItem<*, RecyclerView.ViewHolder>
    }

    fun refreshItem(dataItem: Any) {
        // indexOf uses equals, so only the first equal item is refreshed.
        val i = dataItems.indexOf(dataItem)
        if (i >= 0) {
            notifyItemChanged(i + headerCount)
        }
    }


    fun refreshItemOfType(dataItem: Any, type: RecyclerItem<*, out RecyclerView.ViewHolder>) {
        val i = dataItems.indexOf(dataItem)
        if (i >= 0) {
            notifyItemChanged(headerCount + i)
        } else {
            // When the object is not a data item, the header holding type is refreshed instead.
            val at = headerTypes.indexOfValue(type)
            notifyItemChanged(at)
        }
    }

    fun removeHeader(view: RecyclerItem<*, out RecyclerView.ViewHolder>) {
        val existsAt = headerTypes.indexOfValue(view)
        if (existsAt < 0) {
            return
        }
        // Later headers shift down one position, which matches their new indices in the array.
        headerTypes.removeAt(existsAt)
        notifyItemRemoved(existsAt)
    }

    fun removeDataItem(dataItem: Any) {
        val i = dataItems.indexOf(dataItem)
        if (i >= 0) {
            removeDataItemAt(i)
        }
    }

    fun removeDataItemAt(position: Int): Any? {
        var removed: Any? = null
        if (position >= 0 && position < dataItems.size) {
            // Returns the removed object, or null when the position lies outside the data range.
            removed = dataItems.removeAt(position)
            notifyItemRemoved(position + headerCount)
        }
        return removed
    }

    /**
     * A placeholder type for data indices that findItemType cannot map; binding it does nothing.
     */
    class EmptyItem : RecyclerItem<String, RecyclerView.ViewHolder>("") {
        override fun onCreateView(parent: ViewGroup): View? {
            val view = TextView(parent.context)
            view.visibility = View.GONE
            return view
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }
    }
}

/*
 * Base RecyclerView adapter for gift panels: it holds the gift list, an optional fixed row count
 * and the current selection, and leaves drawing to bindItemContent and bindBlankItem in
 * subclasses. setup must fill gifts before binding. setSelectItem2 moves the selection and
 * refreshes the old and new rows. With setAutoNotify(true) and a RecyclerView set, it rebinds
 * visible holders directly or retries them after a post; otherwise it calls notifyItemChanged.
 */
package com.alrivio.business.gift.view.panel.subpanel.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.log.featureLogger
import app.text.isNullish

import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.core.common.data.gift.Gift

abstract class GiftBaseAdapter<T : RecyclerView.ViewHolder> : IGiftSubPanel.IAdapter<T>() {
    private val tag = GiftBaseAdapter::class.java.simpleName
    var listener: IGiftSubPanel.Listener? = null
        private set
    /**
     * Item and position are tracked separately: setSelectGift changes only the item and
     * setSelectedPosition only the position, and neither refreshes rows.
     */
    private var selectItem: Gift? = null
    private var selectPosition: Int? = null
    var context: Context? = null
        private set
    private var type: app.room.panel.PageName? = null
    /**
     * When positive, fixes the row count whatever the size of gifts; rows past the list are bound
     * as blanks.
     */
    private var limit: Int = 0
    private var recyclerView: RecyclerView? = null
    private var autoNotify: Boolean = false
    val gifts: MutableList<Gift> = mutableListOf()
    /**
     * The default of -1 is the value of LayoutParams.MATCH_PARENT, applied to horizontal rows
     * until setItemWidth is called.
     */
    private var itemWidth = -1
    private var orientation: IGiftSubPanel.Orientation = IGiftSubPanel.Orientation.HORIZONTAL

    companion object {}

    /**
     * Replaces gifts with a copy of data, or empties it when data is null; it does not notify the
     * adapter.
     */
    override fun setup(
        context: Context?,
        data: List<Gift>?,
        type: app.room.panel.PageName?,
        orientation: IGiftSubPanel.Orientation
    ) {
        featureLogger.info(tag, "setData::orientation=${orientation.name} size=${data?.size.toString()} ")
        this.context = context

        this.type = type
        this.gifts.clear()
        this.orientation = orientation
        data?.let {
            this.gifts.addAll(it)
        }
    }

    override fun setListener2(listener: IGiftSubPanel.Listener?) {
        this.listener = listener
    }

    override fun getSelectItem2(): Gift? {
        return selectItem
    }

    override fun getSelectPosition2(): Int? = selectPosition


    override fun setSelectGift(item: Gift?) {
        this.selectItem = item
    }

    fun setAutoNotify(enable: Boolean) {
        autoNotify = enable
    }

    fun getSelectedGift(): Gift? = selectItem

    fun getSelectedPosition(): Int? = selectPosition

    fun setLimit(size: Int) {
        limit = size
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setSelectedPosition(position: Int?) {
        selectPosition = position
    }

    override fun setSelectItem2(item: Gift?, position: Int) {
        val prev = selectPosition
        val prevItem = selectItem
        // Acts when nothing was selected, when the position moves, or when the gift id differs;
        // picking the same gift at the same position does nothing.
        if (prev == null || prev != position || prevItem?.id != item?.id) {
            selectItem = item
            selectPosition = position
            // Without autoNotify or a RecyclerView, it notifies both the old and the new position,
            // which may be the same row when only the id changed.
            if (!autoNotify || recyclerView == null) {
                prev?.let { notifyItemChanged(it) }
                selectPosition?.let { notifyItemChanged(it) }

            } else {
                recyclerView?.let { rv ->
                    if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        // Stopping the scroll keeps the visible range read below valid while rows
                        // are rebound.
                        rv.stopScroll()
                    }

                    // 2. 记录当前可见范围（用开始状态快照）
                    val lm = rv.layoutManager as? LinearLayoutManager
                    // Without a LinearLayoutManager, the range is 0..0, so only position 0 can be
                    // retried after a post.
                    val firstVisible = lm?.findFirstVisibleItemPosition() ?: 0
                    val lastVisible = lm?.findLastVisibleItemPosition() ?: 0
                    // The old row is rebound at once if its holder exists; if it is in the visible
                    // range but has no holder yet, rebindSelectedItem retries after the next
                    // layout pass.
                    if (prev != null && prev != position) {
                        rv.findViewHolderForAdapterPosition(prev)?.let {
                            @Suppress("UNCHECKED_CAST")
                            bindItemAt(it as T, prev)
                        } ?: run {
                            if (prev in firstVisible..lastVisible) {
                                rv.post { rebindSelectedItem(position, prev) }
                            }
                        }
                    }
                    // 绑定当前选中位置
                    selectPosition?.let { selected ->
                        rv.findViewHolderForAdapterPosition(selected)?.let {
                            @Suppress("UNCHECKED_CAST")
                            bindItemAt(it as T, selected)
                        } ?: run {
                            if (selected in firstVisible..lastVisible) {
                                val selectedItemId = item?.id
                                // The id is captured now so that the posted rebind is skipped if
                                // another gift is selected before it runs.
                                rv.post { rebindGiftItem(selectedItemId, selected) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, limit 8 with 5 gifts gives 8 rows, with 5 to 7 blank; limit 3 with 5 gifts
     * shows only 3.
     */
    override fun getItemCount(): Int = if (limit <= 0) gifts.size else limit

    override fun onBindViewHolder(holder: T, position: Int) {
        if (orientation == IGiftSubPanel.Orientation.HORIZONTAL) {
            updateItemWidth(holder.itemView)
        }
        // A row is blank when it lies past the list or its gift has a non-positive id or a name
        // that isNullish reports.
        if (position >= gifts.size || gifts[position] == null || gifts[position].id <= 0 || gifts[position].name.isNullish()) {
            featureLogger.debug(tag, "onBindViewHolder:: position=$position showBlankItem")
            bindBlankItem(holder)
        } else {
            featureLogger.debug(tag, "onBindViewHolder:: position=$position showItem")
            bindItemContent(holder, position)
        }
    }

    fun updateItemWidth(itemView: View) {
        val params = itemView.layoutParams
        params.width = itemWidth
        // Assigning the params back makes the view lay out again with the new width.
        itemView.layoutParams = params
        featureLogger.debug(tag,"onBindViewHolder :: itemWidth = $itemWidth")
    }

    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        // A "select_state" payload rebinds through bindItemAt, skipping the width update and the
        // blank check; other payloads go to super, which falls back to the full bind.
        if (payloads.isNotEmpty()&& payloads.contains("select_state")) {
            featureLogger.debug(tag, "onBindViewHolder:: position=$position updateSelectState only")
            if (position < gifts.size && gifts[position] != null) {
                this.bindItemAt(holder, position)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Hook for a lighter selection refresh in subclasses; by default it rebinds the full content.
     */
    open fun bindItemAt(holder: T, position: Int) {
        bindItemContent(holder, position)
    }
    abstract fun bindItemContent(holder: T, position: Int)
    abstract fun bindBlankItem(holder: T)

    private fun rebindSelectedItem(
        selected: Int,
        prev: Int
    ) {
        // Skips the rebind if the selection has moved elsewhere or the old position is selected
        // again.
        if (selectPosition != selected || prev == selectPosition) return

        val vh = recyclerView?.findViewHolderForAdapterPosition(prev)
        @Suppress("UNCHECKED_CAST")
        if (vh != null) bindItemAt(vh as T, prev)
    }

    private fun rebindGiftItem(
        id: Int?,
        pos: Int
    ) {
        // Skips the rebind if the selected gift changed after the post was queued.
        if (selectItem?.id != id) return

        val vh = recyclerView?.findViewHolderForAdapterPosition(pos)
        @Suppress("UNCHECKED_CAST")
        if (vh != null) bindItemAt(vh as T, pos)
    }
}

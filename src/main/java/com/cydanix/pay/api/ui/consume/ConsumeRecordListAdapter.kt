/*
 * Maps each list position to a row binder: a PayConsumeRecord item yields a ConsumeRecordAdapter,
 * and any other item yields null.
 */
package com.cydanix.pay.api.ui.consume

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.RecyclerItem
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import payadapter.ConsumeRecordAdapter

class ConsumeRecordListAdapter(
        private val fragment: ConsumeFragment,
        context: Context,
) : UiKitRecyclerViewAdapter(context) {
    override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        // Reads the items through the fragment's adapter field, which holds this same adapter
        // instance once ConsumeFragment.initView has run.
        val any = fragment.adapter?.dataItems?.get(position)
        return if (any is PayConsumeRecord) {
            ConsumeRecordAdapter(any)
        } else {
            null
        }
    }
}

/*
 * Contract for a paged list: supplies an observable of items per refresh or offset, and maps each
 * item to a RecyclerItem, or null.
 */
package app.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.UiCallback
import io.reactivex.Observable
import app.ui.recycler.RecyclerItem

interface ListDataSource {
    fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: UiCallback<Unit>?
    ): Observable<out List<Any>>

    fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>?
}

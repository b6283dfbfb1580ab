/*
 * Callbacks for a RecyclerView swipe, reporting idle, progress as a ratio with a direction, and
 * data changes.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

interface SwipeListener<T> {

    fun onIdle()

    fun onDataChanged(viewHolder: RecyclerView.ViewHolder?, dataList: ArrayList<T>, direction: Int)

    fun onProgress(viewHolder: RecyclerView.ViewHolder?, ratio: Float, direction: Int)

}

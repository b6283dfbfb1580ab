/*
 * Callbacks for a click and a long click on a view.
 */
package chat.ui

import android.view.View

interface ViewClickListener {
    fun onViewClick(view: View)
    fun onViewLongClick(view: View)
}

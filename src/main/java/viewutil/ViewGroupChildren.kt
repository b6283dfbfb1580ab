package viewutil

import android.view.ViewGroup

/** Removes the direct child with view id [id], if there is one. */
fun ViewGroup.removeViewById(id: Int) {
    findViewById<android.view.View>(id)?.let { child ->
        if (child.parent === this) removeView(child)
    }
}

package viewutils

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView

/** Walks a view tree for the view scanners. */
object ViewUtils {

    /** The view group that holds [view] (its parent); null when it has none. */
    @JvmStatic
    fun getViewGroup(view: View): ViewGroup? = view.parent as? ViewGroup

    /** The direct children of [view]; empty when it is no view group. */
    @JvmStatic
    fun getChildViews(view: View): List<View> {
        val group = view as? ViewGroup ?: return emptyList()
        return (0 until group.childCount).mapNotNull { group.getChildAt(it) }
    }

    /** The label a view shows for its input: a text field's hint, a spinner's prompt; else "". */
    @JvmStatic
    fun getViewLabel(view: View): String {
        val label: CharSequence? = when (view) {
            is TextView -> view.hint
            is Spinner -> view.prompt
            else -> null
        }
        return label?.toString() ?: ""
    }
}

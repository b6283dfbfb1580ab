package com.cydanix

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import java.util.Collections
import java.util.WeakHashMap

/**
 * View helpers shared by the whole app: dp to px, text sizes in sp, and showing, hiding and enabling views.
 * "hide" and its synonyms set GONE; only the names that say so (invisible, hideInvisible,
 * prepareMicContainer) keep the space with INVISIBLE. Every helper accepts a null view and then
 * does nothing.
 */
object ViewUtils {

    /** Design width, in dp, that [scaleSp] sizes its text for. */
    private const val DESIGN_WIDTH_DP = 375f

    /** Views registered through [register], held weakly so a detached view can still be freed. */
    private val registered: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    // ---- sizes ----

    /** dp to px, rounded to the nearest pixel with the system density. */
    @JvmStatic
    fun dp(value: Int): Int = ScreenUtils2.dpToPx(value.toFloat())

    @JvmStatic
    fun dp(value: Float): Int = ScreenUtils2.dpToPx(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)

    @JvmStatic
    fun dpToPx(value: Float): Int = dp(value)

    @JvmStatic
    fun dp2px(value: Int): Int = dp(value)

    @JvmStatic
    fun dp2px(value: Float): Int = dp(value)

    /** The px size of a dimension given in dp; the same as [dp]. */
    @JvmStatic
    fun px(value: Int): Int = dp(value)

    /**
     * A text size in sp, rounded to a whole sp: its callers hand it to
     * setTextSize(TypedValue.COMPLEX_UNIT_SP, ...), which applies the font scale itself.
     */
    @JvmStatic
    fun sp(value: Int): Int = sp(value.toFloat())

    @JvmStatic
    fun sp(value: Float): Int = (value + 0.5f).toInt()

    /**
     * A text size in sp scaled down for screens narrower than the design width, so that a big
     * title still fits; wider screens keep the size as given.
     */
    @JvmStatic
    fun scaleSp(value: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        val widthDp = metrics.widthPixels / metrics.density
        if (widthDp <= 0f || widthDp >= DESIGN_WIDTH_DP) return value
        return Math.round(value * widthDp / DESIGN_WIDTH_DP)
    }

    // ---- visibility ----

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun showVisible(view: View?) = show(view)

    @JvmStatic
    fun hideGone(view: View?) = hide(view)

    @JvmStatic
    fun hideInvisible(view: View?) = invisible(view)

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    @JvmStatic
    fun hideImage(view: View?) = hide(view)

    @JvmStatic
    fun hideSuperStar(view: View?) = hide(view)

    @JvmStatic
    fun collapseView(view: View?) = hide(view)

    /** Shows the view once it is set up for use. */
    @JvmStatic
    fun setup(view: View?) = show(view)

    @JvmStatic
    fun MicContainerViewUtils(view: View?) = show(view)

    @JvmStatic
    fun MicContainerViewHider(view: View?) = hide(view)

    @JvmStatic
    fun showMicContainer(view: View?) = show(view)

    @JvmStatic
    fun hideMicContainer(view: View?) = hide(view)

    /** Keeps the view's space but hides it, so that it can be placed before it is shown. */
    @JvmStatic
    fun prepareMicContainer(view: View?) = invisible(view)

    /** Shows the view again after its content changed and lays it out anew. */
    @JvmStatic
    fun refreshMicContainer(view: View?) {
        show(view)
        view?.requestLayout()
    }

    /** VISIBLE when [visible] is true, else GONE. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        if (visible) show(view) else hide(view)
    }

    @JvmStatic
    fun setViewVisible(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleIf(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setShown(view: View?, shown: Boolean) = setVisible(view, shown)

    /** GONE when [gone] is true (the default), else VISIBLE. */
    @JvmStatic
    @JvmOverloads
    fun setGone(view: View?, gone: Boolean = true) = setVisible(view, !gone)

    /** Sets the visibility of every view referenced by the group. */
    @JvmStatic
    fun setGroupVisible(group: Group?, visible: Boolean) {
        group?.visibility = if (visible) View.VISIBLE else View.GONE
        group?.requestLayout()
    }

    // ---- enabled state ----

    @JvmStatic
    fun enable(view: View?) {
        view?.isEnabled = true
    }

    @JvmStatic
    fun disable(view: View?) {
        view?.isEnabled = false
    }

    /** A button that can be tapped: enabled and fully opaque. */
    @JvmStatic
    fun markActive(view: View?) {
        view?.isEnabled = true
        view?.alpha = 1f
    }

    /** A button whose step is done: disabled and dimmed. */
    @JvmStatic
    fun markCompleted(view: View?) {
        view?.isEnabled = false
        view?.alpha = 0.5f
    }

    @JvmStatic
    fun setEnabledStyle(view: View?) = markActive(view)

    @JvmStatic
    fun setDisabledStyle(view: View?) = markCompleted(view)

    // ---- content ----

    /** Clears the image of a recycled ImageView. */
    @JvmStatic
    fun resetImageView(view: ImageView?) {
        view?.setImageDrawable(null)
    }

    /** Redraws a text view after its colours were changed. */
    @JvmStatic
    fun refreshTextStyle(view: View?) {
        view?.invalidate()
    }

    @JvmStatic
    fun getChildViews(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

    // ---- registry ----

    @JvmStatic
    fun register(view: View) {
        synchronized(registered) { registered.add(view) }
    }

    @JvmStatic
    fun unregister(view: View) {
        synchronized(registered) { registered.remove(view) }
    }
}

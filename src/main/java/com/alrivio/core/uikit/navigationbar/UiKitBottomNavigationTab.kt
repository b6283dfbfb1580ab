package com.alrivio.core.uikit.navigationbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.image2.ImageLoader
import tabstyle.BadgeStyle
import tabstyle.TabStyleBuilder

/**
 * One tab of [UiKitBottomNavigationBar]: an icon with a badge over its corner and a title below.
 * The tab shows its active style while selected and its inactive style otherwise; the bar
 * creates [fragmentClass] on the first visit and keeps it in [fragmentInstance].
 */
class UiKitBottomNavigationTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /** Index in the bar; the bar sets it from the order the tabs were added in. */
    var position: Int = -1

    var fragmentClass: Class<out Fragment>? = null
    var fragmentInstance: Fragment? = null

    /** A placeholder tab takes space in the bar but is never selected. */
    var justPlaceHolder: Boolean = false

    var badgeStyle: BadgeStyle? = null
        set(value) {
            field = value
            applyBadgeStyle()
        }

    /** The tab's tag (set through View.setTag) as text; the bar reports it with each selection. */
    val tabTag: String?
        get() = tag as? String

    private var activeStyle: TabStyleBuilder? = null
    private var inactiveStyle: TabStyleBuilder? = null
    private var selected = false

    private val iconView = ImageView(context)
    private val badgeView = TextView(context)
    private val titleView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val iconSize = dp(24)
        val iconBox = FrameLayout(context)
        iconBox.addView(iconView, FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER))
        badgeView.apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            gravity = Gravity.CENTER
            minWidth = dp(8)
            minHeight = dp(8)
            background = GradientDrawable().apply {
                cornerRadius = dp(8).toFloat()
                setColor(Color.RED)
            }
            visibility = View.GONE
        }
        iconBox.addView(badgeView, FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(iconBox, LayoutParams(iconSize + dp(12), iconSize))
        titleView.gravity = Gravity.CENTER
        titleView.maxLines = 1
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTabActiveStyle(style: TabStyleBuilder) {
        activeStyle = style
        if (selected) applyStyle(style)
    }

    fun setTabInActiveStyle(style: TabStyleBuilder) {
        inactiveStyle = style
        if (!selected) applyStyle(style)
    }

    fun onSelect() {
        selected = true
        activeStyle?.let { applyStyle(it) }
    }

    fun onUnSelect() {
        selected = false
        inactiveStyle?.let { applyStyle(it) }
    }

    /** New titles for the inactive and the active state (after a language change). */
    fun updateTabName(inactiveName: String?, activeName: String?) {
        inactiveStyle?.text(inactiveName)
        activeStyle?.text(activeName)
        titleView.text = if (selected) activeName else inactiveName
    }

    /** Shows the badge; an empty [text] shows a plain dot. */
    fun showBadge(text: String?) {
        badgeView.text = text.orEmpty()
        badgeView.visibility = View.VISIBLE
    }

    fun hideBadge() {
        badgeView.visibility = View.GONE
    }

    private fun applyStyle(style: TabStyleBuilder) {
        style.text?.let { titleView.text = it }
        style.textColor?.let { titleView.setTextColor(it) }
        style.textSize?.let { titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        style.icon?.let { ImageLoader.loadUrlWithDefaults(iconView, it) }
    }

    private fun applyBadgeStyle() {
        val style = badgeStyle ?: return
        if (style.getIconRes() != 0) badgeView.setBackgroundResource(style.getIconRes())
        if (style.getIconSize() > 0) {
            badgeView.minWidth = style.getIconSize()
            badgeView.minHeight = style.getIconSize()
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}

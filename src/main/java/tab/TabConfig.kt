/*
 * Holds one tab's settings: its ids and tag, label, icons, normal and selected text and background
 * colors, text size, the fragment class it shows, its badge and its placeholder and tourist-login
 * flags.
 */
package tab

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

data class TabConfig(
    val id: Int,
    val alsId: String? = null,
    val tag: String? = null,
    var name: String? = null,
    val icon: String = "",
    val iconSelected: String = "",
    @ColorInt val textColor: Int = Color.parseColor("#989898"),
    @ColorInt val textColorSelected: Int = Color.parseColor("#303030"),
    @ColorInt val bgColor: Int = 0,
    @ColorInt val bgColorSelected: Int = 0,
    val textSize: Float = 12f,
    val fragmentClass: Class<out Fragment>?,
    val showBadge: Boolean = false,
    val badge: String? = null,
    val justPlaceHolder: Boolean = false,
    val isTouristSkipLogin: Boolean = false
)

package tabstyle

import androidx.annotation.DrawableRes

/**
 * The badge a bottom-navigation tab shows over its icon: its background drawable and its size in
 * pixels (0 keeps the badge's own size).
 */
class BadgeStyle {
    @DrawableRes
    private var iconRes: Int = 0
    private var iconSize: Int = 0

    fun setIconRes(@DrawableRes res: Int) {
        iconRes = res
    }

    fun getIconRes(): Int = iconRes

    fun setIconSize(size: Int) {
        iconSize = size
    }

    fun getIconSize(): Int = iconSize
}

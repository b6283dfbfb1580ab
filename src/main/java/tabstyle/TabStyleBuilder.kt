package tabstyle

import androidx.annotation.ColorInt

/**
 * The look of a bottom-navigation tab in one state (selected or not): its title, icon, title
 * colour and title size. Unset values keep what the tab shows already.
 */
class TabStyleBuilder {
    var text: String? = null
        private set
    var icon: String? = null
        private set
    @ColorInt
    var textColor: Int? = null
        private set
    /** In sp. */
    var textSize: Float? = null
        private set

    fun text(text: String?): TabStyleBuilder = apply { this.text = text }

    /** An image url (or any source ImageLoader takes). */
    fun icon(icon: String?): TabStyleBuilder = apply { this.icon = icon }

    fun textColor(@ColorInt color: Int?): TabStyleBuilder = apply { this.textColor = color }

    fun textSize(size: Float?): TabStyleBuilder = apply { this.textSize = size }
}

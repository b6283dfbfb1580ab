/*
 * Describes a span image given by URL or drawable resource, sized ViewUtils.dp(20) per side unless
 * set, optionally drawn as a circle.
 */
package app.ui

import com.cydanix.ViewUtils

data class RichImageSpanItem(val imageUrl: String? = null,
                             val drawableRes: Int? = null,
                             val width: Int = ViewUtils.dp(20),
                             val height: Int = ViewUtils.dp(20),
                             val circle: Boolean = false) {
}

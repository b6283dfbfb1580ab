/*
 * Mutable emoji data holder; every field has a default, and iconRes starts at -1.
 */
package app.emoji

data class EmojiBean(
    var id: Int = 0,
    var iconRes: Int = -1,
    var name: String? = null,
    var svga: String? = null,
)

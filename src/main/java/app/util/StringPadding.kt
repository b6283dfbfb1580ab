/*
 * Pads a value's text, null as empty, with trailing spaces to width.
 */
package app.util

fun Any?.padToWidth(width: Int): String {
    return if (width > 0) String.format(
        "%-" + width + "s",
        this?.toString() ?: ""
    )
    else this?.toString() ?: ""
}

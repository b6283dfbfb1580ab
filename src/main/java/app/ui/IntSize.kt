/*
 * Immutable pair of integer width and height, with data-class equality.
 */
package app.ui

data class IntSize(val width: Int, val height: Int)

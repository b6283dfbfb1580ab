/*
 * Three vertical placements, each carrying a lowercase string value.
 */
package options

enum class Alignment(val value: String)  {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom")
}

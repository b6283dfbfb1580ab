/*
 * Declares five display mode constants: Default, Replace, Show, Hide and Removed.
 */
package app.monopoly2

enum class DisplayMode {
    Default,
    Replace,
    Show,
    Hide,
    Removed
}

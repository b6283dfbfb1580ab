/*
 * Process-wide mutable theme index and color strings, shared by every reader.
 */
package app.theme

object ThemeColors {
    var themeIndex: Int = 0

    var textColor: String = "#303030"

    var backgroundColor: String = "#F5F5F5"

    var overlayColor: String = "#99FFFFFF"
}

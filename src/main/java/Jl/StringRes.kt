package Jl

import app.locale2.LocaleManager

/**
 * The text of this string resource id in the app's current language.
 */
fun Int.getString(): String = LocaleManager.getString2(this)

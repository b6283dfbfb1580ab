package locale

import app.locale2.LocaleManager

/**
 * Top-level forms of the string lookups of [LocaleManager], for the files that import them by
 * name. Each returns "" where LocaleManager does (before init, or when the lookup fails).
 */
fun getString2(res: Int): String = LocaleManager.getString2(res)

fun getFormattedString(res: Int, vararg args: Any?): String = LocaleManager.getFormattedString(res, *args)

fun getString(res: Int, vararg args: Any?): String =
    if (args.isEmpty()) LocaleManager.getString2(res) else LocaleManager.getFormattedString(res, *args)

fun getResString(res: Int): String = LocaleManager.getString2(res)

fun getStringRes(res: Int): String = LocaleManager.getString2(res)

fun formatString(res: Int, vararg args: Any?): String = LocaleManager.getFormattedString(res, *args)

fun isRtlLayout(): Boolean = LocaleManager.isRtlLayout

val Int.localeString: String
    get() = LocaleManager.getString2(this)

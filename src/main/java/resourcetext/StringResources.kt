package resourcetext

import app.locale2.LocaleManager

/** String lookups in the app's language. */
object StringResources {
    fun getString(res: Int, vararg args: Any?): String =
        if (args.isEmpty()) LocaleManager.getString2(res) else LocaleManager.getFormattedString(res, *args)
}

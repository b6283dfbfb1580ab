package resourcetext

import app.locale2.LocaleManager

/** The string of this resource id in the app's language. */
fun Int.getResString(): String = LocaleManager.getString2(this)

/** The string of this resource id with the given format arguments put in. */
fun Int.formatRes(vararg args: Any?): String = LocaleManager.getFormattedString(this, *args)

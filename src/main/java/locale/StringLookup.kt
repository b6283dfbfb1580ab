package locale

import app.locale2.LocaleManager

/** The localized text of a string resource id, as a call and as a property of the id. */
fun string(res: Int): String = LocaleManager.getString2(res)

val Int.string: String
    @JvmName("stringOf") get() = LocaleManager.getString2(this)

package localization

import app.locale2.LocaleManager

/** The app-language text of this string resource id (as LocaleManager.getString2). */
val Int.locale2: String
    get() = LocaleManager.getString2(this)

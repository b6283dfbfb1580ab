package locale

import app.locale2.LocaleManager

/** The app-language text of a string resource (as LocaleManager.getString2). */
fun local(res: Int): String = LocaleManager.getString2(res)

package locale

import app.locale2.LocaleManager

/** The string of this resource id in the app's language ("" where LocaleManager gives ""). */
fun Int.gets(): String = LocaleManager.getString2(this)

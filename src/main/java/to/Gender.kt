package to

import res.StringRes

/**
 * The gender labels as string resource ids (shown through LocaleManager.getString2).
 */
object Gender {
    val FEMALE: Int = StringRes.female
    val MALE: Int = StringRes.male
}

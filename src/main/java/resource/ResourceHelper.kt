package resource

import androidx.annotation.StringRes
import app.locale2.LocaleManager

/**
 * Strings of the app in its chosen language (LocaleManager), for code that has no context.
 */
object ResourceHelper {

    @JvmStatic
    fun getString(@StringRes res: Int): String = LocaleManager.getString2(res)

    /** The string [res] with its placeholders filled from [args]. */
    @JvmStatic
    fun getFormattedString(@StringRes res: Int, vararg args: Any?): String =
        LocaleManager.getFormattedString(res, *args)

    @JvmStatic
    fun getFormatString(@StringRes res: Int, vararg args: Any?): String = getFormattedString(res, *args)

    @JvmStatic
    fun getStringFormat(@StringRes res: Int, vararg args: Any?): String = getFormattedString(res, *args)

    @JvmStatic
    fun formatString(@StringRes res: Int, vararg args: Any?): String = getFormattedString(res, *args)

    /** The string [res] with its styling kept; "" when it cannot be read. */
    @JvmStatic
    fun getText(@StringRes res: Int): CharSequence = LocaleManager.getCharSequence(res) ?: ""

    @JvmStatic
    fun format(@StringRes res: Int, vararg args: Any?): String = getFormattedString(res, *args)

    /** True when the app lays out right to left (Arabic ...). */
    @JvmStatic
    fun isRtl(): Boolean = LocaleManager.isRtlLayout

    /** True when the app shows Arabic. */
    @JvmStatic
    fun isArabic(): Boolean = LocaleManager.appLocale.language == "ar"
}

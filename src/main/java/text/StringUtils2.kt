package text

import androidx.annotation.StringRes
import app.text.isNullish
import com.cydanix.AppHolder

/**
 * Null-safe string helpers. "Empty" means null or no characters, "blank" null or only
 * whitespace; "nullish" also counts the texts "null", "nul" and "nil" (app.text.isNullish).
 */
object StringUtils2 {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNullish(text: String?): Boolean = text.isNullish()

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: CharSequence): String = text.toString().trim()

    /** True when both are non-null and [text] starts with [prefix]. */
    @JvmStatic
    fun startsWith(text: CharSequence?, prefix: CharSequence?): Boolean =
        text != null && prefix != null && text.startsWith(prefix)

    /** True when both are non-null and [text] ends with [suffix]. */
    @JvmStatic
    fun endsWith(text: CharSequence?, suffix: CharSequence?): Boolean =
        text != null && suffix != null && text.endsWith(suffix)

    /** Index of the first [search] in [text], -1 when either is null or it is not found. */
    @JvmStatic
    fun indexOf(text: CharSequence?, search: CharSequence?): Int {
        if (text == null || search == null) return -1
        return text.indexOf(search.toString())
    }

    /**
     * Splits [text] at [separator] and drops empty parts: "a,,b" gives [a, b]. Null gives null.
     */
    @JvmStatic
    fun split(text: String?, separator: String): Array<String>? {
        if (text == null) return null
        return text.split(separator).filter { it.isNotEmpty() }.toTypedArray()
    }

    /** [text] without [suffix] at its end, when it ends with it; otherwise [text] unchanged. */
    @JvmStatic
    fun removeEnd(text: String?, suffix: String?): String? {
        if (text.isNullOrEmpty() || suffix.isNullOrEmpty()) return text
        return text.removeSuffix(suffix)
    }

    /** The app's string resource [res]; "" before the application is set. */
    @JvmStatic
    fun getString(@StringRes res: Int): String = AppHolder.getApp()?.getString(res) ?: ""
}

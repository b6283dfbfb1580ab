package app.text

/**
 * Keeps only printable ASCII, space through tilde; tabs, newlines and non-ASCII are dropped.
 */
fun String.filterPrintable(): String {
    return filter { it in ' '..'~' }
}

fun String?.isNullish(): Boolean =
    "null" == this || "nul" == this || "nil" == this || this == null || this.isBlank()

/** The same test, for callers that pass the text as an argument: isNullish(text). */
@JvmName("isNullishText")
fun isNullish(text: String?): Boolean = text.isNullish()

/** The same test in property form: text.isNullish. */
@get:JvmName("isNullishValue")
val String?.isNullish: Boolean
    get() = isNullish()

// Maps the legacy codes "in", "iw" and "ji" to "id", "he" and "yi"; null becomes "en".
fun String?.toModernLanguageCode(): String {
    val lang = this
    return when (lang) {
        "in" -> "id"
        "iw" -> "he"
        "ji" -> "yi"
        null -> "en"
        else -> lang
    }
}

/**
 * Inverse of toModernLanguageCode; null still becomes "en".
 */
fun String?.toLegacyLanguageCode(): String {
    val lang = this
    return when (lang) {
        "id" -> "in"
        "he" -> "iw"
        "yi" -> "ji"
        null -> "en"
        else -> lang
    }
}

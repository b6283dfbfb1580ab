package text

/**
 * Reads decimal numbers from text such as rates that the server sends as strings. Surrounding
 * whitespace is ignored; text that is not a number gives null.
 */
object NumberUtils {

    @JvmStatic
    fun toDoubleOrNull(text: String?): Double? = text?.trim()?.toDoubleOrNull()
}

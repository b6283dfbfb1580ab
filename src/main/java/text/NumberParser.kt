package text

/**
 * Reads numbers from text, such as ids that the server sends as strings. Surrounding whitespace
 * is ignored; text that is not a number, or does not fit, gives null.
 */
object NumberParser {

    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()

    @JvmStatic
    fun parseInt(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun parse(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun parseOrNull(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun toIntOrNull(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun parseInteger(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun fleetParseInt(text: String?): Int? = parseIntOrNull(text)

    @JvmStatic
    fun parseLongOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()

    @JvmStatic
    fun parseLong(text: String?): Long? = parseLongOrNull(text)
}

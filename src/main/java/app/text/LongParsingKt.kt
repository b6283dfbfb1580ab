/*
 * Parses text to Long, returning defaultValue for null, nullish markers or unparsable text.
 */
package app.text

fun String?.parseLong(defaultValue: Long = 0): Long {
    return if (this == null || this.isNullish()) {
        defaultValue
    } else {
        try {
            // Overflowing input such as "99999999999999999999" also yields null here.
            this.toLongOrNull() ?: defaultValue
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
            defaultValue
        } catch (ex: Exception) {
            ex.printStackTrace()
            defaultValue
        }
    }
}

package numbers

import text.NumberParser

/** This text as an Int (surrounding whitespace ignored), or null when it is not one. */
fun String.parseIntOrNull(): Int? = NumberParser.parseIntOrNull(this)

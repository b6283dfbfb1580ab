package app.common2

import text.NumberParser

/** The number in [text], or 0 when it is null or not a number: "07" gives 7, "" gives 0. */
fun parseIntOrZero(text: String?): Int = NumberParser.parseIntOrNull(text) ?: 0

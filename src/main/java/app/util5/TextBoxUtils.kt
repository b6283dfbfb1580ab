/*
 * Turns backslash escape sequences in a string back into characters. It also builds box-drawing
 * text: top, bottom and separator lines of 151 characters plus a newline, and a left-edge prefix
 * ending in a tab.
 */
package app.util5

object TextBoxUtils {
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun unescape(theString: String): String {
        var aChar: Char
        val len: Int = theString.length
        val outBuffer = StringBuffer(len)
        var x = 0
        while (x < len) {
            aChar = theString[x++]
            if (aChar == '\\') {
                // A backslash as the last character has nothing to escape and throws.
                aChar = theString.getOrNull(x++)
                    ?: throw IllegalArgumentException("Malformed escape at end of input.")
                if (aChar == 'u') {
                    // Read the xxxx
                    var value = 0
                    for (i in 0..3) {
                        aChar = theString.getOrNull(x++)
                            ?: throw IllegalArgumentException("Malformed   \\uxxxx   encoding.")
                        when (aChar) {
                            '0', '1', '2', '3', '4', '5',
                            '6', '7', '8', '9',
                            -> {
                                value = (value shl 4) + aChar.toInt() - '0'.toInt()
                            }

                            'a', 'b', 'c', 'd', 'e', 'f',
                            -> {
                                value = ((value shl 4) + 10
                                        + aChar.toInt() - 'a'.toInt())
                            }

                            'A', 'B', 'C', 'D', 'E', 'F'
                            -> {
                                value = ((value shl 4) + 10
                                        + aChar.toInt() - 'A'.toInt())
                            }

                            else -> {
                                throw IllegalArgumentException(
                                    "Malformed   \\uxxxx   encoding.")
                            }
                        }
                    }
                    outBuffer.append(value.toChar())
                } else {
                    // Only t, r, n and f are translated; any other escaped character is kept as
                    // itself, so \\ gives one backslash and \b gives b.
                    if (aChar == 't') {
                        aChar = '\t' as Char
                    } else if (aChar == 'r') {
                        aChar = '\r' as Char
                    } else if (aChar == 'n') {
                        aChar = '\n' as Char
                    } else if (aChar == 'f') {
                        aChar = '\u000c' as Char
                    }
                    outBuffer.append(aChar)
                }
            } else {
                outBuffer.append(aChar)
            }
        }
        return "" + outBuffer
    }

    @JvmStatic
    fun topBorder(): String {
        return with(StringBuilder()) {
            append("╔")
            // The corner plus 150 bars makes a 151-character line, the same width as the bottom
            // and separator lines.
            repeat(150) {
                append("═")
            }
            append("\n")
        }.toString()
    }

    @JvmStatic
    fun bottomBorder(): String {
        return with(StringBuilder()) {
            append("╚")
            repeat(150) {
                append("═")
            }
            append("\n")
        }.toString()
    }

    @JvmStatic
    fun leftBorderPrefix(): String {
        return "║\t"
    }

    @JvmStatic
    fun separatorLine(): String {
        return with(StringBuilder()) {
            append("╟")
            repeat(150) {
                append("─")
            }
            append("\n")
        }.toString()
    }
}

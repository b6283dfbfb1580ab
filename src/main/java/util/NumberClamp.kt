package util

/** The Long as an Int, held to Int.MIN_VALUE..Int.MAX_VALUE instead of wrapping (for durations). */
fun Long.toIntClamped(): Int = coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

package version

/**
 * A version read from a code tag or version string ("alrivio-6.6.902", "6.6.902"): the runs of
 * digits in it, compared part by part as numbers (a missing part counts as 0).
 */
class AppVersion(version: String) : Comparable<AppVersion> {

    val parts: List<Int> = Regex("\\d+").findAll(version).map { it.value.toIntOrNull() ?: 0 }.toList()

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = (parts.getOrNull(i) ?: 0).compareTo(other.parts.getOrNull(i) ?: 0)
            if (diff != 0) return diff
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is AppVersion && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")
}

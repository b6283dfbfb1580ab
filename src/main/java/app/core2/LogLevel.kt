/*
 * Log levels that compare by their numeric value. A null level sorts below any level.
 */
package app.core2

enum class LogLevel(val value: Int) : Comparator<LogLevel> {

    TRACE(0),
    /**
     * The values skip 1, so VERBOSE is 2.
     */
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    override fun compare(o1: LogLevel?, o2: LogLevel?): Int {
        return when {
            o1 == null && o2 == null -> 0
            // For example, compare(null, TRACE) gives -1.
            o1 == null -> -1
            o2 == null -> 1
            else -> o1.value.compareTo(o2.value)
        }
    }
}

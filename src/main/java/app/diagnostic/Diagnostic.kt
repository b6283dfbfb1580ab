package app.diagnostic

/**
 * A diagnostic with a severity that may be hidden.
 *
 * Diagnostics are ordered by [severity] first.
 */
abstract class Diagnostic : Comparable<Diagnostic> {

    /**
     * Returns the severity of the diagnostic
     */
    abstract val severity: Severity

    /**
     * Whether the diagnostic is hidden
     */
    abstract val isHidden: Boolean

    /**
     * Compares by [severity]; on equal severity a visible diagnostic compares
     * greater than a hidden one.
     */
    override fun compareTo(other: Diagnostic): Int {
        // Declaration order applies, WARNING < ERROR < HIDDEN, so ERROR compares greater than
        // WARNING.
        val compareLevel = severity.compareTo(other.severity)
        if (compareLevel != 0) {
            return compareLevel
        }

        // same severity, a visible diagnostic sorts after a hidden one
        return if (!isHidden && other.isHidden) 1 else if (isHidden && !other.isHidden) -1 else 0
    }
}

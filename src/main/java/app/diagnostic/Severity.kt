package app.diagnostic

/**
 * Represents the severity of a diagnostic
 */
enum class Severity {
    /**
     * Represents a warning diagnostic
     */
    WARNING,

    /**
     * Represents an error diagnostic
     */
    ERROR,

    /**
     * Represents a hidden diagnostic
     */
    HIDDEN,
}

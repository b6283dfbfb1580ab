package options

/**
 * Mode with two values, FULL and COMPAT; no payload attached.
 */
enum class CompatMode {
    FULL, COMPAT
}

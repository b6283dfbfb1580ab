package app.diagnostic

/**
 * A diagnostic that can optionally be hidden.
 */
abstract class HideableDiagnostic : Diagnostic() {

    /**
     * Whether the diagnostic is hidden by default; false unless overridden.
     */
    open val isHiddenByDefault: Boolean get() = false

    /**
     * Whether the diagnostic is hidden; follows [isHiddenByDefault].
     */
    override val isHidden get() = isHiddenByDefault
}

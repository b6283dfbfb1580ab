package app.domain

/**
 * Callbacks from a domain manager. onCheckFinished has an empty default body, so implementers may
 * skip it.
 */
interface DomainChangeListener {
    fun onDomainChanged(newDomain: String)
    fun onCheckFinished() {}
    fun onDomainChecked(domain: String, success: Boolean, error: String)
}

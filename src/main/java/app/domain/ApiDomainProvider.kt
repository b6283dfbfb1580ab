/*
 * Singleton that wraps one DomainManagerImpl for API hosts and forwards every call to it.
 * DomainUrlHelper reads its current domain and default domain when it rewrites API URLs or checks
 * whether a URL is an allowed API URL.
 */
package app.domain

import android.content.Context

object ApiDomainProvider : DomainManager2 {
    private val manager = DomainManagerImpl("ApiDomainManager")

    override suspend fun checkDomains(printMessage: (String) -> Unit) {
        manager.checkDomains(printMessage)
    }

    /**
     * Runs the manager's concurrent check-and-switch pass. Unlike checkDomains, it takes no
     * message callback.
     */
    suspend fun ping() {
        manager.checkDomainsAndSwitchIfNeededConcurrent()
    }

    fun getCurrentDomain(): String {
        return manager.currentDomain
    }

    fun getDefaultDomain(): String {
        return manager.defaultDomain
    }

    fun initialize(
        context: Context,
        enable: Boolean,
        default: String,
        backups: List<String>,
        listener: DomainChangeListener?
    ) {
        manager.initialize(
            context,
            enable,
            default,
            backups,
            listener
        )
    }

    fun reportFailedDomain(domain: String) {
        manager.updateCurrentDomain(domain)
    }
}

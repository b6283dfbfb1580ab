/*
 * Forwarding wrapper over a DomainManagerImpl for sensors hosts. Unlike the other providers, it
 * exposes no default domain, and DomainUrlHelper never references it, so callers can read only its
 * current domain.
 */
package app.domain

import android.content.Context

object SensorsDomainProvider : DomainManager2 {
    private val manager = DomainManagerImpl("SensorsDomainManager")

    override suspend fun checkDomains(printMessage: (String) -> Unit) {
        manager.checkDomains(printMessage)
    }

    suspend fun ping() {
        manager.checkDomainsAndSwitchIfNeededConcurrent()
    }

    fun getCurrentDomain(): String {
        return manager.currentDomain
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

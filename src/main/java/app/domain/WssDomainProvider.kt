/*
 * Forwarding wrapper over the wss DomainManagerImpl. rewriteWssUrl moves socket URLs onto its
 * current domain, keeping that domain's scheme and port, and its default domain joins the fixed
 * wss prefix list.
 */
package app.domain

import android.content.Context

object WssDomainProvider : DomainManager2 {
    private val manager = DomainManagerImpl("WssDomainManager")

    override suspend fun checkDomains(printMessage: (String) -> Unit) {
        manager.checkDomains(printMessage)
    }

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

    /**
     * Passes the failing domain to the manager's updateCurrentDomain.
     */
    fun reportFailedDomain(domain: String) {
        manager.updateCurrentDomain(domain)
    }
}

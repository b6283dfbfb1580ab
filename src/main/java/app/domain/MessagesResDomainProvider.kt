/*
 * Forwarding wrapper over its own DomainManagerImpl, built with the same path argument as the
 * image provider. rewriteResUrl tries its current domain second, after the image hosts, and
 * isTrustedUrl counts its hosts.
 */
package app.domain

import android.content.Context

object MessagesResDomainProvider : DomainManager2 {
    private val manager = DomainManagerImpl("MessagesResDomainManager", "uploads/ping.txt")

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
            context, enable, default, backups, listener
        )
    }

    fun reportFailedDomain(domain: String) {
        manager.updateCurrentDomain(domain)
    }
}

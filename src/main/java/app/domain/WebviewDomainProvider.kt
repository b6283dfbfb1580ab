/*
 * Forwarding wrapper over the webview DomainManagerImpl. Besides the current and default domains,
 * it exposes the backup list, which DomainUrlHelper adds to the H5 prefixes and to isKnownHost.
 */
package app.domain

import android.content.Context

object WebviewDomainProvider : DomainManager2 {
    private val manager = DomainManagerImpl("WebviewDomainManager")

    override suspend fun checkDomains(printMessage: (String) -> Unit) {
        manager.checkDomains(printMessage)
    }

    suspend fun ping() {
        manager.checkDomainsAndSwitchIfNeededConcurrent()
    }

    /**
     * Returns the manager's backup list. Because these backups count as H5 prefixes, rewriteH5Url
     * also moves URLs that are already on a backup.
     */
    fun getDomainList(): List<String> {
        return manager.backupDomains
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

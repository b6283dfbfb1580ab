/*
 * Singleton that wraps a DomainManagerImpl for image resource hosts, built with an extra path
 * argument that the API manager lacks. Every call forwards to that manager. DomainUrlHelper uses
 * its current and default domains to rewrite image URLs and to check hosts.
 */
package app.domain

import android.content.Context

object ImgResDomainProvider : DomainManager2 {
    private val manager = DomainManagerImpl("ImgResDomainManager", "uploads/ping.txt")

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

    fun reportFailedDomain(domain: String) {
        manager.updateCurrentDomain(domain)
    }
}

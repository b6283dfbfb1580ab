/*
 * Same forwarding wrapper as the image provider, with its own manager name and the same path
 * argument. Its default domain feeds DomainUrlHelper.membersDomains, and its current domain is the
 * last rewrite target that rewriteResUrl tries.
 */
package app.domain

import android.content.Context

object MembersResDomainProvider : DomainManager2 {
    private val manager = DomainManagerImpl("MembersResDomainManager", "uploads/ping.txt")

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

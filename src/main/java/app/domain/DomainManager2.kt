package app.domain

/**
 * Suspending domain check shared by the provider objects, which report text through printMessage.
 */
interface DomainManager2 {
    /**
     * 檢查 Domain
     */
    suspend fun checkDomains(printMessage: (String) -> Unit)
}

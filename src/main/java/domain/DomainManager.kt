/*
 * Moves a request URL through a ranked list of fallback hosts after failures. nextUrl marks the
 * current host as tried, which raises its error count and re-sorts the shared domains list, then
 * swaps in the first untried host. A URL whose host is not in the list gets one unchanged retry.
 * UrlState carries the URL and the tried hosts across calls.
 */
package domain

import app.storage.PlayLinkSDK
import java.net.URI
import java.net.URL

object DomainManager {

    data class DomainItem(
        val domain: String,
        val priority: Int,
        var errorCount: Int = 0
    )

    class UrlState(
        currentUrl: String
    ) {

        var url: String = currentUrl

        val triedHosts = ArrayList<String>()
    }

    @JvmField
    val domains = arrayListOf(
        DomainItem("primary.example", priority = 1),
        DomainItem("secondary.example", priority = 2),
        DomainItem("tertiary.example", priority = 3)
    )

    fun isErrorCode(statusCode: Int): Boolean {
        // Redirects (3xx) count as success.
        return statusCode !in 200..399
    }

    fun nextUrl(urlState: UrlState?): UrlState? {
        if (urlState == null) {
            return null
        }
        if (domains.any { it.domain == URL(urlState.url).host }) {
            markTried(urlState)
            // Runs after the re-sort, so the untried host with the fewest errors wins.
            val nextHost = domains.firstOrNull { it.domain !in urlState.triedHosts }?.domain
            if (nextHost.isNullOrEmpty()) {
                return null
            }
            return urlState.switchHost(nextHost)
        } else {
            // Only the first failure of an unknown host is retried.
            if (urlState.triedHosts.isEmpty()) {
                markTried(urlState)
                PlayLinkSDK.getInstance().logger.debug("DomainManager", "Try again, url = ${urlState.url}")
                return urlState
            } else {
                return null
            }
        }

    }

    fun UrlState.switchHost(host: String): UrlState {
        val oldUri = URI(url)
        // Only scheme, user info, host and port go through the URI constructor; the raw path,
        // query and fragment are appended so their encoding is kept, and port -1 adds no port.
        val newUrl = URI(oldUri.scheme, oldUri.userInfo, host, oldUri.port, null, null, null).toString() +
            (oldUri.rawPath ?: "") + (oldUri.rawQuery?.let { "?$it" } ?: "") + (oldUri.rawFragment?.let { "#$it" } ?: "")
        runCatching {
            PlayLinkSDK.getInstance().logger.debug("DomainManager", "Try to use new host, url = $newUrl")
        }
        url = newUrl
        return this
    }

    fun markTried(urlState: UrlState) {
        val currentHost = URL(urlState.url).host
        domains.firstOrNull { it.domain == currentHost }?.run {
            errorCount++
        }
        // Hosts with fewer errors come first, ties broken by priority
        domains.sortWith(compareBy(DomainItem::errorCount, DomainItem::priority))
        urlState.triedHosts.add(currentHost)
    }

}

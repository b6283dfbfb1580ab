/*
 * Moves outgoing URLs onto the domain each provider has currently selected, and tests URLs against
 * lists of known hosts. Each rewrite method builds a prefix list from fixed hosts plus the
 * provider's default domain, and for H5 also its backups. It returns the input unchanged when the
 * input is nullish, when the provider has no current domain, or when no prefix matches; otherwise
 * it hands the URL to replaceDomain, which chooses the http or ws host swap by scheme. The lists
 * are rebuilt on every call, so they track provider changes without any cached state.
 */
package app.domain

import android.net.Uri
import app.text.isNullish

object DomainUrlHelper {
    /**
     * Plain string prefix test with no URL parsing, used by every rewrite method.
     */
    private fun String.matchesAnyPrefix(prefixList: List<String>): Boolean =
        prefixList.any { this.startsWith(it) }

    /**
     * Stricter than matchesAnyPrefix: the URL must start with a listed prefix, and its parsed host
     * must also equal that prefix's host, ignoring case. A URL that cannot be parsed or has no
     * host yields false, and a prefix without a host never matches.
     */
    private fun String.matchesAnyDomain(prefixList: List<String>): Boolean {
        val host = runCatching { Uri.parse(this).host }.getOrNull() ?: return false
        return prefixList.any { prefix ->
            val prefixHost = runCatching { Uri.parse(prefix).host }.getOrNull()
            this.startsWith(prefix) && prefixHost != null && prefixHost.equals(host, ignoreCase = true)
        }
    }

    fun apiDomains(): List<String> {
        // Two fixed API prefixes plus whatever default the API provider holds at call time.
        return listOf("https://api.chatroom.example")
            .plus(listOf("https://api.backupsite.example/"))
            .plus(listOf(ApiDomainProvider.getDefaultDomain()))
    }

    fun rewriteApiUrl(retUrl: String): String {
        if (retUrl.isNullish())
            return retUrl
        if (ApiDomainProvider.getCurrentDomain().isNullish())
            return retUrl
        if (retUrl.matchesAnyPrefix(apiDomains()))
            return replaceDomain(retUrl, ApiDomainProvider.getCurrentDomain())
        return retUrl
    }

    fun imgDomains(): List<String> {
        return listOf("https://img.chatroom.example")
            .plus(listOf(ImgResDomainProvider.getDefaultDomain()))
    }

    fun rewriteResUrl(retUrl: String): String {
        if (retUrl.isNullish())
            return retUrl
        // Providers are tried in order: image, then messages, then members. The first one whose
        // current domain is set and whose prefix list matches wins; a skipped provider falls
        // through to the next.
        if (ImgResDomainProvider.getCurrentDomain().isNullish().not()) {
            if (retUrl.matchesAnyPrefix(imgDomains()))
                return replaceDomain(retUrl, ImgResDomainProvider.getCurrentDomain())
        }
        if (MessagesResDomainProvider.getCurrentDomain().isNullish().not()) {
            if (retUrl.matchesAnyPrefix(messagesDomains()))
                return replaceDomain(retUrl, MessagesResDomainProvider.getCurrentDomain())
        }
        if (MembersResDomainProvider.getCurrentDomain().isNullish().not()) {
            if (retUrl.matchesAnyPrefix(membersDomains()))
                return replaceDomain(retUrl, MembersResDomainProvider.getCurrentDomain())
        }
        return retUrl
    }

    fun membersDomains(): List<String> {
        return listOf("https://members-res.chatroom.example")
            .plus(listOf(MembersResDomainProvider.getDefaultDomain()))
    }

    fun messagesDomains(): List<String> {
        return listOf("https://messages.chatroom.example")
            .plus(listOf(MessagesResDomainProvider.getDefaultDomain()))
    }

    fun h5Domains(): List<String> {
        // Unlike the other lists, this one also includes every webview backup domain, so URLs
        // already on a backup are moved to the current domain.
        return listOf("https://h5.chatroom.example")
            .plus(listOf(WebviewDomainProvider.getDefaultDomain()))
            .plus(WebviewDomainProvider.getDomainList())
    }

    fun rewriteH5Url(retUrl: String): String {
        if (retUrl.isNullish())
            return retUrl
        if (WebviewDomainProvider.getCurrentDomain().isNullish())
            return retUrl
        if (retUrl.matchesAnyPrefix(h5Domains()))
            return replaceDomain(retUrl, WebviewDomainProvider.getCurrentDomain())
        return retUrl
    }

    fun wssDomains(): List<String> {
        // A bare scheme-and-label prefix, so any wss URL whose host starts with that label
        // matches.
        return listOf("wss://wss.")
            .plus(listOf(WssDomainProvider.getDefaultDomain()))
    }

    fun rewriteWssUrl(retUrl: String): String {
        if (retUrl.isNullish())
            return retUrl
        if (WssDomainProvider.getCurrentDomain().isNullish())
            return retUrl
        if (retUrl.matchesAnyPrefix(wssDomains()))
            return replaceDomain(retUrl, WssDomainProvider.getCurrentDomain())
        return retUrl
    }

    /**
     * True only when the URL's host matches the image, messages or members resource lists. API, H5
     * and wss hosts are not included.
     */
    fun isTrustedUrl(retUrl: String): Boolean {
        if (retUrl.isNullish())
            return false
        if (retUrl.matchesAnyDomain(imgDomains()))
            return true
        if (retUrl.matchesAnyDomain(messagesDomains()))
            return true
        if (retUrl.matchesAnyDomain(membersDomains()))
            return true
        return false
    }

    /**
     * Same prefix-and-host test as isTrustedUrl, applied only to the API list.
     */
    fun isAllowedApiUrl(retUrl: String): Boolean {
        if (retUrl.isNullish())
            return false
        if (retUrl.matchesAnyDomain(apiDomains()))
            return true
        return false
    }

    fun replaceDomain(url: String, newDomain: String): String {
        // Both strings must share a scheme family, so an http URL is never moved onto a wss
        // domain. The "http" prefix also covers https, and "ws" covers wss.
        val isHttp = url.startsWith("http") && newDomain.startsWith("http")
        val isWss = url.startsWith("ws") && newDomain.startsWith("ws")
        return when {
            isHttp -> replaceHttpHost(url, newDomain)
            isWss -> replaceWssHost(url, newDomain)
            else -> url
        }
    }

    fun replaceHttpHost(url: String, newDomain: String): String {
        if (url.isNullish() || newDomain.isNullish())
            return url

        if (!url.startsWith("http") || !newDomain.startsWith("http"))
            return url

        // The URL is already on the new domain, so no rewrite is needed.
        if (url.startsWith(newDomain))
            return url

        return runCatching {
            val uri = Uri.parse(url)
            val path = uri.encodedPath.orEmpty()
            val query = uri.encodedQuery?.let { "?$it" }.orEmpty()
            "https://${Uri.parse(newDomain).host.orEmpty()}$path$query"
        }.getOrDefault(url)
    }

    fun replaceWssHost(url: String, newDomain: String): String {
        if (url.isNullish() || newDomain.isNullish())
            return url

        if (!url.startsWith("ws") || !newDomain.startsWith("ws"))
            return url

        if (url.startsWith(newDomain))
            return url

        // Same rules as replaceHttpHost, but the output keeps the domain's scheme and port (wss,
        // or ws for a plain socket).
        return runCatching {
            val uri = Uri.parse(url)
            val domain = Uri.parse(newDomain)
            val path = uri.encodedPath.orEmpty()
            val query = uri.encodedQuery?.let { "?$it" }.orEmpty()
            "${domain.scheme}://${domain.encodedAuthority.orEmpty()}$path$query"
        }.getOrDefault(url)
    }

    /**
     * Compares a bare host, exact and case-sensitive, against the webview default and backup
     * domains. Unlike the other checks, it takes a host rather than a URL.
     */
    fun isKnownHost(host: String): Boolean {
        if (host.isNullish())
            return false
        val domains = WebviewDomainProvider.getDomainList().plus(listOf(WebviewDomainProvider.getDefaultDomain()))
        return domains.any {
            Uri.parse(it).host == host
        }
    }
}

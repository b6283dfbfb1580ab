package log.interceptor

import app.domain.DomainUrlHelper
import app.network.NetworkManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request that names one of the API domains to the API domain in use now (the one the
 * domain check switched to), when the host switch is on and lists the host (an empty list covers
 * every API host).
 */
class DynamicHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val hostSwitch = NetworkManager.config.appConfig.hostSwitch
        val host = request.url().host()
        if (!hostSwitch.enable || (hostSwitch.hostList.isNotEmpty() && host !in hostSwitch.hostList)) {
            return chain.proceed(request)
        }
        val url = request.url().toString()
        val rewritten = DomainUrlHelper.rewriteApiUrl(url)
        if (rewritten == url) return chain.proceed(request)
        val newUrl = HttpUrl.parse(rewritten) ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}

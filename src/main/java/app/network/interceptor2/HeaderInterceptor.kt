/*
 * Adds the app-wide header values from NetworkManager's configuration to each outgoing request,
 * then passes the request on down the chain. The configuration is read again on every call, so a
 * change to it shows on the next request.
 */
package app.network.interceptor2

import app.network.NetworkManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the app's global headers (NetworkManager.config.appConfig.globalHeaders) on each request
 * that does not carry them yet; values not set are left out.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = NetworkManager.config.appConfig.globalHeaders
        // With the switch off, the request goes on exactly as it came, with no header added.
        if (!headers.enable) return chain.proceed(request)
        // The linked map keeps the listed order, so headers are added in this order. isPublish is
        // turned into text, so it is never null and is always sent.
        val values = linkedMapOf(
            "APIKEY" to headers.apiKey,
            "CODETAG" to headers.codeTag,
            "CHANNEL" to headers.channel,
            "MEMBERID" to headers.memberId,
            "DeviceId" to headers.uuid,
            "AgoraSdkVersion" to headers.agoraSdkVersion,
            "SysLanguage" to headers.language,
            "Gaid" to headers.gaid,
            "TimeZone" to headers.timeZone,
            "isPublish" to headers.isPublish.toString(),
            "AppType" to headers.appType,
            "IsoCode" to headers.isoCode,
            "Adid" to headers.adid,
            "Umid" to headers.umid,
            "BuildId" to headers.buildId
        )
        val builder = request.newBuilder()
        for ((name, value) in values) {
            // A null value is skipped, and a header the request already carries keeps its own
            // value. For example, a request that sets APIKEY itself keeps it, while DeviceId is
            // still added.
            if (value != null && request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}

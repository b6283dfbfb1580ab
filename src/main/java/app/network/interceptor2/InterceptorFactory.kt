package app.network.interceptor2

import app.auth2.TokenAuthenticator
import app.network.interceptor.NetworkInspector
import app.token.TokenSource
import httpclient.NetworkClient
import log.interceptor.DynamicHostInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Builds the interceptors and the authenticator that every API client of a NetworkClient shares,
 * following the client's feature switches (config.appConfig).
 */
object InterceptorFactory {

    @JvmStatic
    fun getDefaultAuthenticator(client: NetworkClient, tokenProvider: TokenSource?): TokenAuthenticator =
        TokenAuthenticator(client, tokenProvider)

    /**
     * In call order: host switch, sign headers, field encryption, then the inspector registry (it
     * reads the Noncestr header that signing adds).
     */
    @JvmStatic
    fun getDefaultInterceptors(registry: NetworkInspector, client: NetworkClient): List<Interceptor> {
        val features = client.config.appConfig
        val interceptors = ArrayList<Interceptor>()
        if (features.dynamicHostInterceptor) interceptors.add(DynamicHostInterceptor())
        if (features.businessSignInterceptor) interceptors.add(ApiSignInterceptor(client))
        if (features.fieldEncryption.enable) interceptors.add(RequestEncryptInterceptor())
        interceptors.add(RegistryInterceptor(registry))
        return interceptors
    }

    /**
     * Hands each request and its response or failure through the registry's decorators and
     * inspectors.
     */
    private class RegistryInterceptor(private val registry: NetworkInspector) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = registry.onRequest(chain.request())
            val response = try {
                chain.proceed(request)
            } catch (e: IOException) {
                registry.onError(request, e)
                throw e
            }
            return registry.onResponse(request, response)
        }
    }
}

package app.network.interceptor2

import app.setup.AppInitializer

/**
 * Signs a request that a web page builds itself (the "Mi" JS bridge's getBusinessSignV2), with the
 * app's request signer: the given parts that are present, and the page's key id and source, go
 * into the signed values.
 */
object SignatureInterceptor {

    fun signRequest(
        method: String?,
        path: String?,
        query: String?,
        body: String?,
        headers: String?,
        keyId: String?,
        source: String
    ): String {
        val values = mutableMapOf<String, String>()
        method?.let { values["method"] = it }
        path?.let { values["path"] = it }
        query?.let { values["query"] = it }
        body?.let { values["body"] = it }
        headers?.let { values["headers"] = it }
        keyId?.let { values["keyId"] = it }
        values["source"] = source
        return AppInitializer.httpClient.sign(values)
    }
}

/*
 * Resolves the host extracted from the input through DNS and reports a tagged success or failure
 * line to the callback, with the addresses and lookup time.
 */
package com.telnolio.playlink.download

import kotlinx.coroutines.CoroutineScope
import java.net.InetAddress

/**
 * DNS checker
 */
private class CheckDnsAction(
    private val scope: CoroutineScope,
    private val host: String,
    private val onResult: (String) -> Unit,
) {
    suspend fun run(): Any {
        val url = NetworkDiagnostics.extractHost(host)
        // An input with no extractable host is reported, but the method returns Unit rather than a
        // Result.
        if (url == null) {
            onResult("[FAIL] [DNS] Invalid URL: $host")
            return Unit
        }
        return try {
            val startTime = System.currentTimeMillis()
            val addresses = InetAddress.getAllByName(url)
            val elapsed = System.currentTimeMillis() - startTime
            val addressList = addresses.joinToString()
            onResult("[SUCCESS] [DNS] $url -> $addressList (${elapsed}ms)")
            Result.success(Unit)
        } catch (e: Throwable) {
            onResult("[FAIL] [DNS] Failed to resolve $url: ${e.message}")
            Result.failure(e)
        }
    }
}

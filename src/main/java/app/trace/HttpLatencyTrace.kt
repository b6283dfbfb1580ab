/*
 * Holds one HTTP call's URL, method and sampling decision, plus mutable phase timestamps, error
 * text and ids that are filled in as the call runs.
 */
package app.trace

import okhttp3.HttpUrl

data class HttpLatencyTrace(
    val url: HttpUrl,
    val method: String,
    val sampleRate: Float,
    val shouldSample: Boolean
) {
    /**
     * Each timestamp stays 0 until something sets it.
     */
    var callStart: Long = 0
    var dnsStart: Long = 0
    var dnsEnd: Long = 0
    var connectStart: Long = 0
    var connectEnd: Long = 0
    var secureStart: Long = 0
    var secureEnd: Long = 0
    var requestStart: Long = 0
    var requestEnd: Long = 0
    var responseStart: Long = 0
    var responseEnd: Long = 0
    var callEnd: Long = 0
    var bodyStart: Long = 0
    var bodyEnd: Long = 0
    var errorMessage: String? = null
    var sessionId: String? = null
    var requestId: String? = null
}

/*
 * Listener for named network events with string maps, and DNS lookup results.
 */
package app.net.monitor

import java.net.InetAddress

interface NetworkEventListener {
    fun onEvent(event: String, map: Map<String, String>)
    fun onDnsResult(hostname: String, ip: List<InetAddress>, cost: Int, type: String, fromCache: Boolean, sessionId: String?)
}

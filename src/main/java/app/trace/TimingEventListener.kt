/*
 * Times the phases of a sampled OkHttp call with System.nanoTime and sums them into one shared
 * HttpLatencyTrace. Each phase start writes a timestamp into one trace field, and the matching end
 * adds the elapsed time into another field, then resets the start field to 0. Repeated phases,
 * such as several connect attempts, therefore add up. Some string fields also hold the resolved
 * address, the socket address and the protocol.
 */
package app.trace

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * 阶段计时事件监听器
 * 
 * 1. 使用 HttpLatencyTrace 累计各阶段耗时
 * 2. callEnd/callFailed 时立即清理
 */
class TimingEventListener(
    private val call: Call,
    private val trace: HttpLatencyTrace
) : EventListener() {
    
    /**
     * The result only makes sense as a difference between two readings, so every stored value is
     * either a start mark or a summed duration.
     */
    private fun now(): Long = System.nanoTime()
    
    override fun dnsStart(call: Call, domainName: String) {
        // The DNS start mark is kept in callStart, and dnsEnd turns it into a duration added to
        // requestStart.
        trace.callStart = now()
    }
    
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.callStart > 0 时才累加
        if (trace.callStart > 0) {
            // Example: callStart 1,000 and endTime 1,500 add 500 ns to requestStart; the reset to
            // 0 stops a later dnsEnd with no new dnsStart from adding again.
            trace.requestStart += (endTime - trace.callStart)
            trace.callStart = 0
        }
        
        // 暂存首个解析地址
        trace.errorMessage = inetAddressList.firstOrNull()?.hostAddress
    }
    
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        // The connect start mark is kept in dnsStart, and connectEnd or connectFailed move it into
        // requestEnd.
        trace.dnsStart = now()
        // 暂存连接地址
        trace.sessionId = "${inetSocketAddress.hostString}:${inetSocketAddress.port}"
    }
    
    override fun secureConnectStart(call: Call) {
        // The TLS start mark is kept in dnsEnd, and secureConnectEnd moves it into responseStart.
        trace.dnsEnd = now()
    }
    
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.dnsEnd > 0 时才累加
        if (trace.dnsEnd > 0) {
            trace.responseStart += (endTime - trace.dnsEnd)
            trace.dnsEnd = 0
        }
    }
    
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.dnsStart > 0 时才累加
        if (trace.dnsStart > 0) {
            trace.requestEnd += (endTime - trace.dnsStart)
            trace.dnsStart = 0
        }
        
        // 暂存协议信息
        trace.requestId = protocol?.toString()
    }
    
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.dnsStart > 0 时才累加
        if (trace.dnsStart > 0) {
            // A failed attempt still closes the open connect mark, so its time is counted and the
            // next connectStart starts from 0.
            trace.requestEnd += (endTime - trace.dnsStart)
            trace.dnsStart = 0
        }
        
        trace.requestId = protocol?.toString()
    }
    
    override fun connectionAcquired(call: Call, connection: Connection) {
        // 连接获取成功，不累加阶段
        
        // 暂存协议信息
        val p = connection.protocol()
        // This overwrites the value set by connectEnd, so a pooled connection that never went
        // through connect still reports its protocol; a null protocol leaves requestId null.
        trace.requestId = p?.toString()
    }
    
    override fun requestHeadersStart(call: Call) {
        // The remaining pairs work the same way: request headers go into responseEnd, request body
        // into callEnd, response headers into bodyStart, and response body into bodyEnd.
        trace.connectStart = now()
    }
    
    override fun requestHeadersEnd(call: Call, request: Request) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.connectStart > 0 时才累加
        if (trace.connectStart > 0) {
            trace.responseEnd += (endTime - trace.connectStart)
            trace.connectStart = 0
        }
    }
    
    override fun requestBodyStart(call: Call) {
        trace.connectEnd = now()
    }
    
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.connectEnd > 0 时才累加
        if (trace.connectEnd > 0) {
            trace.callEnd += (endTime - trace.connectEnd)
            trace.connectEnd = 0
        }
    }
    
    override fun responseHeadersStart(call: Call) {
        trace.secureStart = now()
    }
    
    override fun responseHeadersEnd(call: Call, response: Response) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.secureStart > 0 时才累加
        if (trace.secureStart > 0) {
            trace.bodyStart += (endTime - trace.secureStart)
            trace.secureStart = 0
        }
    }
    
    override fun responseBodyStart(call: Call) {
        trace.secureEnd = now()
    }
    
    override fun responseBodyEnd(call: Call, byteCount: Long) {
        val endTime = now()
        // 一次性感应式累计：只有 trace.secureEnd > 0 时才累加
        if (trace.secureEnd > 0) {
            trace.bodyEnd += (endTime - trace.secureEnd)
            trace.secureEnd = 0
        }
    }
    
    /**
     * OkHttp ends each call with either callEnd or callFailed, so the store entry is removed on
     * both paths.
     */
    override fun callEnd(call: Call) {
        // 直接清理
        HttpLatencyTraceStore.removeTrace(call)
    }
    
    override fun callFailed(call: Call, ioe: IOException) {
        // 直接清理
        HttpLatencyTraceStore.removeTrace(call)
    }
}

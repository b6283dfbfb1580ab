/*
 * Times each phase of an OkHttp call and reports the results. Each phase's start callback stores a
 * SystemClock.elapsedRealtime stamp in startAtMap under an EVENT key, and the matching end or
 * failed callback writes the elapsed milliseconds into costMap. Other callbacks capture the URL,
 * method, request size, host name, resolved IPs, status code and response body size into plain
 * fields. When callEnd or callFailed fires, calculateData copies everything into a new OkHttpData2
 * and passes it to MonitorManager.arrangeData. The fields and both maps hold the values of a
 * single call, and callStart must run first because it sets isNeedCollect, which gates recording
 * and reporting.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import android.os.SystemClock
import android.text.TextUtils
import com.alrivio.apm.core.tools.monitor.MonitorManager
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
import analytics.Analytics
import log.LogUtil

open class MonitorEventListener : EventListener() {

    private val TAG = "MonitorEventListener"

    /**
     * Wall-clock time from System.currentTimeMillis, unlike the phase stamps, which use
     * elapsedRealtime; it becomes OkHttpData2.startTime and is never used to compute a cost.
     */
    var startAt = 0L //请求开始时间
    var url = "" //url地址
    var hostName = "" //域名
    var requestSize = 0L  //请求大小
    var responseSize = 0L //响应大小
    var responseCode = 0
    /**
     * Filled only in dnsEnd; if no DNS lookup runs for the call, it keeps its previous value, null
     * at first.
     */
    var ipList: List<String>? = null


    // 各阶段开始时间
    private val startAtMap: HashMap<String, Long> = HashMap()

    // 各阶段耗时
    private val costMap: HashMap<String, Long> = HashMap()

    var method: String? = null

    var okhttpData2: OkHttpData2? = null
    /**
     * Starts true and is recomputed per URL in callStart; when false, recordStart, recordEnd and
     * calculateData all return immediately.
     */
    var isNeedCollect = true

    /**
     * Keys shared by startAtMap and costMap. Only CALL, DNS, CONNECT, SECURE_CONNECT and
     * RESPONSE_HEADERS costs reach OkHttpData2; the rest are only logged.
     */
    object EVENT {
        const val CALL = "call"
        const val DNS = "dns"
        const val CONNECT = "connnect"
        const val REQUEST_HEADERS = "requestHeaders"
        const val REQUEST_BODY = "requestBody"
        const val RESPONSE_HEADERS = "responseHeaders"
        const val RESPONSE_BODY = "responseBody"
        const val SECURE_CONNECT = "secureConnect"
        const val PROXY_SELECT = "proxySelect"
    }


    /**
     * Builds a fresh OkHttpData2 on each call. A phase that never completed reports 0 through the
     * ?: 0L fallback. firstPackageCost is the length of the response-headers phase, not the time
     * since the call started.
     */
    private fun calculateData() {
        if (!isNeedCollect) { //不需要被收集
            return
        }

        okhttpData2 = OkHttpData2()
        okhttpData2?.run {
            this.url = this@MonitorEventListener.url
            this.startTime = this@MonitorEventListener.startAt
            this.requestSize = this@MonitorEventListener.requestSize
            this.responseSize = this@MonitorEventListener.responseSize
            this.responseCode = this@MonitorEventListener.responseCode
            this.costTime = costMap[EVENT.CALL] ?: 0L
            this.hostName = this@MonitorEventListener.hostName
            this.ipList = this@MonitorEventListener.ipList
            this.dnsCost = costMap[EVENT.DNS] ?: 0L
            this.tcpCost = costMap[EVENT.CONNECT] ?: 0L
            this.tlsCost = costMap[EVENT.SECURE_CONNECT] ?: 0L
            this.firstPackageCost = costMap[EVENT.RESPONSE_HEADERS] ?: 0L
            this.method = this@MonitorEventListener.method
            MonitorManager.arrangeData(this)
        }
    }

    private fun recordEnd(tag: String, succ: Boolean = true) {
        if (!isNeedCollect) { //不需要被收集
            return
        }

        // An end with no recorded start is ignored and leaves costMap untouched, for example when
        // the start ran while collection was off.
        if (startAtMap[tag] == null) {
            return
        }
        val startAt = startAtMap[tag]!!.toLong()
        val endAt = SystemClock.elapsedRealtime()
        // Example: start stamp 1000 and end stamp 1250 give a cost of 250 ms. If a phase runs
        // again, such as a second connect attempt, the new cost overwrites the old one.
        costMap[tag] = endAt - startAt
        if (succ) {
            LogUtil.getInstance().d(TAG, "$tag ->success, cost ${costMap[tag].toString()}ms")
        } else {
            LogUtil.getInstance().d(TAG, "$tag ->fail, cost ${costMap[tag].toString()}ms")
        }
    }


    private fun recordStart(tag: String) {
        if (!isNeedCollect) { //不需要被收集
            return
        }

        startAtMap[tag] = SystemClock.elapsedRealtime()
        LogUtil.getInstance().d(TAG, "$tag -> start")
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // The CALL cost must be recorded before calculateData runs, or costTime would be missing
        // or stale.
        recordEnd(EVENT.CALL)
        calculateData()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        // A failed call is still reported, with whatever phases and fields were captured before
        // the failure.
        recordEnd(EVENT.CALL, false)
        calculateData()
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        LogUtil.getInstance().d(TAG, "开始请求-> ${call.request().url()}")
        this.url = call.request().url().toString()
        // This is evaluated before recordStart(EVENT.CALL), so for a URL the config disables, not
        // even the call start is stamped.
        this.isNeedCollect =
            Analytics.config.collect.okHttpConfig.isEnableRecord(this.url)
        this.startAt = System.currentTimeMillis()
        this.requestSize = getRequestSize(call.request())
        this.method = call.request().method()
        recordStart(EVENT.CALL)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        recordEnd(EVENT.CONNECT)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        recordEnd(EVENT.CONNECT, false)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        recordStart(EVENT.CONNECT)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        recordEnd(EVENT.DNS)
        // Stores each resolved address in its textual form.
        val ipList = inetAddressList.map { it.hostAddress }
        this.ipList = ipList
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        recordStart(EVENT.DNS)
        this.hostName = domainName
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        recordEnd(EVENT.REQUEST_BODY)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        recordStart(EVENT.REQUEST_BODY)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        recordEnd(EVENT.REQUEST_HEADERS)
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        recordStart(EVENT.REQUEST_HEADERS)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        recordEnd(EVENT.RESPONSE_BODY)
        // byteCount is the number of body bytes OkHttp reports for the response body phase.
        responseSize = byteCount
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        recordStart(EVENT.RESPONSE_BODY)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        recordEnd(EVENT.RESPONSE_HEADERS)
        // The status code is taken when the headers finish, so it is known even if the body phase
        // never completes.
        responseCode = response.code()
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        recordStart(EVENT.RESPONSE_HEADERS)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        recordEnd(EVENT.SECURE_CONNECT)
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        recordStart(EVENT.SECURE_CONNECT)
    }


    /**
     * 获取请求内容大小，如果报文有请求体，则取ContentLength，
     * 如果没有请求体或ContentLength不大于0，返回url的长度
     */
    private fun getRequestSize(request: Request?): Long {
        // Example: a bodyless GET to a 30-byte URL gives 30, and a body whose contentLength is -1
        // (unknown) also falls back to the URL length. A null request or an empty URL string gives
        // 0.
        var size: Long = 0
        if (request != null && !TextUtils.isEmpty(request.url().toString())) {
            val requestBody = request.body()
            if (requestBody == null) {
                size = request.url().toString().toByteArray().size.toLong()
            } else {
                // 请求大小
                size = requestBody.contentLength()
                if (size <= 0) {
                    size = request.url().toString().toByteArray().size.toLong()
                }
            }
        }
        return size
    }
}

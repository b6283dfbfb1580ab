/*
 * An OkHttp EventListener that records SystemClock.elapsedRealtime() timestamps for each phase of
 * a call (DNS, TCP connect, TLS, response headers), along with the URL, method, resolved IPs,
 * status code and sizes, in mutable fields. callStart sets the URL, method and request size, and
 * each phase callback overwrites its own timestamps as OkHttp fires it. callEnd or callFailed
 * stamps the end time and calls calculateData, which packs the values into an OkHttpData3 and
 * hands it to MonitorManager.arrangeData when recording is enabled for the URL. All state lives in
 * instance fields, so one instance holds the figures of one call at a time.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import analytics.Analytics
import android.os.SystemClock
import android.text.TextUtils
import com.alrivio.apm.core.tools.monitor.MonitorManager
import errors.stackTraceString
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

open class MonitorEventListener2: EventListener() {

    private val TAG = javaClass.simpleName
    /**
     * Timestamps below are milliseconds of elapsedRealtime and stay 0 until their callback fires;
     * a call served on a pooled connection fires no DNS, connect or TLS events, so those fields
     * keep whatever they held before.
     */
    var mUrl = ""
    var mDomainName = ""
    var mMethod: String? = null
    var mIpList: List<String>? = null
    var mStart = 0L
    var mDnsStart = 0L
    var mDnsEnd = 0L
    var mConnectionStart = 0L
    var mConnectionEnd = 0L
    var mTlsStart = 0L
    var mTlsEnd = 0L
    var mEnd = 0L

    // 响应头开始读取开始时间戳
    var mResponseHeadersStart = 0L

    // 响应返回时间戳
    var mResponseHeadersEnd = 0L

    // 响应状态码
    var responseCode = 0

    // call 请求大小
    var requestSize = 0L
    // call 响应大小
    var responseSize = 0L

    var proxySelectStartAt: Long = 0
    var proxySelectEndAt: Long = 0

    /**
     * Copies the phase fields into an OkHttpData3; on success exp is null, so message and
     * stack_track become empty strings rather than null.
     */
    private fun calculateData(exp: Exception?){
        // The enable check is made per URL, so when it returns false for this URL nothing is
        // handed to MonitorManager for this call.
        if (Analytics.collect.okHttpConfig.isEnableRecord(mUrl)){
            val data = OkHttpData3().apply {
                url = mUrl
                hostName = mDomainName
                method = mMethod
                ipList = mIpList
                startAt = mStart
                dnsStartAt = mDnsStart
                dnsEndAt = mDnsEnd
                tcpStartAt = mConnectionStart
                tcpEndAt = mConnectionEnd
                tlsStartAt = mTlsStart
                tlsEndAt = mTlsEnd
                firstPackageStartAt = mResponseHeadersStart
                firstPackageEndAt = mResponseHeadersEnd
                endAt = mEnd
                message = exp?.message ?: ""
                stack_track = exp?.stackTraceString() ?: ""
            }
            MonitorManager.arrangeData(data)
        }
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // The end time is set before calculateData so that endAt is already filled when the record
        // is built.
        mEnd = SystemClock.elapsedRealtime()
        calculateData(null)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        // The failure path records the end time the same way, and passes the exception so that its
        // message and stack trace go into the record.
        mEnd = SystemClock.elapsedRealtime()
        calculateData(ioe)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        mStart = SystemClock.elapsedRealtime();
        // The full URL string, including any query, is the key used later for the enable check in
        // calculateData.
        mUrl= call.request().url().toString()
        requestSize = getRequestSize(call.request())
        mMethod = call.request().method()
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        mConnectionEnd = SystemClock.elapsedRealtime()
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)

        // A failed attempt also closes the connect interval; if OkHttp tries another route, the
        // next connectStart and connectEnd overwrite both values.
        mConnectionEnd = SystemClock.elapsedRealtime()
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        mConnectionStart = SystemClock.elapsedRealtime()
    }

    var connectionAcquiredAt: Long = 0
    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        connectionAcquiredAt = SystemClock.elapsedRealtime()

    }

    var connectionReleasedAt: Long = 0
    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        connectionReleasedAt = SystemClock.elapsedRealtime()

    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        mDnsEnd = SystemClock.elapsedRealtime()
        // One textual address per resolved InetAddress, in the order the resolver returned them.
        mIpList = inetAddressList.map { it.hostAddress }
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        mDnsStart = SystemClock.elapsedRealtime()
        // The host passed to DNS becomes the recorded hostName.
        mDomainName = domainName
    }

    var requestBodyEndAt: Long = 0
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestBodyEndAt = SystemClock.elapsedRealtime()
    }

    var requestBodyStartAt: Long = 0
    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        requestBodyStartAt = SystemClock.elapsedRealtime()
    }

    var requestHeadersEndAt: Long = 0
    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        requestHeadersEndAt = SystemClock.elapsedRealtime()
    }

    var requestHeadersStartAt: Long = 0
    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        requestHeadersStartAt = SystemClock.elapsedRealtime()
    }

    var responseBodyEndAt: Long = 0
    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)

        responseBodyEndAt = SystemClock.elapsedRealtime()
        // byteCount is the total number of response body bytes read.
        responseSize = byteCount
    }

    var responseBodyStartAt: Long = 0
    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStartAt = SystemClock.elapsedRealtime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)

        mResponseHeadersEnd = SystemClock.elapsedRealtime()
        // The status code is taken as soon as the headers arrive, before the body is read.
        responseCode = response.code()
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        mResponseHeadersStart= SystemClock.elapsedRealtime()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        // Runs for HTTPS connections only; handshake may be null and is not used.
        mTlsEnd = SystemClock.elapsedRealtime()
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        mTlsStart = SystemClock.elapsedRealtime()
    }


    // Body content length when known, otherwise the URL's byte length
    private fun getRequestSize(request: Request?): Long{
        return request?.let {
            if (TextUtils.isEmpty(it.url().toString())){
                0L
            }else{
                val requestBody = it.body()
                if (requestBody == null){
                    it.url().toString().toByteArray().size.toLong()
                }else{
                    val bytes = requestBody.contentLength()
                    // This return exits getRequestSize directly from inside the inline let block;
                    // a positive content length is returned as is.
                    return if (bytes > 0){
                        bytes
                    }else{
                        it.url().toString().toByteArray().size.toLong()
                    }
                }
            }
        }?: 0
    }
}

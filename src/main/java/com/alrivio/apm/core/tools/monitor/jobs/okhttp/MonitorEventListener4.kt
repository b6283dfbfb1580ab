/*
 * Collects per-call network timings from OkHttp's EventListener callbacks and hands one summary
 * record to MonitorManager. callStart binds the listener to the first call it sees and stores that
 * call's URL, method and estimated request size. It also checks whether collection is enabled for
 * the URL. Every later callback writes its timestamp or result into the fields only when checkCall
 * confirms the event belongs to that bound call. callEnd or callFailed then runs calculateData,
 * which copies the fields into an OkHttpData3, passes it on and clears currentCall so another call
 * can bind. Nothing here resets isUsed, so once it is set no further record is produced.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import android.os.SystemClock
import android.text.TextUtils
import com.alrivio.apm.core.tools.monitor.MonitorManager
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import analytics.Analytics
import apm.ApmLoggerProvider
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

class MonitorEventListener4 : EventListener() {

    private val TAG: String = "MonitorEventListener"

    /**
     * The call this instance measures. The first callStart sets it, and callEnd or callFailed
     * clears it. Every other callback compares its call against it through checkCall.
     */
    var currentCall: Call? = null
    var url: String = ""
    var method: String? = null//请求方式,get，post等
    var responseCode = 0//http状态码
    var requestSize = 0L//请求包大小
    var responseSize = 0L//返回包大小
    var hostName = ""//域名
    var ipList: List<String>? = null
    /**
     * All timestamps are SystemClock.elapsedRealtime milliseconds, so only differences matter:
     * dnsStartAt 1000 and dnsEndAt 1045 mean a 45 ms lookup. A field still at 0 was never set.
     */
    var startAt: Long = 0//发起请求时间
    var endAt: Long = 0//请求完成时间
    var connectionReleasedAt: Long = 0//连接释放时间

    var dnsStartAt: Long = 0//DNS开始解析时间戳
    var dnsEndAt: Long = 0//DNS结束解析时间戳
    var connectionAcquiredAt: Long = 0//连接获取时间戳
    var connectStartAt: Long = 0//tcp开始连接时间
    var connectEndAt: Long = 0//tcp结束连接时间
    var secureConnectStartAt: Long = 0//tls开始连接时间
    var secureConnectEndAt: Long = 0//tls结束连接时间
    var proxySelectStartAt: Long = 0//proxySelectStart
    var proxySelectEndAt: Long = 0//proxySelectEnd
    /**
     * Of the request and response phase fields, calculateData copies only the responseHeaders
     * pair, reporting them as firstPackageStartAt and firstPackageEndAt.
     */
    var requestHeadersStartAt: Long = 0//requestHeadersStart
    var requestHeadersEndAt: Long = 0//requestHeadersEnd
    var requestBodyStartAt: Long = 0//requestBodyStart
    var requestBodyEndAt: Long = 0//requestBodyEnd
    var responseHeadersStartAt: Long = 0//responseHeadersStart
    var responseHeadersEndAt: Long = 0//responseHeadersEnd
    var responseBodyStartAt: Long = 0//responseBodyStart
    var responseBodyEndAt: Long = 0//responseBodyEnd


    var okhttpData3: OkHttpData3? = null
    var isUsed = false//是否已使用过，避免重复处理
    var isNeedCollect = true//是否配置了要采集

    /**
     * Builds the report from whatever the callbacks stored. It returns early when the URL is
     * excluded by config or when this instance has already reported.
     */
    private fun calculateData() {
        if (!isNeedCollect) {
            return
        }
        if (isUsed) {
            ApmLoggerProvider.logger().d(TAG, "使用复用链接，不进行处理,$url")
            return
        }
        ApmLoggerProvider.logger().d(TAG, "第一次请求，开始处理,$url")

        okhttpData3 = OkHttpData3()
        okhttpData3?.url = url
        okhttpData3?.method = method
        okhttpData3?.requestSize = requestSize
        okhttpData3?.responseSize = responseSize
        okhttpData3?.responseCode = responseCode
        okhttpData3?.hostName = hostName
        okhttpData3?.ipList = ipList

        okhttpData3?.startAt = startAt
        okhttpData3?.dnsStartAt = dnsStartAt
        okhttpData3?.dnsEndAt = dnsEndAt
        okhttpData3?.tcpStartAt = connectStartAt
        okhttpData3?.tcpEndAt = connectEndAt
        okhttpData3?.tlsStartAt = secureConnectStartAt
        okhttpData3?.tlsEndAt = secureConnectEndAt
        okhttpData3?.firstPackageStartAt = responseHeadersStartAt
        okhttpData3?.firstPackageEndAt = responseHeadersEndAt
        okhttpData3?.endAt = endAt

        // The !! holds because okhttpData3 was assigned just above.
        MonitorManager.arrangeData(okhttpData3!!)
        // Set only after arrangeData returns, so if arrangeData throws, isUsed stays false.
        isUsed = true
    }

    /**
     * Compares by equality with currentCall. While currentCall is null every callback fails this
     * check, so the event is only logged and its data is dropped.
     */
    private fun checkCall(call: Call): Boolean {
        val isNormal = currentCall == call
        if (!isNormal) {
            ApmLoggerProvider.logger().d(TAG, "不匹配的call，${call.request().url()},currentCall is ${currentCall?.request()?.url()}")
        }
        return isNormal
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        if (checkCall(call)) {
            // The end time is taken before calculateData so it is part of the report. Clearing
            // currentCall afterwards lets the next callStart bind a new call.
            endAt = SystemClock.elapsedRealtime()
            calculateData()
            currentCall = null
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        if (checkCall(call)) {
            // A failed call is reported the same way as a finished one. Fields for phases that
            // never ran stay at their earlier values.
            endAt = SystemClock.elapsedRealtime()
            calculateData()
            currentCall = null
        }
    }

    override fun callStart(call: Call) {
        super.callStart(call)

        ApmLoggerProvider.logger().d(TAG, "开始请求-> hashCode:${hashCode()},${call.request().url()}")

        // A different call arriving while one is bound is ignored, so its events never mix into
        // the bound call's fields.
        if (currentCall != null && currentCall != call) {
            return
        }

        // These fields are written only for the call this listener tracks, so a later callStart
        // cannot overwrite them.
        startAt = SystemClock.elapsedRealtime()
        url = call.request().url().toString()

        // Re-read for each call that binds. calculateData skips reporting when it is false.
        isNeedCollect = Analytics.instance.collect.okHttpConfig.isEnableRecord(url)

        requestSize = getRequestSize(call.request())
        method = call.request().method()

        // Binds only when free. A repeated callStart for the already bound call re-records the
        // start fields without changing the binding.
        if (currentCall == null) {
            currentCall = call
        }

    }


    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        if (checkCall(call)) {
              connectEndAt = SystemClock.elapsedRealtime()
        }
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        if (checkCall(call)) {
             connectEndAt = SystemClock.elapsedRealtime()
        }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        if (checkCall(call)) {
             connectStartAt = SystemClock.elapsedRealtime()
        }
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        if (checkCall(call)) {
            connectionAcquiredAt = SystemClock.elapsedRealtime()
        }
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        if (checkCall(call)) {
            connectionReleasedAt=SystemClock.elapsedRealtime()
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        if (checkCall(call)) {
            dnsEndAt = SystemClock.elapsedRealtime()

            // Keeps each resolved address as text, in the order DNS returned them. The report
            // carries this list as ipList.
            ipList = inetAddressList.map {
                it.hostAddress
            }

        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        if (checkCall(call)) {
             dnsStartAt = SystemClock.elapsedRealtime()
            hostName = domainName
        }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        if (checkCall(call)) {
             requestBodyEndAt = SystemClock.elapsedRealtime()
        }
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        if (checkCall(call)) {
        requestBodyStartAt = SystemClock.elapsedRealtime()
        }
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        if (checkCall(call)) {
             requestHeadersEndAt = SystemClock.elapsedRealtime()
        }
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        if (checkCall(call)) {
             requestHeadersStartAt = SystemClock.elapsedRealtime()
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        if (checkCall(call)) {
             responseBodyEndAt = SystemClock.elapsedRealtime()
            // The response size is the body byte count OkHttp passes when the body is finished,
            // not a header value.
            responseSize = byteCount;
        }
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        if (checkCall(call)) {
             responseBodyStartAt = SystemClock.elapsedRealtime()
        }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        if (checkCall(call)) {
            responseHeadersEndAt = SystemClock.elapsedRealtime()
            // Stays 0 if the call fails before response headers arrive.
            responseCode = response.code()
        }
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        if (checkCall(call)) {
             responseHeadersStartAt = SystemClock.elapsedRealtime()
        }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        if (checkCall(call)) {
              secureConnectEndAt = SystemClock.elapsedRealtime()
        }
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        if (checkCall(call)) {
             secureConnectStartAt = SystemClock.elapsedRealtime()
        }
    }

    private fun getRequestSize(request: Request?): Long {
        var requestSize = 0L
        // A null request or an empty URL gives 0.
        if (request == null || TextUtils.isEmpty(request.url().toString())) {
            return requestSize
        }
        val requestBody = request.body()
        if (requestBody == null) {
            val s = request.url().toString()
            requestSize = s.toByteArray().size.toLong()
        } else {
            //直接采用返回Content-Length，这个可能不正确
            requestSize = requestBody.contentLength()
            // contentLength is -1 when unknown and 0 for an empty body, and both fall through to
            // the URL length.
            if (requestSize > 0) return requestSize
            val s = request.url().toString()
            requestSize = s.toByteArray().size.toLong()
        }
        return requestSize
    }
}

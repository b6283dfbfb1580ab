/*
 * Times the phases of one OkHttp call with SystemClock.elapsedRealtime and hands the resulting
 * OkHttpData3 record to MonitorManager.arrangeData once the call ends or fails. callStart creates
 * a new record and decides from the OkHttp config whether this URL is recorded. The DNS, TCP, TLS
 * and header callbacks then stamp fields on that record, while connection and request body
 * callbacks only update this listener's own fields, which are never copied into the record.
 * callEnd and callFailed both funnel into calculateData, and its isUsed flag is never cleared, so
 * one instance reports at most once.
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
import apm.ApmLoggerProvider

class MonitorEventListener3 : EventListener() {

    private val TAG: String = "MonitorEventListener"

    // 是否需要收集网络指标数据
    var isNeedCollect = true

    // 计算完成数据结束时间
    var endAt: Long = 0L

    // 请求接收时间
    var startAt: Long = 0L

    // 连接对象
    var connectionAcquiredAt: Long = 0

    // 释放连接对象
    var connectionReleasedAt: Long = 0

    // DNS开始
    var dnsStartAt: Long = 0
    // DNS结束
    var dnsEndAt: Long = 0

    // Proxy开始
    var proxySelectStartAt: Long = 0
    //Proxy结束
    var proxySelectEndAt: Long = 0

    //TCP开始
    var connectStartAt: Long = 0
    //TCP结束
    var connectEndAt: Long = 0

    //TLS 开始
    var secureConnectStartAt: Long = 0
    //TLS 结束
    var secureConnectEndAt: Long = 0

    // 请求数据开始时间
    var requestHeadersStartAt: Long = 0
    // 请求数据结束时间
    var requestHeadersEndAt: Long = 0

    // 请求body开始时间
    var requestBodyStartAt: Long = 0
    // 请求body结束时间
    var requestBodyEndAt: Long = 0

    // 接收body开始时间
    var responseBodyStartAt: Long = 0
    // 接收body结束时间
    var responseBodyEndAt: Long = 0

    // 接收Header开始时间
    var responseHeadersStartAt: Long = 0
    // 接收Header结束时间
    var responseHeadersEndAt: Long = 0

    // 真实存在的数据对象
    var okhttpData3: OkHttpData3? = null

    // 标记是否被复用
    var isUsed = false

    var url: String = ""

    var hostName: String = ""

    var ipList: List<String>? = null

    // 状态码
    var responseCode: Int = 0

    // 请求方式
    var method: String? = null

    // 请求大小
    var requestSize: Long = 0

    // 响应大小
    var responseSize: Long = 0

    /**
     * The record is built even when isNeedCollect is false, so every later callback still fills
     * it; only calculateData checks the flag before reporting.
     */
    override fun callStart(call: Call) {
        super.callStart(call)
        val okHttpConfig = Analytics.collect.okHttpConfig
        // 判断URL是否需要收集
        isNeedCollect = okHttpConfig.isEnableRecord(call.request().url().toString())
        // 每一个请求开始标志
        ApmLoggerProvider.logger().d(TAG,"开始请求->是否收集：${isNeedCollect}, hashcode：${hashCode()},${call.request().url()}")

        // Replaces any record left from an earlier call on this instance, so the later callbacks
        // write into the new one.
        okhttpData3 = OkHttpData3()
        okhttpData3?.startAt = SystemClock.elapsedRealtime()
        okhttpData3?.url = call.request().url().toString()
        okhttpData3?.requestSize = getRequestSize(call.request())
        okhttpData3?.method = call.request().method()

    }

    /**
     * connectStart and this method run once per connection attempt, so with two routes tried the
     * stored tcpStartAt and tcpEndAt are those of the last attempt.
     */
    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        okhttpData3?.tcpEndAt = SystemClock.elapsedRealtime()
    }

    /**
     * A failed attempt also stamps tcpEndAt, so the TCP span is still closed when no attempt
     * succeeds.
     */
    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        okhttpData3?.tcpEndAt = SystemClock.elapsedRealtime()
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        okhttpData3?.tcpStartAt = SystemClock.elapsedRealtime()
    }

    /**
     * Stored on the listener rather than the record, so this time does not reach MonitorManager.
     */
    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        connectionAcquiredAt = SystemClock.elapsedRealtime()
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        connectionReleasedAt = SystemClock.elapsedRealtime()

    }

    /**
     * Addresses are kept as hostAddress strings in the order the resolver returned them; the list
     * is presized to that count.
     */
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        okhttpData3?.dnsEndAt = SystemClock.elapsedRealtime()
        val list = ArrayList<String>(inetAddressList.size)
        for (inetAddress in inetAddressList) {
            list.add(inetAddress.hostAddress)
        }
        okhttpData3?.ipList = list
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        okhttpData3?.dnsStartAt = SystemClock.elapsedRealtime()
        okhttpData3?.hostName = domainName
    }

    /**
     * The request and response body timestamps and requestHeadersStartAt stay on the listener and
     * are not part of the reported record.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestBodyEndAt = SystemClock.elapsedRealtime()
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        requestBodyStartAt = SystemClock.elapsedRealtime()
    }

    /**
     * Both this method and responseHeadersEnd write firstPackageEndAt, so when a response arrives
     * the stored value is the response header end time, not this one.
     */
    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        okhttpData3?.firstPackageEndAt = SystemClock.elapsedRealtime()
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        requestHeadersStartAt = SystemClock.elapsedRealtime()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        responseBodyEndAt = SystemClock.elapsedRealtime()
        // byteCount is the number of response body bytes that were read, which may differ from any
        // Content-Length header.
        okhttpData3?.responseSize = byteCount
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStartAt = SystemClock.elapsedRealtime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        okhttpData3?.firstPackageEndAt = SystemClock.elapsedRealtime()
        okhttpData3?.responseCode = response.code()
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        okhttpData3?.firstPackageStartAt = SystemClock.elapsedRealtime()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        okhttpData3?.tlsEndAt = SystemClock.elapsedRealtime()
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        okhttpData3?.tlsStartAt = SystemClock.elapsedRealtime()
    }

    /**
     * Success and failure share calculateData, so a failed call is reported with whatever
     * timestamps were set before the failure.
     */
    override fun callEnd(call: Call) {
        super.callEnd(call)
        okhttpData3?.endAt = SystemClock.elapsedRealtime()
        calculateData()
    }

    /**
     * If this fires after callEnd has already reported, it only refreshes endAt, because isUsed
     * blocks a second report.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        okhttpData3?.endAt = SystemClock.elapsedRealtime()
        calculateData()
    }

    private fun calculateData(){
        ApmLoggerProvider.logger().d(TAG,"开始calculateData()")

        // 如果这次请求需要发送且数据不为空 并且没有被使用过就传递
        if (okhttpData3 == null) {
            ApmLoggerProvider.logger().d(TAG,"okhttp3Data 为空")
        }
        if (isUsed) {
            ApmLoggerProvider.logger().d(TAG,"使用复用链接${okhttpData3?.url}")
        }

        // A report needs collection enabled for the URL, no earlier report from this instance, and
        // an existing record, since callStart may not have run.
        if (isNeedCollect && !isUsed && okhttpData3 !=null ) {
            ApmLoggerProvider.logger().d(TAG,"开始处理数据")
            okhttpData3?.let {
                MonitorManager.arrangeData(it)
            }
            // Set only after a report, so an ignored URL leaves this false.
            isUsed = true
        }
    }

    // 请求体长度未知时以URL的字节数代替
    private fun getRequestSize(request: Request?): Long {
        var contentSize = 0L
        // A null request or an empty URL string gives 0 instead of a URL length.
        if (request == null || TextUtils.isEmpty(request.url().toString())) {
            return 0;
        }
        val requestBody = request.body()
        if (requestBody == null) {
            contentSize = request.url().toString().toByteArray().size.toLong()
        } else {
            contentSize = requestBody.contentLength()
            if (contentSize <= 0) {
                contentSize = request.url().toString().toByteArray().size.toLong()
            }
        }
        return contentSize
    }
}

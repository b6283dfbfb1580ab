/*
 * Mutable record of one HTTP request that keeps raw phase timestamps instead of durations, along
 * with error message and stack text. Each cost method subtracts a phase's start timestamp from its
 * end timestamp when called, so both timestamps of a pair must be set before its cost is read.
 * clone builds a new instance that shares the request details and timestamps but keeps the error
 * fields at their empty defaults.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import com.alrivio.apm.core.tools.monitor.base.BaseData

class OkHttpData3: BaseData() {
    //请求url
    var url: String? = null
    //请求方式
    var method: String? = null
    //请求体大小
    var requestSize: Long = 0
    //响应体大小
    var responseSize: Long = 0
    //请求响应码
    var responseCode: Int = 0

    //请求网络错误信息
    var message: String = ""
    //网络错误堆栈
    var stack_track: String = ""
    //拷贝请求信息及各阶段时间（不含错误信息）
    fun clone(): OkHttpData3? {
        // Only properties declared in this class are copied. ipList is assigned by reference, so
        // the clone and the original share one list object.
        var cloneTarget = OkHttpData3()
        cloneTarget.url = this.url
        cloneTarget.method = this.method
        cloneTarget.requestSize = this.requestSize
        cloneTarget.responseSize = this.responseSize
        cloneTarget.responseCode = this.responseCode
        cloneTarget.hostName = this.hostName
        cloneTarget.ipList = this.ipList
        cloneTarget.startAt = this.startAt
        cloneTarget.dnsStartAt = this.dnsStartAt
        cloneTarget.dnsEndAt = this.dnsEndAt
        cloneTarget.tcpStartAt = this.tcpStartAt
        cloneTarget.tcpEndAt = this.tcpEndAt
        cloneTarget.tlsStartAt = this.tlsStartAt
        cloneTarget.tlsEndAt = this.tlsEndAt
        cloneTarget.firstPackageStartAt = this.firstPackageStartAt
        cloneTarget.firstPackageEndAt = this.firstPackageEndAt
        cloneTarget.endAt = this.endAt
        return cloneTarget
    }

    //请求域名
    var hostName: String = ""

    var ipList: List<String>? = null

    //请求发起时间
    var startAt: Long = 0L
    //dns开始时间
    var dnsStartAt: Long = 0L
    //dns解析成功时间
    var dnsEndAt: Long = 0L
    //tcp连接开始时间
    var tcpStartAt: Long = 0L
    //tcp连接成功时间
    var tcpEndAt: Long = 0L
    //tls握手开始时间
    var tlsStartAt: Long = 0L
    //tls握手成功时间
    var tlsEndAt: Long = 0L
    //第一个数据包开始时间
    var firstPackageStartAt: Long = 0L
    //第一个数据包完全到达时间
    var firstPackageEndAt: Long = 0L
    //接口返回成功时间
    var endAt: Long = 0L

    /**
     * Each phase cost is end minus start: dnsStartAt 100 and dnsEndAt 130 give 30. A phase that
     * was never recorded gives 0 - 0 = 0, while a start with no end gives a negative value.
     */
    fun dnsCost(): Long {
        return dnsEndAt - dnsStartAt
    }

    fun tcpCost(): Long {
        return tcpEndAt - tcpStartAt
    }

    fun tlsCost(): Long {
        return tlsEndAt - tlsStartAt
    }

    fun firstPackageCost(): Long {
        return firstPackageEndAt - firstPackageStartAt
    }

    fun allCost(): Long {
        return endAt - startAt
    }
}

/*
 * Mutable record of one HTTP request. It adds the method, host name and resolved IP list, and
 * stores the DNS, TCP, TLS and first-package costs as ready-made values.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import com.alrivio.apm.core.tools.monitor.base.BaseData

class OkHttpData2: BaseData() {
    var url: String? = null
    var method: String? = null
    var requestSize: Long = 0
    var responseSize: Long = 0
    var responseCode: Int = 0

    var hostName: String = ""
    var ipList: List<String>? = null

    var startTime: Long = 0
    var costTime: Long = 0

    var dnsCost: Long = 0
    var tcpCost: Long = 0
    var tlsCost: Long = 0
    var firstPackageCost: Long = 0
}

/*
 * Mutable holder for one HTTP request's URL, body sizes, response code, start time and total
 * duration.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import com.alrivio.apm.core.tools.monitor.base.BaseData

class OkHttpData: BaseData() {
    var url: String? = null
    var requestSize: Long = 0
    var responseSize: Long = 0
    var responseCode: Int = 0
    var startTime: Long = 0
    var costTime: Long = 0
}

/*
 * Intercepts each OkHttp request whose URL is enabled in the OkHttp config, times it in wall-clock
 * milliseconds and reports its URL, sizes, status code and duration to MonitorManager as an
 * OkHttpData. intercept creates the record. recordRequest fills in the URL and request size before
 * the request proceeds, and recordResponse fills in the status and response size afterwards. All
 * three methods read and write the same okHttpData field.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import android.text.TextUtils
import com.alrivio.apm.core.config.OkHttpConfig
import com.alrivio.apm.core.tools.monitor.MonitorManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import analytics.Analytics
import java.io.IOException

//OkHttp 请求拦截器
class MonitorInterceptor : Interceptor {

    var okHttpData: OkHttpData? = null
    var okhttpConfig: OkHttpConfig = Analytics.instance.collect.okHttpConfig

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url().toString()


        // URLs that are not enabled pass straight through and leave no record.
        if (!Analytics.instance.collect.okHttpConfig.isEnableRecord(url)) {
            return chain.proceed(request)
        }
        val startTime = System.currentTimeMillis()

        okHttpData = OkHttpData()
        okHttpData?.startTime = startTime

        recordRequest(request)

        // If proceed throws, the exception leaves before arrangeData, so nothing is reported for
        // that request.
        var response = chain.proceed(request)

        // costTime is the time spent in the rest of the chain: with a start at 5000 and a return
        // at 5230, it is 230.
        okHttpData?.costTime = System.currentTimeMillis() - startTime


        recordResponse(response)
        okHttpData?.let { MonitorManager.arrangeData(it) }
        return response!!
    }

    /**
     * The size rule matches MonitorEventListener4.getRequestSize: a positive Content-Length is
     * used, otherwise the URL's byte length.
     */
    private fun recordRequest(request: Request?) {
        if (request == null) return
        if (TextUtils.isEmpty(request.url()?.toString())) {
            return
        }

        okHttpData?.url = request.url().toString()

        val requestBody = request.body()
        if (requestBody == null) {
            okHttpData?.requestSize = request.url().toString().toByteArray().size.toLong()
        } else {
            //直接采用返回Content-Length，这个可能不正确
            val contentLength: Long = requestBody.contentLength()
            if (contentLength > 0) {
                okHttpData?.requestSize = contentLength
            } else {
                okHttpData?.requestSize = request.url().toString().toByteArray().size.toLong()
            }
        }
    }

    private fun recordResponse(response: Response?) {
        if (response == null) {
            return
        }
        okHttpData?.responseCode = response.code()

        // Non-2xx responses report only their status code, and responseSize is not set.
        if (!response.isSuccessful) {
            return
        }
        val responseBody = response.body()
        if (responseBody == null) {
            return
        }
        var size = responseBody.contentLength()
        // When Content-Length is absent (-1) or 0, the whole body is pulled into the source's
        // buffer so that its size can be read. The buffered bytes remain for the caller to consume
        // from the returned response.
        if (size <= 0) {
            val source = responseBody.source()
            if (source != null) {
                try {
                    source.request(Long.MAX_VALUE) // Buffer the entire body
                } catch (e: IOException) {
                    // On a read error the size is whatever was buffered before the failure.
                    e.printStackTrace()
                }
                val buffer = source.buffer()
                size = buffer.size()
            }
        }
        okHttpData?.responseSize = size

    }
}

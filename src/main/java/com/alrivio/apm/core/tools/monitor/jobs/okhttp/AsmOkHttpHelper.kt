/*
 * Hooks into OkHttpClient.Builder so that every call made by the built client gets a
 * MonitorEventListener2 through MonitorFactory. An exception while setting the factory is printed
 * and not rethrown. The interceptor hook adds nothing.
 */
package com.alrivio.apm.core.tools.monitor.jobs.okhttp

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object AsmOkHttpHelper {

    fun insertEventListenerToOkHttpClientBuilder(builder: OkHttpClient.Builder) {
        try {
            builder.eventListenerFactory(MonitorFactory())
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun insertInterceptorToOkHttpClientBuilder(interceptors: MutableList<Interceptor>) {
        // 目前不添加任何拦截器
    }

    class MonitorFactory : EventListener.Factory {
        override fun create(call: Call): EventListener {
            // A new listener instance is created for each call.
            return MonitorEventListener2()
        }
    }

}

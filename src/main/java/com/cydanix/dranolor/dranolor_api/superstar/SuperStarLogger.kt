/*
 * Sends module messages to Android Log under the "SuperStar" tag: info calls do nothing, warnings
 * use Log.w, and errors use Log.e, attaching the throwable when non-null.
 */
package com.cydanix.dranolor.dranolor_api.superstar

import android.util.Log

/**
 * 超级明星模块日志工具
 */
object SuperStarLogger {

    // 普通信息不输出日志
    @JvmStatic
    fun logInfo(message: String) {
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.e("SuperStar", message, throwable)
        } else {
            Log.e("SuperStar", message)
        }
    }

    @JvmStatic
    fun logWarning(message: String) {
        Log.w("SuperStar", message)
    }
}

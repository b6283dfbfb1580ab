package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

/**
 * With no SerializedName here, renaming a property also changes the JSON key it reads.
 */
@Keep
class NeedInterceptExceptionConfig : JsonBean() {

    val exceptionItems: List<Item>? = null

    class Item : JsonBean() {
        /**
         * 最低的 versionCode 版本，
         *
         * 只有大于这个版本（且大于 versionName）的版本才会生效
         */
        var versionCode: Int = 0

        /**
         * 最低的 versionName 版本，
         *
         * 只有大于这个版本（且大于 versionCode）的版本才会生效
         */
        val versionName: String = ""

        val matchStack: List<String>? = null

        /**
         * Falls back to appProcess when the config omits restartWay.
         */
        val restartWay: RestartWay = RestartWay.appProcess
    }

    @Keep
    enum class RestartWay {
        /** 回到主线程启动 */
        mainThread,
        /** 只重启应用壳内进程，不杀进程，应用进度数据会被保留 */
        appProcess,
        /** 使用 Process.killProcess 杀进程重启 */
        killProcess,
        /** 只拦截不重启，可能发生未知 bug，慎用 */
        justCatch
    }
}

/*
 * Sends warnings to Android's Log only when the shared enabled flag is set and minLevel allows
 * them, with tags built by prefixTag.
 */
package app.log

import android.util.Log

    object MemLogger {
        /** 是否启用日志输出（默认关闭） */
        var enabled: Boolean = false

        /** 最低输出级别（仅在 enabled=true 时生效） */
        var minLevel: LogLevel = LogLevel.DEBUG

        /** Warn 日志的微小封装 */
        fun warn(tag: String, message: String, throwable: Throwable? = null) {
            // Levels compare by declaration order, so minLevel ERROR suppresses warnings while any
            // level up to WARN lets them through.
            if (!enabled || minLevel > LogLevel.WARN) return
            // A tag "net" is logged as "Mem-.net".
            Log.w(prefixTag(tag), message, throwable)
        }

        /**
         * 为传入的标签拼接"Mem-"前缀。
         */
        fun prefixTag(tag: String): String =
            if (tag.isEmpty()) "Mem-" else "Mem-.$tag"

        /** 日志级别 */
        enum class LogLevel {
            VERBOSE,
            DEBUG,
            INFO,
            WARN,
            ERROR
        }

    }

/*
 * Decides whether a crash's stack trace matches one of the intercept rules held in the active app
 * configuration. A trace string is split into trimmed, non-blank lines. Each configured item lists
 * match fragments, and an item matches only when every fragment appears as a substring of some
 * trace line. Items stored under the key "alrivio-6.6.902" are checked before those under "all",
 * and the first item that matches wins.
 */
package app.exception2

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.NeedInterceptExceptionConfig
import app.config2.ConfigManager

/**
 * 异常配置匹配工具类
 * 负责从服务器配置中查找匹配的异常配置项
 */
object ExceptionConfigMatcher {

    /**
     * 解析堆栈字符串为行列表
     *
     * @param stackTraceString 堆栈字符串
     * @return 处理后的堆栈行列表
     */
    fun parseStackTrace(stackTraceString: String): List<String> {
        // Splitting only on "\n" leaves any trailing "\r" for trim to remove; for example "a\n\n
        // b " becomes ["a", "b"].
        return stackTraceString.split("\n")
            .map { it.trim() }
            .filter { it.isNotBlank() }
    }

    /**
     * 检查本地异常堆栈是否包含服务器匹配堆栈的所有内容
     *
     * @param localExceptionStackList 本地异常堆栈列表
     * @param serverMatchStackList 服务器匹配堆栈列表
     * @return 如果服务器匹配堆栈的所有项都在本地异常堆栈中（或服务器匹配堆栈为 null）返回 true
     */
    fun matchesAllStacks(
        localExceptionStackList: List<String>,
        serverMatchStackList: List<String>?,
    ): Boolean {
        // A null list matches, and so does an empty list because all over no elements is true, so
        // an item without fragments matches every trace.
        return serverMatchStackList?.all { serverStack ->
            containsStack(localExceptionStackList, serverStack)
        } ?: true
    }

    /**
     * 检查堆栈列表是否包含指定的堆栈字符串
     *
     * @param localExceptionStackList 本地异常堆栈列表
     * @param serverStack 服务器匹配堆栈项
     * @return 如果包含返回 true
     */
    fun containsStack(localExceptionStackList: List<String>, serverStack: String?): Boolean {
        // A null fragment never matches any line; the test is a trimmed substring check, not
        // equality of whole lines.
        return localExceptionStackList.any { localStack ->
            serverStack?.trim()?.let { localStack.trim().contains(it) } == true
        }
    }

    /**
     * 从服务器配置中查找匹配的异常配置项
     *
     * @param localExceptionStack 本地异常堆栈列表
     * @return 匹配的服务器配置项，如果没有匹配则返回 null
     */
    fun findMatchingConfigItem(localExceptionStack: List<String>): NeedInterceptExceptionConfig.Item? {
        return try {
            // The configuration is read once per key; a null configuration or a missing key adds
            // no items from that source.
            val versionConfig = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)
                ?.needInterceptExceptionConfig
                ?.get("alrivio-6.6.902")

            val bottomConfig = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)
                ?.needInterceptExceptionConfig
                ?.get("all")

            // 合并所有配置项，按优先级顺序检查
            ((versionConfig?.exceptionItems ?: emptyList()) +
                    (bottomConfig?.exceptionItems ?: emptyList()))
                .firstOrNull { item ->
                    matchesAllStacks(localExceptionStack, item?.matchStack)
                }
        } catch (th: Throwable) {
            // Any failure while reading or matching is reported to Crashlytics and treated as no
            // match, so the caller falls through to its next step.
            Firebase.crashlytics.recordException(th)
            null
        }
    }
}

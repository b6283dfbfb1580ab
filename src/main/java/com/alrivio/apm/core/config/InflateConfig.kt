/*
 * Decides whether a name may be recorded: nothing passes while enableUpload is off, and otherwise
 * prefix rules decide.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class InflateConfig: BaseConfig() {
    //事件操作上报控制
    var useIncludeRule = true
    var excludes: HashSet<String> = HashSet()
    var includes: HashSet<String> = HashSet()

    fun isEnableRecord(name: String): Boolean {
        if (!enableUpload) {
            return false
        }

        // An empty includes set rejects every name, while an empty excludes set accepts every
        // name.
        if (useIncludeRule) {
            return includes.any { name.startsWith(it) }
        } else {
            return excludes.none { name.startsWith(it) }
        }
    }
}

/*
 * Allows a name to be recorded only when upload is enabled and the prefix rule chosen by
 * useIncludeRule passes.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class RenderConfig : BaseConfig() {
    //事件操作上报控制
    var useIncludeRule = true
    var excludes: HashSet<String> = HashSet()
    var includes: HashSet<String> = HashSet()


    fun isEnableRecord(name:String): Boolean {
        if (!enableUpload) {
            return false
        }

        // The two sets are never combined: with useIncludeRule on, excludes is ignored, and with
        // it off, includes is ignored.
        if (useIncludeRule) {
            return includes.any { name.startsWith(it) }
        } else {
            return excludes.none { name.startsWith(it) }
        }
    }
}

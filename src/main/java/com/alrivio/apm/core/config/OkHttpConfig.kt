/*
 * Gates recording of a name on the upload flag first, then on prefix matching against one of two
 * sets.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class OkHttpConfig : BaseConfig() {
    //事件操作上报控制
    var useIncludeRule = true
    var excludes: HashSet<String> = HashSet()
    var includes: HashSet<String> = HashSet()

    fun isEnableRecord(name:String): Boolean {
        if (!enableUpload) {
            return false
        }

        // Include mode needs some prefix to match, so it rejects all names when includes is empty;
        // exclude mode accepts all names when excludes is empty.
        if (useIncludeRule) {
            return includes.any { name.startsWith(it) }
        } else {
            return excludes.none { name.startsWith(it) }
        }
    }
}

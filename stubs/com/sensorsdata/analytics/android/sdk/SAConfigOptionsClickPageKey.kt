// Stand-in for the "click page key" option (setAddClickPageKey) of the analytics SDK build the
// code was written against; the SDK that Maven Central serves (6.6.1) has no such option. The key
// is kept per options object, and nothing in the served SDK reads it.
package com.sensorsdata.analytics.android.sdk

import java.util.WeakHashMap

private val clickPageKeys = WeakHashMap<SAConfigOptions, String>()

fun SAConfigOptions.setAddClickPageKey(key: String): SAConfigOptions {
    clickPageKeys[this] = key
    return this
}

/*
 * Adds two optional activity names to the shared BaseConfig settings.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class StartupConfig : BaseConfig() {
    var mainActivity: String? = null
    var launchActivity: String? = null
}

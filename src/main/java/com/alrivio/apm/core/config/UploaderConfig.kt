/*
 * Plain settings for an uploader; unlike the other configs, it does not extend BaseConfig.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class UploaderConfig {
    var tokenServerUrl = ""
    var initialDelay = 3000L
    /**
     * 30 seconds converted to milliseconds, which is 30000.
     */
    var interval = TimeUnit.SECONDS.toMillis(30)
    var maxIntervalUploadNum = 20
}

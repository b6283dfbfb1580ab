/*
 * Decides on each call whether to report, combining the upload flag with a random sample rate.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class WssMsgLatencyConfig : BaseConfig() {
    //采样率
    var sampleRate: Float = 0f

    fun shouldReport(): Boolean {
        if (!enableUpload) {
            return false
        }

        // A rate at or below 0 never reports and a rate at or above 1 always reports; for example,
        // 0.25 passes about one call in four.
        if (sampleRate <= 0) {
            return false
        } else if (sampleRate >= 1) {
            return true
        }

        return Math.random() < sampleRate
    }
}

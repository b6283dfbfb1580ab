/*
 * Top-level shortcuts to the SDK logger and the build's sensors server URL.
 */
package app.analytics3

import app.log2.Logger

val logger: Logger = AnalyticsSdk.logger

val AnalyticsSdk.AnalyticsConfig.currentSensorsUrl: String?
    get() = if (debug) sensorsTestUrl else sensorsProdUrl

@JvmName("loggerOf")
fun getLogger(): Logger {
    return logger
}

/*
 * Gson model of one entry in the tasks list: task and device IDs, Long time fields, a status code
 * and log URLs.
 */
package com.telnolio.playlink.logger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * logUrls can be null as well as empty, so readers must handle both cases.
 */
@Keep
data class LogTaskInfo(
    @SerializedName("task_id") val taskId: Int = 0,
    @SerializedName("device_id") val deviceId: String = "",
    @SerializedName("start_time") val startTime: Long = 0L,
    @SerializedName("end_time") val endTime: Long = 0L,
    @SerializedName("submit_time") val submitTime: Long = 0L,
    @SerializedName("expire_time") val expireTime: Long = 0L,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("log_urls") val logUrls: List<String>? = null
)

/*
 * Gson model for the "tasks" array inside a device-task response's data field.
 */
package com.telnolio.playlink.logger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataWrapper(
    @SerializedName("tasks") val tasks: List<LogTaskInfo>
)

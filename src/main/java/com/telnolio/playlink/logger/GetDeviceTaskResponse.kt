/*
 * Gson model of the device-task reply: ret_code and ret_msg beside a nullable data object that
 * holds the tasks.
 */
package com.telnolio.playlink.logger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetDeviceTaskResponse(
    @SerializedName("data") val data: DataWrapper?,
    @SerializedName("ret_code") val retCode: Int = 0,
    @SerializedName("ret_msg") val retMsg: String = ""
)

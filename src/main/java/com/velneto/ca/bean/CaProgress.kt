/*
 * Progress state of an order: a status code, an expiry timestamp and a countdown in seconds, each
 * zero until filled.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CaProgress : JsonBean() {
    @SerializedName("progress_status")
    var progressStatus = 0
    @SerializedName("expire_ts")
    var expireTs: Long = 0
    @SerializedName("progress_countdown_seconds")
    var progressCountdownSeconds: Long = 0
}

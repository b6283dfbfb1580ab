/*
 * Holds one live_room_mode setting read from JSON, initialized to 20.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 发现页面云控
 */
@Keep
class DiscoverConfig : JsonBean() {
    @SerializedName("live_room_mode")
    val live_room_mode = 20
}

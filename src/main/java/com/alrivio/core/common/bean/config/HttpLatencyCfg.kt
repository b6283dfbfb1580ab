/*
 * Holds the HTTP latency settings nested inside ApmConfig.
 */
package com.alrivio.core.common.bean.config

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Defaults are disabled, sample rate 1 and an empty URL list.
 */
data class HttpLatencyCfg(
        @SerializedName(value = "enable")
        val enable: Boolean = false,
        @SerializedName(value = "sample_rate")
        val sampleRate: Float = 1f,
        @SerializedName(value = "urls")
        val urls: List<String> = emptyList()
) : JsonBean()

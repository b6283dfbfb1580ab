/*
 * Gson-mapped switch for HTTP latency sampling; with every parameter defaulted, absent keys leave
 * it off, rate 1, no URLs.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class HttpLatencyCfg(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("sample_rate")
    val sampleRate: Float = 1f,
    @SerializedName("urls")
    val urls: List<String?> = emptyList()
) : JsonBean()

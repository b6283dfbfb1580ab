package com.alrivio.core.common.bean.config

import com.alrivio.core.common.bean.JsonBean
import naming.JsonFieldName

/**
 * Off by default, with no URLs and a sample rate of 1.
 */
data class HttpLatencyCfg(
        @JsonFieldName(value = "enable")
        val enable: Boolean = false,
        @JsonFieldName(value = "sample_rate")
        val sampleRate: Float = 1f,
        @JsonFieldName(value = "urls")
        val urls: List<String> = emptyList()
) : JsonBean()

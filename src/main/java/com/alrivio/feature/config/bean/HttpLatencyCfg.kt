package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Off by default; sampleRate defaults to 1f, and URL entries may be null.
 */
data class HttpLatencyCfg(
    @c_2("enable")
    val enable: Boolean = false,
    @c_2("sample_rate")
    val sampleRate: Float = 1f,
    @c_2("urls")
    val urls: List<String?> = emptyList()
) : JsonBean()

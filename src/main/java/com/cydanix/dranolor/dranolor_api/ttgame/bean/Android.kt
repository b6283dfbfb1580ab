/*
 * Describes a game's Android download data: a bundle list, a URL, two download flags and an unzip
 * timeout.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Kotlin defaults fill in only omitted constructor arguments; an explicit null is stored as null.
 */
data class Android(
    val bundles: List<Bundle>?,
    val url: String?,
    /**
     * 是否需要拉起app之后在进行下载
     */
    val need_app_download: Boolean? = false,
    val need_app_download2: Boolean? = false,
    /**
     * 超时时间
     */
    val unzip_timout: Long? = 10000L,
) : JsonBean()

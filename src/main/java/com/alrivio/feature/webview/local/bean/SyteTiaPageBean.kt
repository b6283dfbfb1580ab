package com.alrivio.feature.webview.local.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field has a default, so the class can be built with no arguments; version and priority
 * then start at 0.
 */
@Keep
data class SyteTiaPageBean(
        @c_2("file_path")
        val filePath: String? = null,
        @c_2("file_md5")
        val fileMd5: String? = null,
        @c_2("version")
        val version: Int = 0,
        @c_2("priority")
        val priority: Int = 0
) : JsonBean()

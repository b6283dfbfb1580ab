/*
 * Gson-mapped record of a page file's path, MD5 string, version and priority. Because every
 * constructor parameter has a default, absent keys leave null or zero.
 */
package com.alrivio.feature.webview.local.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
data class SyteTiaPageBean(
        @SerializedName("file_path")
        val filePath: String? = null,
        @SerializedName("file_md5")
        val fileMd5: String? = null,
        @SerializedName("version")
        val version: Int = 0,
        @SerializedName("priority")
        val priority: Int = 0
) : JsonBean()

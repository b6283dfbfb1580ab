/*
 * Gson-mapped holder for one nullable URL read from the JSON key file_url.
 */
package com.alrivio.feature.webview.local

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class SyteTiaConfigBean(
        @SerializedName("file_url")
        val url: String?
) : JsonBean()

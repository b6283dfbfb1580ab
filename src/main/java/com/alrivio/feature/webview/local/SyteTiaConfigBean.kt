package com.alrivio.feature.webview.local

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class SyteTiaConfigBean(
        @c_2("file_url")
        val url: String?
) : JsonBean()

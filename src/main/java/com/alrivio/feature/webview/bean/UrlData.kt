/*
 * Pairs a URL with an optional map of string parameters.
 */
package com.alrivio.feature.webview.bean

import com.alrivio.core.common.bean.JsonBean

class UrlData : JsonBean() {
    var url: String? = null
    var param: Map<String, String>? = null
}

/*
 * Holds two nullable token strings as a JsonBean; both start as empty strings, not null.
 */
package com.alrivio.feature.webview.bean

import com.alrivio.core.common.bean.JsonBean

class WebToken : JsonBean() {
    var webUmidToken: String? = ""
    var uaToken: String? = ""
}

/*
 * Holds a code and an id as nullable fields on a JsonBean.
 */
package com.alrivio.feature.webview.bean

import com.alrivio.core.common.bean.JsonBean

class LoginParameter : JsonBean() {
    var code: String? = null
    var id: String? = null
}

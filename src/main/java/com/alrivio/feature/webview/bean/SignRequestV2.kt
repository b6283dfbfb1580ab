/*
 * Carries the parts of a request to sign (key id, path, query, headers, method and body) as
 * nullable strings.
 */
package com.alrivio.feature.webview.bean

import com.alrivio.core.common.bean.JsonBean

class SignRequestV2 : JsonBean(){
    var keyId: String? = null
    var path: String? = null
    var query: String? = null
    var headers: String? = null
    var method: String? = null
    var body: String? = null
}

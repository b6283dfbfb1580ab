/*
 * Mutable Gson bean holding one push_url, which is null until set or parsed.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class ShareScreenResultBean : JsonBean() {
    var push_url: String? = null
}

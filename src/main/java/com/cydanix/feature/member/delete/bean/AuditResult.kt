/*
 * JSON-mapped audit outcome with a numeric code and optional error text, plus a nested item type
 * holding text fields and a boolean result.
 */
package com.cydanix.feature.member.delete.bean

import com.alrivio.core.common.bean.JsonBean

class AuditResult : JsonBean() {
    var code: Int = 0
    var error: String? = null

    class AuditItem : JsonBean() {
        var url: String? = null
        var content: String? = null
        var notice: String? = null
        var title: String? = null
        var result: Boolean = false
    }
}

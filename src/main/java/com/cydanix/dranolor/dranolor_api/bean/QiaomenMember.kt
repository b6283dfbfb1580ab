/*
 * Holds a member's id, nickname, avatar URL and ttl, all nullable and null by default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class QiaomenMember : JsonBean() {
    var id: String? = null
    var nickname: String? = null
    var avatar_url: String? = null
    var ttl: Int? = null
}

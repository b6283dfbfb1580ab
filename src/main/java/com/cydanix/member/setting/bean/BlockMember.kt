/*
 * Blocked-member record deserialized as a JsonBean; every field is nullable and defaults to null.
 */
package com.cydanix.member.setting.bean

import com.alrivio.core.common.bean.JsonBean

class BlockMember : JsonBean() {
    var id: String? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var time: String? = null
}

/*
 * A JsonBean pairing a position, default 0, with nullable content text.
 */
package com.cydanix.member.edit.bean

import com.alrivio.core.common.bean.JsonBean

class ItemSelectedData : JsonBean() {
    var position: Int = 0
    var content: String? = null
}

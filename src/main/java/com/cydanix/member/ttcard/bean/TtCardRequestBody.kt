/*
 * Request fields for tags: a tag type id, selected subset ids, and a social signature.
 */
package com.cydanix.member.ttcard.bean

import com.alrivio.core.common.bean.JsonBean

class TtCardRequestBody : JsonBean() {
    var tag_type_id: Int = 0 //获取标签的类型id
    var subset_ids: List<Int>? = null//例：1,2,3,4
    var saying: String? = null // 社交签名
}

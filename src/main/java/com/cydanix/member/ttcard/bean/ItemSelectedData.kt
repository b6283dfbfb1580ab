/*
 * Holds a selected position and its text content as a JSON bean.
 */
package com.cydanix.member.ttcard.bean

import com.alrivio.core.common.bean.JsonBean

class ItemSelectedData : JsonBean() {
    var position: Int = 0 // 选中的位置
    var content: String? = null // 选中的文本内容
}

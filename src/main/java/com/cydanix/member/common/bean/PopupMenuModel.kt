/*
 * Holds one popup menu entry, an integer id and a display title, as a JSON bean.
 */
package com.cydanix.member.common.bean

import com.alrivio.core.common.bean.JsonBean

data class PopupMenuModel constructor(
    var itemId: Int,
    var title: String
) : JsonBean() {

}

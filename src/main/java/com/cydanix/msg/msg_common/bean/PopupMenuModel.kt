/*
 * JSON bean holding a non-null item id and title, both required by the constructor.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class PopupMenuModel (var itemId: Int, var title: String): JsonBean(){

}

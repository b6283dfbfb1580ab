/*
 * JSON bean holding an optional CPHouse in its cp_house field.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class ExtConversationList: JsonBean(){

    var cp_house: CPHouse? = null
}

/*
 * JSON bean with nullable type, target_id and scene fields, all null by default.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class FollowTargetBody: JsonBean() {

    var type: Int? = null
    var target_id: String? = null
    var scene: String? = null
}

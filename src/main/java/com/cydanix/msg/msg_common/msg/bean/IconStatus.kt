/*
 * Holds a small-team round count and a nullable depth, both defaulting to 0.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class IconStatus : JsonBean() {

    var small_team_rounds: Int = 0

    //小团体层级
    var small_team_depth: Int? = 0
}

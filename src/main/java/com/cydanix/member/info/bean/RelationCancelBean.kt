/*
 * Request fields for cancelling a relation; type and action default to -1 until set.
 */
package com.cydanix.member.info.bean

import com.alrivio.core.common.bean.JsonBean

class RelationCancelBean : JsonBean() {
    //对方 id
    var target_id: String = ""

    var type: Int = -1

    //是否送分手礼物
    var with_byebye_gift:Boolean=false

    var action: Int = -1
}

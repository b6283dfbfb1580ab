/*
 * Holds nullable profile fields plus charge text, couple flag and order id, each null until
 * assigned.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class TopBossLingBean: JsonBean() {
    var nickname: String? = null
    var avatar_url: String? = null
    var first_charged_text: String? = null
    var sex: Int? = null
    var id: String? = null
    var member_id: String? = null
    var age_str: String? = null
    var with_cp: Boolean? = null
    var order_id: String? = null
}

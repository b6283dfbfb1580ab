/*
 * Holds nullable profile fields and a tag list; isMale reads the numeric sex code.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class TopEncounterBean: JsonBean() {
    var nickname: String? = null
    var avatar_url: String? = null
    var sex: Int? = null
    var id: String? = null
    var member_id: String? = null
    var age_str: String? = null
    var tags: MutableList<String>? = null

    /**
     * True only when sex is 0; null or any other code gives false.
     */
    fun isMale(): Boolean {
        return sex != null && sex == 0
    }

}

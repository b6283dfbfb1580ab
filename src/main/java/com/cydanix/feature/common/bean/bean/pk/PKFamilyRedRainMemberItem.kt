/*
 * Member entry holding avatar, id, nickname, sex code and a nullable value defaulting to 0.
 */
package com.cydanix.feature.common.bean.bean.pk

import com.alrivio.core.common.bean.JsonBean

class PKFamilyRedRainMemberItem : JsonBean() {
    var avatar: String? = null
    var member_id: String? = null
    var nickname: String? = null
    var sex: Int = 0
    var value: Long? = 0
}

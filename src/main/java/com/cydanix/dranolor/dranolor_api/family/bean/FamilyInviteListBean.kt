/*
 * Holds a list of invited members and a nullable has_more flag that starts as false.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class FamilyInviteListBean : JsonBean() {
    var list: List<Member>? = null
    var has_more: Boolean? = false
}

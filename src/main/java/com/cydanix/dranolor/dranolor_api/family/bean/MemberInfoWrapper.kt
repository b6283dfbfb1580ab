/*
 * Wraps one optional Member in a JSON bean; null until set.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class MemberInfoWrapper: JsonBean() {
    var member: Member ?=null
}

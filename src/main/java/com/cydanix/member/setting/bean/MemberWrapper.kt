package com.cydanix.member.setting.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

/**
 * Reply of the invite-code report: the member the code belongs to (the inviter), null when the
 * reply names none.
 */
class MemberWrapper : JsonBean() {
    var member: Member? = null
}

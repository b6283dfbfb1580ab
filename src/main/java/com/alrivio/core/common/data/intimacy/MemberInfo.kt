/*
 * Wraps one Member, mapped from the JSON key base by field name.
 */
package com.alrivio.core.common.data.intimacy

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class MemberInfo : JsonBean() {
    var base: Member? = null

}

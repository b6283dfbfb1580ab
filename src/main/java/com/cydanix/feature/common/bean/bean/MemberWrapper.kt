/*
 * Wraps a list of Member items with nullable counters, while find_female defaults to 0 rather than
 * null.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class MemberWrapper : JsonBean() {
    var items: List<Member>? = null
    var limit_deadline: Long? = null
    var residue_times: Int? = null
    var anchor_rank: Int? = null
    var find_female: Int = 0

}

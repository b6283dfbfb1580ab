/*
 * Describes one family role entry: member list, name, rank, and current and maximum role counts.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class FamilyCategoryItem : JsonBean() {

    var family_role: Int? = null
    var member_list: List<Member>? = null
    var name: String? = null
    var cur_role_count: Int? = 0
    var up_role_count: Int? = 0
    var rank: Int? = 0
}

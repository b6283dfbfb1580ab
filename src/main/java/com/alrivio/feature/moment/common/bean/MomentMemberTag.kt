/*
 * A single display tag of a member, stored in MomentMember.member_tags.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class MomentMemberTag : JsonBean() {
    var tag_name: String? = null
}

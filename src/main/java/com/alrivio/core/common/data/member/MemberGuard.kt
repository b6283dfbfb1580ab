/*
 * Holds one guard entry's avatar, nickname, ids and distinct_count; every field is nullable and
 * starts unset.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class MemberGuard : JsonBean() {
    var avatar: String? = null
    var distinct_count: Int? = null
    var id: String? = null
    var member_id: Int? = null
    var nickname: String? = null
}

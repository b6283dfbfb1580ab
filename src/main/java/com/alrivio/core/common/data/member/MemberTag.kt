package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * A label shown beside a member (at most three are shown).
 */
class MemberTag : JsonBean() {
    var name: String? = null
}

/*
 * A friend query result: a member list plus an optional maximum count, null by default.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class MomentQueryFriends : JsonBean() {
    var list: List<com.alrivio.core.common.data.member.Member>? = null
    var max_num: Int? = null
}

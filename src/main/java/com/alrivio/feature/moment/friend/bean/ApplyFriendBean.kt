/*
 * Holds one friend application as mutable nullable fields; created_at and source start at 0, the
 * other fields at null.
 */
package com.alrivio.feature.moment.friend.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class ApplyFriendBean : JsonBean() {

    var apply_action: Int? = null
    var status: Int? = null
    var id: String? = null
    var recommend_user: Member? = null
    var user: Member? = null
    var created_at: Long? = 0
    var source: Int? = 0
}

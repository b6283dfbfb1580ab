/*
 * Describes one follow record with two timestamps, a follow_type starting at 0 and a nested User
 * data class whose six nullable profile fields are all constructor parameters.
 */
package com.alrivio.feature.moment.friend.bean

import com.alrivio.core.common.bean.JsonBean

class FollowMeBean : JsonBean() {

    var follow_type: Int? = 0
    var created_at: Long? = null
    var id: Int? = null
    var updated_at: Long? = null
    var user: User? = null

    data class User(var age: Int?,
                    var avatar_url: String?,
                    var id: String?,
                    var member_id: Int?,
                    var nickname: String?,
                    var sex: Int?) : JsonBean()
}

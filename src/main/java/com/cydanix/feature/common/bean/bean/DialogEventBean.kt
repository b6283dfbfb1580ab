/*
 * Data class describing one dialog event: an id, a numeric event type, the members involved, a
 * friend list and a BindFriendBean.
 */
package com.cydanix.feature.common.bean.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

@Keep
data class DialogEventBean(
    var id: String? = null,
    var event_type: Int = 0,
    var member: Member? = null,
    var target_member: Member? = null,
    var member_recommended: Member? = null,
    var friends: ArrayList<Member>? = null,
    var without_recommend_friends: BindFriendBean?
) : JsonBean()

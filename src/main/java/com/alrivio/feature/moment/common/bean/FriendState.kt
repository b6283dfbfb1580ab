/*
 * Describes one friend's profile and current moment state, and can overwrite itself in place from
 * another FriendState.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.MemberStateExtModel

class FriendState : JsonBean() {
    var uid: String? = null
    var avatar_url: String? = null
    var nick_name: String? = null
    var current_state: MomentState? = null
    var moment_detail: Moment? = null
    var state_ext:MemberStateExtModel?=null
    var user_ext: UserExt? = null

    /**
     * A null argument sets every copied field to null. state_ext is never copied, so it keeps its
     * old value.
     */
    fun replace(state: FriendState?) {
        uid = state?.uid
        avatar_url = state?.avatar_url
        nick_name = state?.nick_name
        current_state = state?.current_state
        moment_detail = state?.moment_detail
        user_ext = state?.user_ext
    }
}

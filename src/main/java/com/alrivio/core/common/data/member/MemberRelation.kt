/*
 * Holds nullable flags for the member's relation to another: blocking in either direction,
 * friendship, daily chat and is_integral_full, each starting false.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * 用户相亲关系
 */
class MemberRelation : JsonBean() {
    // 是否是黑名单
    var is_black: Boolean? = false

    // 是否被对方拉黑
    var is_be_black: Boolean? = false;

    // 是否是好友，
    var is_friend: Boolean? = false

    //是否是每日聊天
    var is_daily_active_chat: Boolean? = false

    var is_integral_full: Boolean? = false
}

package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * Every count starts as null, which callers must tell apart from zero.
 */
class ApplyUnReadBean : JsonBean(){
    var close_friend_unread:Int?=null
    var playmate_unread:Int?=null
    var follow_unread:Int?=null
    var intimacy_apply_unread:Int?=null
    var receive_playmate_apply_unread:Int?=null
}

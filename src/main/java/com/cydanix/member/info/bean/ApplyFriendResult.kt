/*
 * Response fields saying whether a friend request is supported and which page to open.
 */
package com.cydanix.member.info.bean

import com.alrivio.core.common.bean.JsonBean

class ApplyFriendResult:JsonBean() {
    //是否支持申请好友
    var apply_friend_status:Int?=null
    //需要跳转页面
    var jump_url:String?=null

}

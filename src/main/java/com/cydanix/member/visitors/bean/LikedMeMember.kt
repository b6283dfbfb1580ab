/*
 * Holds one visitor entry, with id, nickname, avatar URL, visit time, online flag and visit count,
 * all nullable.
 */
package com.cydanix.member.visitors.bean

import com.alrivio.core.common.bean.JsonBean

class LikedMeMember : JsonBean() {
    var user_id: String? = null

    var nickname: String? = null

    var avatar_url: String? = null
    
    // 访问时间戳（秒）
    var timestamp: Long? = null
    
    // 在线状态：1=在线，0=离线
    var online: Int? = 0
    
    // 访问次数
    var view_times: Int? = null

}

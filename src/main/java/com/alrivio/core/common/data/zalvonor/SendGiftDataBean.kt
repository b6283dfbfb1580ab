/*
 * Carries data for a gift display: the gift, two members, room, wealth level and tier, coin count,
 * image URLs, duration, module, content and jump path.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member

class SendGiftDataBean: JsonBean() {

    var gift: Gift? = null
    var member: Member? = null
    var room_name: String? = null
    /**
     * Defaults to 0, while the wealth fields default to -1.
     */
    var room_id: Int? = 0
    var wealth_lv: Int? = -1 //财富等级
    var wealth_class: Int? = -1 //财富段
    var coin_count: Long = 0
    var bg_url: String? = null
    var btn_url: String? = null
    /**
     * Milliseconds, so 7 * 1000L is 7000 ms, held as a Long.
     */
    var duration: Long = 7 * 1000L //动画时长

    var target: Member? = null
    var module: String? = null
    var content: String? = null
    var single_avatar_bg: String? = null
    var window_type = -1

    var jump_path: String? = null //能直接跳url的通用跳转

    companion object {
        const val MODULE_TYPE_RECEIVE_COIN = "receive_coin"//接受金币的动画
    }
}

package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

/**
 *
member (Member, optional): 用户 ,
gift_wall (GiftWallBean, optional): 礼物墙 ,
guard(Guard) : 守护
svga_name (string, optional): 动画文件
 */
class GiftWallWrapperBean : JsonBean() {
    /**
     * gift_wall wraps the gift list together with the received and system totals.
     */
    var gift_wall: GiftWallBean? = null
    var member: Member? = null
    var guard: GuardBean? = null
    var svga_name: String? = null
}

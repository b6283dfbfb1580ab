package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

/**
 *
member (Member, optional): 用户 ,
gift_wall (Array[GiftWall], optional): 礼物墙 ,
guard(Guard) : 守护
svga_name (string, optional): 动画文件
 */
class GiftWallWrapper2Bean : JsonBean() {
    /**
     * Unlike GiftWallWrapperBean, gift_wall is the bare list, without the totals GiftWallBean
     * carries.
     */
    var gift_wall: MutableList<GiftWall>? = null
    var member: Member? = null
    var guard: GuardBean? = null
    var svga_name: String? = null
}

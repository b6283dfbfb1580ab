package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean

/**
 * avatar_url (string, optional): 用户图标 ,
 * category (integer, optional): 礼物类型 ,
 * icon_url (string, optional): 礼物图标 ,
 * id (integer, optional): id ,
 * name (string, optional): 礼物名称 ,
 * num (integer, optional): 数量 ,
 * price (integer, optional): 每个礼物钻石价格 ,
 * total_price (integer, optional): 总价
 */
class GiftWall : JsonBean() {
    /**
     * price is per gift in diamonds. total_price is read as sent by the server and is never
     * computed from price and num here.
     */
    @JvmField
    var icon_url: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var num: Int = 0
    @JvmField
    var price: Int = 0
    @JvmField
    var id: Int = 0
    @JvmField
    var category = 1
    var avatar_url: String? = null
    @JvmField
    var total_price: Int = 0
}

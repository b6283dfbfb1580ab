/*
 * Plain JSON bean for one gift reward, with every field nullable and defaulting to null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class GiftReward : JsonBean() {
    var avatar: String? = null //图片
    var gift_type: Int? = null //类型
    var id: Long? = null // id
    var name: String? = null //名字
    var num: Long? = null // 数量
    var price: Long? = null
}

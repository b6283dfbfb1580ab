/*
 * Holds a button click's type and member, plus the gift type and its prices, which start at 0 but
 * stay nullable.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.BaseBean
import com.alrivio.core.common.data.member.Member

class CommonGameButtonClickBean : BaseBean() {
    var type: String? = null
    var member: Member? = null


    var gift_type: String? = null //礼物类型
    var original_price: Int? = 0 //原价
    var discount_price: Int? = 0//现价
}

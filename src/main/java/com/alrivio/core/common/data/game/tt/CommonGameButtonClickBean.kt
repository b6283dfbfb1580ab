/*
 * Carries a button's type, gift type, optional member, and nullable original and discount prices
 * that default to zero.
 */
package com.alrivio.core.common.data.game.tt

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class CommonGameButtonClickBean : JsonBean() {
    var type : String? = null
    var gift_type : String? = null
    var member : Member? = null
    var original_price : Int? = 0
    var discount_price : Int? = 0
}

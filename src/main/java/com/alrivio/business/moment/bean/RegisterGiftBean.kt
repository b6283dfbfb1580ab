/*
 * Holds gift fields that all default to null, including the numeric num and type.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class RegisterGiftBean : JsonBean() {
    var avatar_url: String? = null
    var gift_id: String? = null
    var gift_url: String? = null
    var name: String? = null
    var num: Int? = null
    var type: Int? = null
}

/*
 * One selectable option, holding its text and a nullable integer option_id.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class PayFailItem : JsonBean() {
    var option: String? = null
    var option_id: Int? = null
}

/*
 * Carries one nullable Long, total_count, which starts at 0.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class RoseResponse : JsonBean() {
    var total_count: Long? = 0
}

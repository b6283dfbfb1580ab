/*
 * Holds a nullable list of PayConsumeRecord entries under consume_asset_list, null until assigned.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class ConsumeWrapper:JsonBean() {
    var consume_asset_list: List<PayConsumeRecord>? = null
}

/*
 * Describes one family mall entry, with its cost, exchange count and limit, gift identity, images,
 * price and useful life.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyMallListItem : JsonBean() {
    var cost: Int = 0
    /**
     * The count and the limit are nullable Longs, so either may be absent.
     */
    var curr_exchange_count: Long? = null
    var exchange_limit: Long? = null
    var gift_id: Int? = null
    var gift_type: Int? = null
    var icon: String? = null
    var id: Int? = null
    var identity_requirement: Int? = null
    var name: String? = null

    var preview_url: String? = null
    var price: String? = null
    var useful_life: Int? = null

    /**
     * categoryType starts at 2, unlike the other Int fields, which start at 0 or null.
     */
    var categoryType: Int = 2
}

/*
 * Result of a background exchange: the background URL and item id.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveExchangeBgResult : JsonBean() {
    var bg_url: String? = null
    var item_id: Int? = null
}

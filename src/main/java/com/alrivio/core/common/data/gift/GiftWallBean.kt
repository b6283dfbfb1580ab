/*
 * Gift-wall response holding two totals and the list of wall entries.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean

class GiftWallBean : JsonBean() {
    var receive_gift_cg_total = 0
    var system_gift_cg_total = 0
    var gift_list: MutableList<GiftWall>? = null
}

/*
 * Carries eleven optional fields, all null until set; the ids, counts and codes are Int, while the
 * scene, target and sku values are String.
 */
package com.alrivio.zalvonor.bean

import com.alrivio.core.common.bean.JsonBean

class ApplyRelationCustomBody : JsonBean() {
    var type: Int? = null
    var apply_id: Int? = null
    var scene_type: String? = null
    var target_id: String? = null
    var sku_type: String? = null
    var game_id: Int? = null
    var action: Int? = null
    var gift_id: Int? = null
    var gift_count: Int? = null
    var source: Int? = null
    var room_id: Int? = null
}

/*
 * Holds the fields of one gift send: the gift, count, scene, category and a single target or a
 * list of targets.
 */
package com.alrivio.business.gift.view.panel.bean

import app.room.panel.PartyApp
import com.alrivio.core.common.bean.JsonBean

/**
 * Only the optional fields have defaults, and sku_type falls back to "rose" when not passed.
 */
data class GiftSendBean(
        var gift_id: Int,
        var package_gift_id: Int? = null,
        var target_source: PartyApp? = null,
        var count: Int,
        var scene_type: String?,
        var scene_id: String?,
        var category: String?,
        var target_id: String? = null,
        var sku_type: String? = "rose" ,
        var uuid: String?,
        var targetsId : List<String>? = null
): JsonBean()

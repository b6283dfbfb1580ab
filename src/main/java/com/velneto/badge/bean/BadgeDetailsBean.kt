package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.badge.BadgeBean
import json.FieldName

/**
 * Filled from JSON. badgeTiers stays null when tier_info is absent.
 */
class BadgeDetailsBean : JsonBean() {

    @FieldName("tier_info")
    var badgeTiers: List<BadgeBean>? = null
}

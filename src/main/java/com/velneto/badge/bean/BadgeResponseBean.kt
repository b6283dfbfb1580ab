package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import json.FieldName

/**
 * Each badge_list entry is one tab group. Both fields stay null when their keys are missing.
 */
class BadgeResponseBean : JsonBean() {
    @FieldName("badge_list")
    var badgeList: List<BadgeTabWrapperBean>? = null

    @FieldName("badge_tab")
    var badgeTab: String? = null
}

package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.badge.BadgeBean
import json.FieldName

/**
 * One group, named by badge_title. badge_tiers and badge_list are separate lists, and either may
 * be null.
 */
class BadgeTabWrapperBean : JsonBean(){
    @FieldName("badge_tiers")
    var badgeTiers:List<BadgeBean>? = null

    @FieldName("badge_title")
    var badgeTitle:String? = null

    @FieldName("badge_list")
    var badgeList:ArrayList<BadgeBean>? = null
}

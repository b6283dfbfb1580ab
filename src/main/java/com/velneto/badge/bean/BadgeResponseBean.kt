/*
 * Gson-mapped badge page response with badge sections under "badge_list" and a "badge_tab" string.
 */
package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class BadgeResponseBean : JsonBean() {
    @SerializedName("badge_list")
    var badgeList: List<BadgeTabWrapperBean>? = null

    @SerializedName("badge_tab")
    var badgeTab: String? = null
}

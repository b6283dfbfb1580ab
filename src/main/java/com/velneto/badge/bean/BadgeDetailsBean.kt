/*
 * Gson-mapped response holding a badge's list of tier entries, read from the "tier_info" key.
 */
package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.badge.BadgeBean
import com.google.gson.annotations.SerializedName

class BadgeDetailsBean : JsonBean() {

    @SerializedName("tier_info")
    var badgeTiers: List<BadgeBean>? = null
}

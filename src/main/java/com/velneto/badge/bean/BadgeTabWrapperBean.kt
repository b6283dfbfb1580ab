/*
 * One Gson-mapped badge section, with a title, its badges and a separate tier list. Each field
 * stays null when the JSON omits it.
 */
package com.velneto.badge.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.badge.BadgeBean
import com.google.gson.annotations.SerializedName

class BadgeTabWrapperBean : JsonBean(){
    @SerializedName("badge_tiers")
    var badgeTiers:List<BadgeBean>? = null

    @SerializedName("badge_title")
    var badgeTitle:String? = null

    @SerializedName("badge_list")
    var badgeList:ArrayList<BadgeBean>? = null
}

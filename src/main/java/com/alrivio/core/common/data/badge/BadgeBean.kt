/*
 * Gson-mapped badge record that also serves as a list row. viewType tells title rows from badge
 * rows. title and viewType have no SerializedName, so Gson uses their property names as keys.
 */
package com.alrivio.core.common.data.badge

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class BadgeBean : JsonBean() {
    
    /** 徽章达成时间 */
    @SerializedName("achieved_at")
    var achievedAt: Long = 0

    @SerializedName("badge_enum_name")
    var badgeEnumName: Int = 0

    @SerializedName("badge_icon")
    var badgeIcon: String? = null

    @SerializedName("badge_name")
    var badgeName: String? = null

    @SerializedName("badge_tier")
    var badgeTier: Int = 0

    @SerializedName("jump_route")
    var jumpRoute: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("tier_description")
    var tierDescription: String? = null

    @SerializedName("tier_icon")
    var tierIcon: String? = null

    /** 等级 */
    @SerializedName("tier")
    var tier: Int = -1
    /** 标题 */
    var title: String? = null

    /**
     * Every new instance is a badge row unless set to VIEW_TYPE_TITLE.
     */
    var viewType: Int = VIEW_TYPE_BADGE_ITEM


    companion object {
        /** 显示用 标题 */
        const val VIEW_TYPE_TITLE = 1
        /** 显示用 徽章展示 */
        const val VIEW_TYPE_BADGE_ITEM = 2
    }



}

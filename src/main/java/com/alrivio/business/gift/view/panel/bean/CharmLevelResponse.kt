/*
 * Pairs the user's current charm data with the list of charm class tiers, and each tier carries
 * its own level list.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.CharmLevelInfo
import com.google.gson.annotations.SerializedName

class CharmLevelResponse:JsonBean() {

    @SerializedName("current_wealth")
    var currentWealth: CharmLevelInfo? = null

    @SerializedName("charm_class_config")
    var charmClassConfig:ArrayList<CharmClassBean>? = null
}

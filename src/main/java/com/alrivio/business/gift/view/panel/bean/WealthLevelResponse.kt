/*
 * Gson-mapped response pairing the wealth class config list with the current wealth info; either
 * stays null when its key is missing.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class WealthLevelResponse : JsonBean() {

    //财富等级配置
    @SerializedName("wealth_class_config")
    var wealthClassConfig: ArrayList<WealthClassBean>? = null

    //当前财富等级
    @SerializedName("current_wealth")
    var currentWealth: WealthInfo? = null
}

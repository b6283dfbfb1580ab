/*
 * Gson-mapped holder for a user's wealth level and class, read from "wealth_lv" and
 * "wealth_class".
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class WealthInfo: JsonBean() {

    @SerializedName("wealth_lv")
    var wealthLevel = 0L
    @SerializedName("wealth_class")
    var wealthClass = 0
}

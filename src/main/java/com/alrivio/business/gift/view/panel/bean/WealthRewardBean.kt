/*
 * Gson-mapped reward entry holding a value, a day count, an optional gift id, a name and an icon.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class WealthRewardBean: JsonBean() {
    @SerializedName("value")
    var value: Long = 0

    @SerializedName("day")
    var day: Int = 0

    @SerializedName("gift_id")
    var gift_id: Int? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Unlike the other keys, this one is capitalized, and Gson matches field names
     * case-sensitively.
     */
    @SerializedName("Icon")
    var icon: String? = null
}

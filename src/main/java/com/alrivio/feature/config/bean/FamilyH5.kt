/*
 * Holds the family_asset, family_week_rank and family_day_rank strings that FamilyAppConfig
 * exposes as family_h5; each is null when omitted.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class FamilyH5 : JsonBean() {
    @SerializedName("family_asset")
    var family_asset: String? = null
    @SerializedName("family_week_rank")
    var family_week_rank: String? = null
    @SerializedName("family_day_rank")
    var family_day_rank: String? = null
}

/*
 * Holds one VIP reward entry parsed from JSON by Gson, with each property bound to a snake_case
 * key through its SerializedName annotation.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The useDay property is filled from the validity_day key; numeric keys missing from the JSON
 * leave 0.
 */
data class VipRewardItemBean(
        @SerializedName("auth_detail_url")
        var authDetailUrl: String? = null,
        @SerializedName("auth_name")
        var authName: String? = null,
        @SerializedName("auth_desc")
        var authDesc: String? = null,
        @SerializedName("free_playmate_count")
        var freePlaymateCount: Int = 0,
        @SerializedName("gift_id")
        var giftId: Int = 0,
        @SerializedName("gift_count")
        var giftCount: Int = 0,
        @SerializedName("field_count")
        var fieldCount: Int = 0,
        @SerializedName("validity_day")
        var useDay: Int = 0
) : JsonBean()

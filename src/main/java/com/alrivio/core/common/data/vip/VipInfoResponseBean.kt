/*
 * Carries the current_vip2 level info and the vip2_benefits list, with Gson mapping those JSON
 * keys onto camel-case properties.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class VipInfoResponseBean(
    @SerializedName("current_vip2")
    var currentVipInfo: VipLevelInfoBean? = null,
    @SerializedName("vip2_benefits")
    var vip2Benefits: List<VipLevelDetailBean>? = null
) : JsonBean()

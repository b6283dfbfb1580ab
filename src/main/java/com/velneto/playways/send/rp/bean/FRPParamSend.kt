package com.velneto.playways.send.rp.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 发魔晶红包请求参数
 */
data class FRPParamSend(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("frp_id")
    var frpId: String? = null,
    @SerializedName("family_id")
    var familyId: Int = 0
) : JsonBean()

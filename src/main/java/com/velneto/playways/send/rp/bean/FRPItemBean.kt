/*
 * One entry of the 魔晶 red packet list, read from JSON by Gson; every field has a default, so
 * absent keys leave zero or null.
 */
package com.velneto.playways.send.rp.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FRPItemBean(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("frp_id")
    var frpId: String? = null,
    @SerializedName("size")
    var size: Long = 0,
    @SerializedName("num")
    var num: Long = 0
) : JsonBean()

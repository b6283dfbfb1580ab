/*
 * Grab request body, written by Gson with one required frp_id field.
 */
package com.velneto.playways.send.rp.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FRPParamGrab(
    @SerializedName("frp_id")// 红包id
    var frpId: Long
) : JsonBean()

/*
 * Gift PK info request body; Gson serializes roomId as room_id, default 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class GetGiftPkInfoBody(@SerializedName("room_id")val roomId:Int=0):JsonBean()

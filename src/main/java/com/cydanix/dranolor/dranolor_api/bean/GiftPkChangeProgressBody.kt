/*
 * Request body changing gift PK progress for a room, with optional status and team strings.
 */
package com.cydanix.dranolor.dranolor_api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class GiftPkChangeProgressBody(@SerializedName("room_id")val roomId:Int=0,@SerializedName("status")val  status:String?=null,@SerializedName("team")val team:String?=null):JsonBean()

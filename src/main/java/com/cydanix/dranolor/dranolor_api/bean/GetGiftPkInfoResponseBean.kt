/*
 * Response for gift PK info, carrying the room progress info Gson reads from
 * pk_room_progress_info, else null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import androidx.annotation.Keep
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class GetGiftPkInfoResponseBean(@SerializedName("pk_room_progress_info")val pkInfoBean:LiveGiftPkInfoBean?=null):JsonBean()

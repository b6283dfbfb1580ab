package com.cydanix.dranolor.dranolor_api.bean

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Description:This is DranoLorGiftPkSettleMsg
 */
data class DranoLorGiftPkSettleMsg(
    @SerializedName("Result")
    val result: LiveGiftPkInfoBean?,
    @SerializedName("AllTeamSendGiftTopN")
    val sendGiftTop3: List<LiveGiftPkInfoBean.SimpleMember>?,
    @SerializedName("msgType")
    val msgType: String?,
    @SerializedName("uniq_msg_id")
    val uniqMsgId: String?
) : JsonBean()

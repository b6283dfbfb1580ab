package com.cydanix.dranolor.dranolor_api.bean

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Description:This is DranoLorGiftPkSettleMsg
 */
data class DranoLorGiftPkSettleMsg(
    @c_2("Result")
    val result: LiveGiftPkInfoBean?,
    @c_2("AllTeamSendGiftTopN")
    val sendGiftTop3: List<LiveGiftPkInfoBean.SimpleMember>?,
    @c_2("msgType")
    val msgType: String?,
    @c_2("uniq_msg_id")
    val uniqMsgId: String?
) : JsonBean()

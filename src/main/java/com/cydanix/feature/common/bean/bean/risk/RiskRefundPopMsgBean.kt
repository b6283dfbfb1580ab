package com.cydanix.feature.common.bean.bean.risk

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 退款弹框内容模型
 */
data class RiskRefundPopMsgBean(

        @SerializedName("msgType")
        var msgType: String = "",
        @SerializedName("warn_level")
        var warnLevel: Int = 1,
        @SerializedName("title")
        var title: String = "",
        @SerializedName("subtitle")
        var subtitle: String = "",
        @SerializedName("warn_tips")
        var warnTips: List<String>? = null
) : JsonBean()

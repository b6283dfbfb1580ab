package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

//家族流水
data class FamilyFlowContribRankResponse(
        //本周流量
        @SerializedName("week_flow")
        var weekFlow: Long = 0,
        //本周贡献
        @SerializedName("week_contrib")
        var weekContrib: Long = 0,
        //贡献人数
        @SerializedName("contrib_num")
        var contribNum: Int = 0,
        //列表
        @SerializedName("contrib_list")
        var contribList: List<FamilyTopMember>? = null,
        //贡献占比
        @SerializedName("contrib_ratio")
        var contribRatio: Int = 0
) : JsonBean()

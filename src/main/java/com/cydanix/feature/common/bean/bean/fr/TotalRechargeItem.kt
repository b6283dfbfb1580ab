package com.cydanix.feature.common.bean.bean.fr

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.BaseBean

/**
 * @desc: A single reward item inside a total recharge gift pack.
 */
data class TotalRechargeItem(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("object_id")
    var objectId: Int = 0,
    @SerializedName("amount")
    var amount: Int = 0,
    @SerializedName("tips")
    var tips: String = ""
) : BaseBean()

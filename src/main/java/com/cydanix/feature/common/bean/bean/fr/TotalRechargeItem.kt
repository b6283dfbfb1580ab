package com.cydanix.feature.common.bean.bean.fr

import serialization.JsonField
import com.alrivio.core.common.bean.BaseBean

/**
 * @desc: A single reward item inside a total recharge gift pack.
 */
data class TotalRechargeItem(
    @JsonField("name")
    var name: String = "",
    @JsonField("icon")
    var icon: String = "",
    @JsonField("type")
    var type: Int = 0,
    @JsonField("object_id")
    var objectId: Int = 0,
    @JsonField("amount")
    var amount: Int = 0,
    @JsonField("tips")
    var tips: String = ""
) : BaseBean()

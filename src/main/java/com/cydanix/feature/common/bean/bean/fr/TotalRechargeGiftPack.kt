package com.cydanix.feature.common.bean.bean.fr

import serialization.JsonField
import com.alrivio.core.common.bean.BaseBean

/**
 * @desc: A class representing a total recharge gift pack.
 */
data class TotalRechargeGiftPack(
    @JsonField("index") var index: Int = 0,
    @JsonField("status") var status: Int = 0,
    @JsonField("need_gold_coin") var needGoldCoin: Long = 0L,
    @JsonField("item_list") var itemList: List<TotalRechargeItem>? = null,
    @JsonField("progress") var progress: Long = 0L

) : BaseBean()

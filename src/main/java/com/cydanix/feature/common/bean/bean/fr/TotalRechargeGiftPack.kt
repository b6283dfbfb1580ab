package com.cydanix.feature.common.bean.bean.fr

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.BaseBean

/**
 * @desc: A class representing a total recharge gift pack.
 */
data class TotalRechargeGiftPack(
    @SerializedName("index") var index: Int = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("need_gold_coin") var needGoldCoin: Long = 0L,
    @SerializedName("item_list") var itemList: List<TotalRechargeItem>? = null,
    @SerializedName("progress") var progress: Long = 0L

) : BaseBean()

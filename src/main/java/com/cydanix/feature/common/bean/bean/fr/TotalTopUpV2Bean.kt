package com.cydanix.feature.common.bean.bean.fr

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.BaseBean

/**
 * @desc: This class represents the main bean for the total top-up V2 data.
 */
data class TotalTopUpV2Bean(
    @SerializedName("progress") var progress: Long = 0L,
    @SerializedName("total_recharge_gift_packs") var totalRechargeGiftPacks: List<TotalRechargeGiftPack>? = null,
    @SerializedName("current_total_coins") var currentTotalCoins: Long = 0L
    ) : BaseBean()

package com.cydanix.feature.common.bean.bean.fr

import serialization.JsonField
import com.alrivio.core.common.bean.BaseBean

/**
 * @desc: This class represents the main bean for the total top-up V2 data.
 */
data class TotalTopUpV2Bean(
    @JsonField("progress") var progress: Long = 0L,
    @JsonField("total_recharge_gift_packs") var totalRechargeGiftPacks: List<TotalRechargeGiftPack>? = null,
    @JsonField("current_total_coins") var currentTotalCoins: Long = 0L
    ) : BaseBean()

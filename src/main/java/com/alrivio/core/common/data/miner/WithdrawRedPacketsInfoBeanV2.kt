/*
 * Carries a simple withdrawal status from JSON: a can_withdraw flag and total_money, defaulting to
 * false and 0.
 */
package com.alrivio.core.common.data.miner

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
data class WithdrawRedPacketsInfoBeanV2(
    @SerializedName("can_withdraw")
    val canWithdraw: Boolean = false, //是否可以提现
    @SerializedName("total_money")
    val totalMoney: Int = 0
) : JsonBean()

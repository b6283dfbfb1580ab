/*
 * Gson-mapped reward item holding display text, coin amounts, an icon and flags for whether it was
 * obtained and which withdrawal thresholds it meets.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class FRRewardBean : JsonBean() {

    @SerializedName("des")
    var des: String? = null

    @SerializedName("coin_price")
    var coinPrice: Long = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("has_obtained")
    var hasObtained = false // 是否获得

    @SerializedName("gold_coin")
    var goldCoin: Long = 0

    @SerializedName("is_withdraw_30")
    var isWithdraw30 = false // 是不是满足30rp兑换的条件

    @SerializedName("is_withdraw_100")
    var isWithdraw100 = false // 是不是满足100Rp兑换的条件

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("finish_title")
    var finishTitle: String? = null

    @SerializedName("show_mine_level_down")
    var showMineLevelDown: Long = 0
    var showLock = false // 判断是不是需要显示锁

    @SerializedName("is_lv0_claim_after_7")
    var isLv0ClaimAfter7 = false

    var isEmpty = false // 是否是占位条目
}

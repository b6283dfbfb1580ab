package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class FRRewardBean : JsonBean() {

    @c_2("des")
    var des: String? = null

    @c_2("coin_price")
    var coinPrice: Long = 0

    @c_2("title")
    var title: String? = null

    @c_2("has_obtained")
    var hasObtained = false // 是否获得

    @c_2("gold_coin")
    var goldCoin: Long = 0

    @c_2("is_withdraw_30")
    var isWithdraw30 = false // 是不是满足30rp兑换的条件

    @c_2("is_withdraw_100")
    var isWithdraw100 = false // 是不是满足100Rp兑换的条件

    @c_2("icon_url")
    var iconUrl: String? = null

    @c_2("finish_title")
    var finishTitle: String? = null

    @c_2("show_mine_level_down")
    var showMineLevelDown: Long = 0
    /**
     * showLock has no key annotation, unlike its neighbours, so it stays false unless code sets
     * it.
     */
    var showLock = false // 判断是不是需要显示锁

    @c_2("is_lv0_claim_after_7")
    var isLv0ClaimAfter7 = false

    /**
     * No key annotation here either; placeholder rows are flagged in code.
     */
    var isEmpty = false // 是否是占位条目
}

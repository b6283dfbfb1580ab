/*
 * Carries withdrawal-check values and derives the withdrawable amount and a WeChat withdrawal flag
 * from them.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

class WithDrawCheckResultBean:JsonBean() {
    var cash_count:Int? = -1
    var min_money:Long? = 2
    var max_money:Long? = 10
    var money:Long? = 0
    //可提现金额，最多为 max_money
    var availableWithDrawMoney: Long? = 0
        get() {
            // Caps money at max_money, and a null reads as 0: money 15 with max 10 gives 10, and
            // money 7 gives 7.
            return if ((money ?: 0L) >= (max_money ?: 0L))
                max_money
            else
               money
        }
    var canWithdrawWechat:Boolean? = false
        get() {
            // True only when cash_count is exactly 0 and money does not exceed max_money, so a
            // null cash_count gives false.
            return cash_count == 0 && (money ?: 0L) <= (max_money ?: 0L)
        }
}

/*
 * Wallet summary parsed as a JsonBean: coin, balance and score totals, display flags, and the
 * lists of score-to-coin and score-to-balance exchange options.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean
import java.util.ArrayList

class BillBean : JsonBean() {
    /**
     * Starts at -1 while the other counts start at 0, so an unset coin count differs from a zero
     * one.
     */
    var coin: Long = -1
    var balance: Long = 0
    var score: Long = 0
    var total_group_score: Long = 0
    var auth_anchor = false
    var show_withdraw = false
    var show_balance_exchange_coin = false //显示余额兑换钻石选项
    var show_wallet: Boolean? = false
    var group_leader_id: String? = null
    var score_about_balance: Long = 0
    var unsettled: Long = 0
    var score_to_coin: ArrayList<ExchangeTypeBean>? = null
    var score_to_balance: ArrayList<ExchangeTypeBean>? = null
}

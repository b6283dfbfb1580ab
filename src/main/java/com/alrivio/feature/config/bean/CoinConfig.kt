/*
 * Holds coin and wallet settings: two feature switches and description strings for guard rules,
 * wallet score, unsettled and withdrawable balances, withdrawal tips and coin balance.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Both switches start true, so a payload that omits them leaves first-charge rewards and the H5
 * feature enabled.
 */
@Keep
class CoinConfig : JsonBean() {

    /**
     * 首充奖励开关
     */
    @SerializedName("first_reward_switch")
    var first_reward_switch = true

    /**
     * H5 功能开关
     */
    @SerializedName("h5_fun_switch")
    var h5_fun_switch = true

    @SerializedName("guard_rules_descrip")
    var guard_rules_descrip: String? = null

    /**
     * guard_rules_descrip and guard_rules_descrip2 are separate keys, and each one is null when
     * missing.
     */
    @SerializedName("guard_rules_descrip2")
    var guard_rules_descrip2: String? = null

    @SerializedName("wallet_score_tips_descrip")
    var wallet_score_tips_descrip: String? = null

    @SerializedName("wallet_unsettled_balance_descrip")
    var wallet_unsettled_balance_descrip: String? = null

    @SerializedName("wallet_withdraw_balance_descrip")
    var wallet_withdraw_balance_descrip: String? = null

    @SerializedName("wallet_withdraw_tips_descrip")
    var wallet_withdraw_tips_descrip: String? = null

    /**
     * Like every description string here, this stays null unless the server sends it.
     */
    @SerializedName("coin_balance_descrip")
    var coin_balance_descrip: String? = null
}

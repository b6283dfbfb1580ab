/*
 * Describes the two first-recharge levels and how often the first-recharge dialog may pop up, read
 * from JSON by Gson. Only the three dialog limits carry @SerializedName keys; every other field is
 * matched by its own name under Gson's default naming. Each level has a name, a cumulative rp
 * threshold, a daily mining limit and a block of pack contents. When the JSON leaves those pack
 * fields out, the strings default to empty and the numbers to zero. @Keep stops shrinking from
 * renaming the fields, which name-based matching relies on.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 首充展示规则
 */
@Keep
class GarteViaCfgBean : JsonBean(){
    /**
     * 1级名称
     */
    val lv1Name: String = "lv1"

    /**
     * 达到 1级的 累计充值rp数
     */
    var lv1RpCount = 100L

    /**
     * 1级 每天挖矿上限
     */
    var lv1MiningLimit = 20

    /**
     * 2级名称
     */
    val lv2Name: String = "lv2"

    /**
     * 达到 2级的 累计充值rp数
     */
    var lv2RpCount = 300L

    /**
     * 2级 每天挖矿上限
     */
    var lv2MiningLimit = 40

    /**
     * 在app单次运行中 弹首充框最大次数
     */
    @SerializedName("fr_dlg_app_run_max_show_count")
    var frDlgAppRunMaxShowCount: Int = 10

    /**
     * 每天弹首充框最大次数
     */
    @SerializedName("fr_dlg_day_max_show_count")
    var frDlgDayMaxShowCount : Int = 20

    /**
     * 弹首充框间隔
     */
    @SerializedName("fr_auto_show_interval")
    var frAutoShowInterval : Int = 120

    // Level 1 pack contents, as the first-recharge dialogs show them (icons are image URLs).
    var lv1GiftIcon1: String = ""
    var lv1GiftIcon2: String = ""
    var lv1GiftIcon3: String = ""
    var lv1GiftIcon4: String = ""
    var lv1GiftIcon5: String = ""
    var lv1GiftIcon6: String = ""
    var lv1GiftIcon7: String = ""
    var lv1CoinIcon: String = ""
    var lv1RewardWorth: Long = 0L
    var lv1MineReachLevel: Int = 0
    var lv1RpWorthCoin: Int = 0
    var lv1CoinCount: Int = 0
    /**
     * Mine coin count is a Long here and in lv2MineCoinCount, unlike the Int counts around it.
     */
    var lv1MineCoinCount: Long = 0L
    var lv1MineCoinWorthCoin: Int = 0
    var lv1BffGiftWorthCoin: Int = 0
    var lv1PlaymateCardCount: Int = 0
    var lv1PlaymateWorthCoin: Int = 0
    var lv1FrameWorthCoin: Int = 0
    var lv1FrameDay: Int = 0
    var lv1MountWorthCoin: Int = 0
    var lv1MountDay: Int = 0

    // Level 2 pack contents, as the first-recharge dialogs show them (icons are image URLs).
    var lv2GiftIcon1: String = ""
    var lv2GiftIcon2: String = ""
    var lv2GiftIcon3: String = ""
    var lv2GiftIcon4: String = ""
    var lv2GiftIcon5: String = ""
    var lv2GiftIcon6: String = ""
    var lv2GiftIcon7: String = ""
    var lv2CoinIcon: String = ""
    var lv2RewardWorth: Long = 0L
    var lv2MineReachLevel: Int = 0
    var lv2RpWorthCoin: Int = 0
    var lv2CoinCount: Int = 0
    var lv2MineCoinCount: Long = 0L
    var lv2MineCoinWorthCoin: Int = 0
    /**
     * Level 2 mirrors level 1 field for field, except that this CP gift value stands where level 1
     * has lv1BffGiftWorthCoin.
     */
    var lv2CpGiftWorthCoin: Int = 0
    var lv2PlaymateCardCount: Int = 0
    var lv2PlaymateWorthCoin: Int = 0
    var lv2FrameWorthCoin: Int = 0
    var lv2FrameDay: Int = 0
    var lv2MountWorthCoin: Int = 0
    var lv2MountDay: Int = 0
}

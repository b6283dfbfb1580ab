/*
 * Gson-mapped product entry with store ids, prices, purchase and unlock flags, and three parallel
 * installment arrays; three getters derive level-0 values from the first element of those arrays.
 */
package com.cydanix.feature.common.bean.bean

import com.cydanix.feature.common.bean.bean.fr.GarteViaV2Bean
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class GarteViaBean : JsonBean() {

    @SerializedName("ad_id")
    var ad_id: String? = null

    @SerializedName("ad_product_id")
    var ad_product_id: Int = 0

    @SerializedName("hw_id")
    var hw_id: String? = null

    @SerializedName("hw_product_id")
    var hw_product_id: Int = 0

    @SerializedName("price")
    var price: String? = null

    @SerializedName("unlock_7_sign_flag")
    var unlock7SignFlag: Boolean = false

    @SerializedName("unlock_30_sign_flag")
    var unlock30SignFlag: Boolean = false

    @SerializedName("bought")
    var bought: Boolean = false // 是否已经购买首充

    @SerializedName("cent_price")
    var centPrice: Long = 0

    @SerializedName("cashout_7_day_flag")
    var cashout7DayFlag: Boolean = false

    @SerializedName("gift_pack_level")
    var gift_pack_level: String? = null

    @SerializedName("gift_pack_level_setting")
    var gift_pack_level_setting: String? = null

    @SerializedName("payment_dollar")
    var payment_dollar: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("pay_func")
    var pay_func: Int = 0

    /**
     * The three installment arrays allow null elements; the getters below read only index 0 and
     * skip a null there.
     */
    @SerializedName("installment_red_packet_amounts")
    var installmentRedPacketAmounts: Array<Long?>? = null

    @SerializedName("installment_red_packet_days")
    var installmentRedPacketDays: Array<Int?>? = null

    @SerializedName("installment_red_packet_progress")
    var installmentRedPacketProgress: Array<Int?>? = null

    @SerializedName("sku_count")
    var sku_count: Long = 0 //sku金币个数

    @SerializedName("present_count")
    var present_count: Long = 0

    @SerializedName("present_card_count")
    var present_card_count: Int = 0

    @SerializedName("cashout_30_day_flag")
    var cashout30DayFlag: Boolean = false

    @SerializedName("bought_timestamp")
    var boughtTimeStamp: Long = 0

    @SerializedName("product_extra")
    var product_extra = ""

    var garteViaV2Bean: GarteViaV2Bean? = null

    var rewardInfo: GarteViaRewardBean? = null

    /**
     * Starts at Int.MAX_VALUE rather than 0 when nothing assigns it.
     */
    var miningLimit = Int.MAX_VALUE

    // installmentRedPacketProgress 的第一个为 1 时为 true
    var hasClaimLv030Rp = false
        get() {
            // Recomputed from the array on every read, so the stored field is never returned; for
            // example progress [1, 0] gives true, while [2], an empty array or null gives false.
            installmentRedPacketProgress?.let {
                val claim = it.getOrNull(0)
                if (claim != null && claim == 1) {
                    return true
                }
            }
            return false
        }
        /**
         * Only this class can assign it, and the getter ignores any assigned value.
         */
        private set

    // 第0级可领取的Rp金额，取 installmentRedPacketAmounts 的第一个，为空时为0
    var lv0CanClaimAmount: Long = 0
        get() {
            // Like the flag above, reads index 0 each time: amounts [500, 800] give 500, while
            // [null] or a null array gives 0.
            installmentRedPacketAmounts?.let {
                val amount = it.getOrNull(0)
                if (amount != null) {
                    return amount
                }
            }
            return 0
        }
        private set

    // 取 installmentRedPacketDays 的第一个，为空时为0
    var lv0CanClaimRpDays: Int = 0
        get() {
            // Same pattern for days: [7, 30] gives 7, and a missing or null first element gives 0.
            installmentRedPacketDays?.let {
                val days = it.getOrNull(0)
                if (days != null) {
                    return days
                }
            }
            return 0
        }
        private set
}

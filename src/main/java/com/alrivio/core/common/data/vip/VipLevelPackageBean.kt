/*
 * Describes one VIP package entry that Gson fills through the @SerializedName keys: purchase
 * counts, prices, a unix time window and reward items. itemViewType and buyInfoItems carry no
 * keys, and buyInfoItems can nest further packages under this one.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor, which Gson can use
 * so that these defaults apply.
 */
data class VipLevelPackageBean(
    // 类型定义
    var itemViewType: Int = 0,
    var buyInfoItems:List<VipLevelPackageBean>? = null,

    @SerializedName("name") var name: String = "",
    @SerializedName("is_received") var isReceive: Boolean = false,
    /**
     * 获取方式
     * */
    @SerializedName("get_type") var getType: Int = 0,

    // 购买数量
    @SerializedName("package_info_purchase_count") var packageInfoPurchaseCount: Int = 0,
    // 已购买数量
    @SerializedName("current_purchase_count") var currentPurchaseCount: Int = 0,
    // 购买价格
    @SerializedName("purchase_price") var purchasePrice: Long = 0,
    // 折扣价格
    @SerializedName("discount_price") var discountPrice: Long = 0,
    // 折扣
    @SerializedName("discount") var discount: Int = 0,

    @SerializedName("can_buy") var canBuy: Boolean = false,
    @SerializedName("info") var info: String = "",
    @SerializedName("is_closed") var isClosed: Boolean = false,
    @SerializedName("deadline_unix") var deadlineUnix: Long = 0,
    @SerializedName("begin_unix") var beginUnix: Long = 0,
    @SerializedName("next_refresh_unix") var nextRefreshUnix: Long = 0,
    @SerializedName("package_id") var packageId: String = "",
    @SerializedName("items") var items: List<VipRewardItemBean>? = null,
): JsonBean() {
    companion object{
        /**
         * Equals the default of itemViewType, so an entry whose type is never set has this kind.
         */
        const val ITEM_NONE =  0
        const val ITEM_VIEW_TYPE_SELF_PRIVILEGE = 1
        const val ITEM_VIEW_TYPE_PRIVILEGE = 2
        // 专属特权
        const val ITEM_VIEW_TYPE_EXCLUSIVE_PRIVILEGE = 3
        // VIP专属礼包
        const val ITEM_VIEW_TYPE_VIP_ONLY_GIFT_PACK = 4

        // 限时赠送礼包
        const val ITEM_VIEW_TIME_LIMIT_GIFT_PRIVILEGE = 5
    }

}

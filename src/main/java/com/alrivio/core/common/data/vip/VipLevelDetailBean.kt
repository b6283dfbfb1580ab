/*
 * Groups one VIP level's benefits: its level info plus several package groups, each a
 * VipLevelPackageBean, with Gson mapping the snake_case JSON keys onto camel-case properties.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class VipLevelDetailBean(
    @SerializedName("vip_level_info")
    var vipLevelInfo: VipLevelInfoBean? = null,
    @SerializedName("exclusive_privilege_packages")
    var exclusivePrivilegePackages: VipLevelPackageBean? = null,
    @SerializedName("normal_privilege_packages")
    var normalPrivilegePackages: VipLevelPackageBean? = null,
    @SerializedName("super_value_exclusive_packages")
    var superValueExclusivePackages: VipLevelPackageBean? = null,
    @SerializedName("exclusive_purchase_packages")
    var exclusivePurchasePackages: List<VipLevelPackageBean>? = null,
    @SerializedName("exclusive_purchase_gift_pool")
    var exclusivePurchaseGiftPool: VipLevelPackageBean? = null
) : JsonBean()

package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

/**
 * All fields default to null. Only exclusivePurchasePackages is a list; each other package field
 * holds a single VipLevelPackageBean.
 */
data class VipLevelDetailBean(
    @c_2("vip_level_info")
    var vipLevelInfo: VipLevelInfoBean? = null,
    @c_2("exclusive_privilege_packages")
    var exclusivePrivilegePackages: VipLevelPackageBean? = null,
    @c_2("normal_privilege_packages")
    var normalPrivilegePackages: VipLevelPackageBean? = null,
    @c_2("super_value_exclusive_packages")
    var superValueExclusivePackages: VipLevelPackageBean? = null,
    @c_2("exclusive_purchase_packages")
    var exclusivePurchasePackages: List<VipLevelPackageBean>? = null,
    @c_2("exclusive_purchase_gift_pool")
    var exclusivePurchaseGiftPool: VipLevelPackageBean? = null
) : JsonBean()

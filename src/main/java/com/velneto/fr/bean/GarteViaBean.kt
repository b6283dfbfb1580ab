package com.velneto.fr.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * giftPackages stays null rather than empty when the key is absent, so callers handle both cases.
 */
data class GarteViaBean(
    @c_2("mining_level")
    var miningLevel: Int = 0,

    @c_2("gift_packages")
    var giftPackages: List<MiningGiftPackage>? = null,
): JsonBean()

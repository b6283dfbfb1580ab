/*
 * Gson-mapped mining level plus an optional list of gift packages, read from snake_case JSON keys.
 */
package com.velneto.fr.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GarteViaBean(
    @SerializedName("mining_level")
    var miningLevel: Int = 0,

    @SerializedName("gift_packages")
    var giftPackages: List<MiningGiftPackage>? = null,
): JsonBean()

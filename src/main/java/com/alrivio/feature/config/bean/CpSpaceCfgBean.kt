/*
 * Holds the CP space settings read from JSON: two nullable Gift lists, ring exchange entries, and
 * a dialog switch with its URL.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.alrivio.core.common.data.gift.Gift

import com.google.gson.annotations.SerializedName

/**
 * Cp情侣空间云控配置bean
 */
@Keep
class CpSpaceCfgBean : JsonBean() {

    @SerializedName("check_in_limit_rings")
    var check_in_limit_rings: ArrayList<Gift>? = null

    @SerializedName("affirmation_rings")
    var affirmation_rings: ArrayList<Gift>? = null

    @SerializedName("exchange_info")
    var exchange_info: ArrayList<RingExchangeBean>? = null

    /**
     * Off by default, and dialog_cp_space_url can still be null when the switch is on.
     */
    @SerializedName("dialog_cp_space_switch")
    var dialog_cp_space_switch = false
    @SerializedName("dialog_cp_space_url")
    var dialog_cp_space_url: String? = null
}

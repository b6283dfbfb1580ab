/*
 * Holds two boolean switches for Sud features, read from JSON.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class SudConfigBean : JsonBean() {
    /**
     * Both flags default to false when their keys are absent.
     */
    @SerializedName("sud_switch")
    var sud_switch: Boolean = false

    @SerializedName("sswd_use_new_mode")
    var sswd_use_new_mode: Boolean = false
}

/*
 * Holds one step's maximum count, num_max, parsed from JSON.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class StepConfig : JsonBean() {
    /**
     * Starts at 0 but is nullable, so an explicit JSON null sets it to null.
     */
    @SerializedName("num_max")
    var num_max: Int? = 0
}

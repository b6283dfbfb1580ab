/*
 * Wraps the order returned when a silver transfer is created; it is null until filled.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class SilverTransferCreateResponse(
    @SerializedName("order")
    var order: SilverTransferOrderBean? = null
) : JsonBean()

/*
 * Wraps a nullable message type with a MonopolyEndBean read from the JSON key richman_activity;
 * both stay null when missing.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MonopolyEndMsg(
    @SerializedName("msgType")
    var msgType: String? = null,

    @SerializedName("richman_activity")
    var data: MonopolyEndBean? = null
) : JsonBean()

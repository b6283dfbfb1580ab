/*
 * Pairs room_exp with a room id held as an Int, not a String as elsewhere.
 */
package com.velneto.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class FamilyBossMsgExp(
    @SerializedName("room_id")
    var roomId: Int? = null,
    @SerializedName("room_exp")
    var roomExp: Long = 0
) : JsonBean()

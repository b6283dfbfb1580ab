/*
 * Models a task as id, tab, description, status and an optional reward list, where each reward
 * holds an icon URL, text and type.
 */
package com.velneto.game.mining.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
data class FarmGameTaskBean(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("tab")
    val tab: Int = 0,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("rewards")
    val rewards: List<Reward>? = null

) : JsonBean() {

    @Keep
    data class Reward(

        @SerializedName("icon_url")
        val icon: String? = null,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("type")
        val type: Int = 0

    ) : JsonBean()
}

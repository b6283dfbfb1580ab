package com.velneto.game.mining.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
data class FarmGameTaskBean(

    @c_2("id")
    val id: Int = 0,

    @c_2("tab")
    val tab: Int = 0,

    @c_2("desc")
    val desc: String? = null,

    @c_2("status")
    val status: Int = 0,

    @c_2("rewards")
    val rewards: List<Reward>? = null

) : JsonBean() {

    @Keep
    data class Reward(

        @c_2("icon_url")
        val icon: String? = null,

        @c_2("text")
        val text: String? = null,

        @c_2("type")
        val type: Int = 0

    ) : JsonBean()
}

package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

data class MiningButlerInfoBean(
    @c_2("goods_list") var goodsList: List<Item>? = null,
) : JsonBean() {

    /**
     * Both fields are nullable, so an entry missing either value keeps null.
     */
    data class Item(
        @c_2("valid_days") var validDays: Int? = null,
        @c_2("price") var price: Long? = null,
    ) : JsonBean()
}

package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class MiningGameEquipmentOrenExchangeBean : JsonBean() {

    /**
     * Defaults to one mineral, not zero, when no value is set.
     */
    @c_2("mineral_num")
    var mineralNum :Int = 1
}

/*
 * Holds a mineral_num count that starts at 1 in the no-argument constructor.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MiningGameEquipmentOrenExchangeBean : JsonBean() {

    @SerializedName("mineral_num")
    var mineralNum :Int = 1
}

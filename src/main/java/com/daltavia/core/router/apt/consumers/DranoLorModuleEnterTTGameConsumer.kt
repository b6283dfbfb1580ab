package com.daltavia.core.router.apt.consumers

import Rl.b_2
import Tl.a_2
import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.DranoLorModule

/**
 * Kept so code shrinkers never strip or rename this consumer class.
 */
@Keep
class DranoLorModuleEnterTTGameConsumer : b_2("", "/tt_game/game_main") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: a_2<*>) {
        DranoLorModule.a_5.E(call.e())
    }
}

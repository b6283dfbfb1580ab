/*
 * Pairs a message type string with an attack payload for caravan messages.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class CaravanIMBean : JsonBean() {
	var msgType : String? = null
	var data: CaravanAttackBean? = null
}

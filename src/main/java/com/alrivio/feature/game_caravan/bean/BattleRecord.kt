/*
 * Holds one battle record: the two CaravanUserInfo sides, their power values, status and owning
 * caravan ids.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class BattleRecord: JsonBean() {

	var id: String? = null

	var status: Int? = null

	var caravan_id: String? = null

	var attacker: CaravanUserInfo? = null

	var defender: CaravanUserInfo? = null

	var owner_id: String? = null

	var defender_power: Int = 0

	var attacker_power: Int = 0

}

/*
 * Bundles the event, caravan, robbed award and battle record delivered together with one attack
 * result.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class CaravanAttackBean: JsonBean() {

	var caravan_event: CaravanEventBean? = null

	var caravan: CaravanBean? = null

	var rob_award: CaravanAward? = null

	var battle_record: BattleRecord? = null

}

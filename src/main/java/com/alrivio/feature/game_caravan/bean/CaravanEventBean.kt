/*
 * Describes one caravan event with its type, time, adventure text and resulting stat change.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class CaravanEventBean : JsonBean() {

	var id: String? = null

	var caravan_id: String? = null

	var event_type: Int = 0

	var adventure: String? = null

	var event_time: Long = 0

	var stat_change: StateChange? = null

}

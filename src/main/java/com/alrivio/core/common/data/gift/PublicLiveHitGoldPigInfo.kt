/*
 * Holds one golden pig's state: id, level, gold cost, piglet count, next value bounds and deadline
 * timestamp.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean

class PublicLiveHitGoldPigInfo : JsonBean() {
	var unique_id: String? = null
	var level: Int? = 0
	var gold_cost: Int? = 0
	var piglet: Int? = 0
	var next_min_value: Int? = 0
	var next_max_value: Int? = 0
	var deadline_timestamp: Long? = 0L
}

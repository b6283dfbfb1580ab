/*
 * Holds one caravan's state and derives its remaining pause and progress times.
 */
package com.alrivio.feature.game_caravan.bean

import app.date.TimeUtils
import com.alrivio.core.common.bean.JsonBean

class CaravanBean: JsonBean() {

	var id: String? = null

	var user_info: CaravanUserInfo? = null

	var status: Int = 3

	var total_progress: Long = 0

	var progress_ratio: Long = 0

	var family_id: String? = null

	var battle_power: Int = 0

	var award: CaravanAward? = null

	var can_rob_award: RobAward? = null

	var pause_end_time: Long = 0//暂停结束时间（秒）

	var is_read: Int = 0

	/**
	 * 剩余多少秒结束
	 */
	var duration: Long = 0


	/**
	 * Seconds left on the pause. For example, an end of 1000 at a current time of 990500 ms gives
	 * 1000 - 990 = 10; the value turns negative once the end has passed.
	 */
	val pauseCountDown: Long get() {
		return pause_end_time - (TimeUtils.currentTimeMillis()/1000)
	}

	/**
	 * Remaining progress scaled by 1000. For example, a total of 60 with 45 done gives 15000.
	 */
	val countdown_time: Long get() {
		return (total_progress - progress_ratio) * 1000
	}

}

/*
 * Wraps a nullable list of caravan events returned as one response.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class CaravanEventListResponse: JsonBean() {

	var event_list: List<CaravanEventBean>? = null

}

/*
 * Combines caravan, user and award data and picks which power value to display.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class CaravanInfoBean: JsonBean() {

	var caravan: CaravanBean? = null

	var user_info: CaravanUserInfo? = null

	var award: CaravanAward? = null

	var rob_award: CaravanAward? = null

	/**
	 * 商队状态为1或2时显示商队战力，否则显示用户战力
	 */
	val show_battle_value: Int get() {
		// A null caravan, or any status other than 1 or 2, falls back to the user's power, or 0
		// when user_info is null.
		return if(caravan != null&&caravan?.status == 1 || caravan?.status == 2){
			caravan?.battle_power ?: 0
		}else{
			user_info?.battle_power ?: 0
		}
	}

}

/*
 * Holds one caravan player's profile, family, battle power, stamina with its cap, family coin, and
 * the stamina or coin each action costs.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class CaravanUserInfo: JsonBean() {

	var id: String? = null

	var member_id: String? = null

	var family_id: String? = null

	var family_name: String? = null

	var battle_power: Int = 0

	var avatar: String? = null

	var nickname: String? = null

	var sex: Int = 0

	var attack_use_stamina: Int = 0

	var stamina: Int = 0

	var max_stamina: Int = 0 // 体力上限

	var family_coin: Int = 0

	var country_icon: String? = null

	var create_use_stamina: Int = 0

	/**
	 * Coin cost of a refresh, kept next to rest_free_times.
	 */
	var refresh_use_coin: Int = 0

	var rest_free_times: Int = 0 // 剩余免费次数

}

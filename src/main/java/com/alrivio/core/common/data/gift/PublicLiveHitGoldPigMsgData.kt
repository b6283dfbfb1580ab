/*
 * Payload for a room's golden pig message, pairing PublicLiveHitGoldPigInfo with watchers, an
 * acting member and a HasNext flag.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class PublicLiveHitGoldPigMsgData : JsonBean() {
	var room_id: Int? = null
	var action: Int? = null
	var golden_pig: PublicLiveHitGoldPigInfo? = null
	var watchers: List<Member>? = null
	/**
	 * HasNext starts false, whereas every other field starts null.
	 */
	var HasNext: Boolean? = false
	var member: Member? = null
}

package com.alrivio.core.common.data.guard

import com.alrivio.core.common.bean.JsonBean

class GuardWallBean : JsonBean() {
	/**
	 * Holds GuardMemberBean rather than Member; otherwise matches GuardBean's status, value and
	 * rank.
	 */
	var member: GuardMemberBean? = null
	var status: Int = 0//状态，1表示已激活、 0表示未激活
	var value: Long = 0//荣耀值
	var rank: Int = -1//排名 //-1:未上榜
}

/*
 * Flat member profile nested in GuardWallBean, with every field non-nullable and defaulting to an
 * empty string or zero.
 */
package com.alrivio.core.common.data.guard

import com.alrivio.core.common.bean.JsonBean

class GuardMemberBean : JsonBean() {
	var id: String = ""
	var avatar: String = ""
	var created_at: Long = 0L
	/**
	 * status here and the pledge, avatar and nickname status fields below are plain Int codes
	 * starting at 0.
	 */
	var status: Int = 0
	var birthday: String = ""
	var constellation: String = ""
	var member_id: String = ""
	var pledge_status: Int = 0
	var application_id: Int = 0
	var avatar_status: Int = 0
	var channel_id: Int = 0
	var nickname: String = ""
	var nickname_status: Int = 0
	var unique_id: String = ""
	var age_str: String = ""
	var age: Int = 0
	var token: String = ""
	var invite_code: String = ""

}

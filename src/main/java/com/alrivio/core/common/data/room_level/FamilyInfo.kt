package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/** 家族信息 */
data class FamilyInfo(
	/** 家族图标 */
	@SerializedName("family_icon") var familyIcon: String? = null,
	/** 家族国家 */
	@SerializedName("family_country") var familyCountry: String? = null,
	/** 家族名称 */
	@SerializedName("family_name") var familyName: String? = null,
	/** 家族等级 */
	@SerializedName("family_grade") var familyGrade: FamilyGrade? = null,
	/** 家族铭牌 */
	@SerializedName("family_nameplates") var familyNameplates: String? = null,
	/** 家族公告 */
	@SerializedName("family_announcement") var familyAnnouncement: String? = null,
	/** 家族成员数量 */
	@SerializedName("family_member_count") var familyMemberCount: Int = 0,
	/** 家族ID */
	@SerializedName("family_id") var familyId: Long = 0
) : JsonBean() {

}

/*
 * Maps JSON show flags, a deadline timestamp, two gift pack lists and a member list onto
 * properties through @SerializedName.
 */
package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Only showFlag is non-null; the old flag, deadline and lists may be null, and both pack lists
 * hold NewUserGiftPack.
 */
data class GarteViaV2Bean(
    @SerializedName("show_old_flag") var showoldFlag: Boolean? = null,
    @SerializedName("show_flag") var showFlag: Boolean = false,
    @SerializedName("deadline_timestamp") var deadlineTimestamp: Long?      = 0,
    @SerializedName("new_user_gift_packs") var newUserGiftPacks: List<NewUserGiftPack>? = null,
    @SerializedName("daily_user_gift_packs") var dailyUserGiftPacks: List<NewUserGiftPack>? = null,
    @SerializedName("member_list") var memberList: List<MemberInfo>? = null,
) : JsonBean()

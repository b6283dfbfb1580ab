/*
 * Gson-bound record of the room's top damage dealer, mapped from "member" and "reward_list"; both
 * fields are nullable and default to null.
 */
package app.boss

import com.alrivio.core.common.data.member.Member
import com.velneto.bean.RoomBossRewardBean
import com.google.gson.annotations.SerializedName

data class RoomBossTopDamageUserBean(
    @SerializedName("member")
    var member: Member? = null,
    @SerializedName("reward_list")
    var rewardList: List<RoomBossRewardBean>? = null
)

/*
 * Gson-bound record of the top damage dealer, read from keys "member" and "reward_list"; both
 * fields are nullable and default to null.
 */
package app.boss

import com.alrivio.core.common.data.member.Member
import com.velneto.bean.FamilyBossRewardBean
import com.google.gson.annotations.SerializedName

data class FamilyBossTopDamageUserBean(
    @SerializedName("member")
    var member: Member? = null,
    @SerializedName("reward_list")
    var rewardList: List<FamilyBossRewardBean>? = null
)

/*
 * Holds one boss attack message that Gson fills from JSON, each property read from the key in its
 * SerializedName annotation.
 */
package com.velneto.bean

import app.boss.FamilyBossTopDamageUserBean
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

/**
 * Keys missing from the JSON leave the defaults: null for objects, 0 for attackType and false for
 * both flags.
 */
data class FamilyBossAttackMsgBean(
    @SerializedName("msgType")
    var msgType: String? = null,
    @SerializedName("room_id")
    var roomId: String? = null,
    @SerializedName("member")
    var member: Member? = null,
    @SerializedName("attack_type")
    var attackType: Int = 0,
    @SerializedName("is_over")
    var isOver: Boolean = false,
    @SerializedName("is_end")
    var isEnd: Boolean = false,
    @SerializedName("reward_list")
    var rewardList: List<FamilyBossRewardBean>? = null,
    @SerializedName("top_damage_user")
    var topDamageUserBean: FamilyBossTopDamageUserBean? = null
) : JsonBean()

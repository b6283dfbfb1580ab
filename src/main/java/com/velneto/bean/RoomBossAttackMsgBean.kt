package com.velneto.bean

import app.boss.RoomBossTopDamageUserBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

/**
 * bossAttack消息
 *
 */
data class RoomBossAttackMsgBean(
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
    /**
     * 本轮是否结束
     */
    @SerializedName("is_end")
    var isEnd: Boolean = false,
    /**
     * 本轮奖励
     */
    @SerializedName("reward_list")
    var rewardList: MutableList<RoomBossRewardBean>? = null,
    /**
     * 本轮最高伤害用户，奖励
     */
    @SerializedName("top_damage_user")
    var topDamageUserBean: RoomBossTopDamageUserBean? = null
): JsonBean()

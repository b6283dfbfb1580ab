/*
 * Describes an in-room gift PK between a red and a blue team. It carries the gift receivers and
 * senders for each team, the team scores, start and end timestamps, and a prepare/active/close
 * status. Gson maps each field to a snake_case key through SerializedName.
 */
package com.quararo.cydanix.dranolor.common.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

class LiveGiftPkInfoBean(
    /**
     * 收礼数据 PK队伍
     */
    @SerializedName("recv_gift_map")
    var recvGiftMap: RecvGiftBean?,
    /**
     * 送礼数据 PK队伍
     */
    @SerializedName("send_gift_map")
    val sendGiftMap: RecvGiftBean?,
    @SerializedName("team_score")
    val teamScore: TeamScore?,
    @SerializedName("start_ts")
    val startTs: Long, // 开始时间
    @SerializedName("end_ts")
    val endTs: Long, // 关闭时间
    @SerializedName("status")
    val  status: PKStatus?
): JsonBean() {
    @Keep
    enum class PkTeamName(val pkTeamName: String) {
        red("red"),
        blue("blue")
    }
    /**
     * The JSON status text must equal one of these constant names exactly.
     */
    @Keep
    enum class PKStatus(val status: String) {
        prepare("prepare"),
        active("active"),
        close("close")
    }
    class TeamScore(
        @SerializedName("red")
        var red: Long , // 红队分数
        @SerializedName("blue")
        var blue: Long, // 蓝队分数
    ) : JsonBean()

    /**
     * 队伍组
     */
    class SimpleMemberList(@SerializedName("members") val members: MutableList<SimpleMember>?) : JsonBean()
    /**
     * 每个用户属性设定
     */
    class SimpleMember(
        @SerializedName("pk_recv_score")
        var pkRecvScore: Long, // PK收礼分数
        @SerializedName("pk_send_score")
        val pkSendScore: Long, // PK送礼分数
        @SerializedName("is_pk_win_mvp")
        val isPkWinMvp: Boolean?, // 是否为PK胜方MVP
    ) : Member()

    /**
     * Gson does not enforce Kotlin nullability, so red and blue can still be null when a key is
     * missing.
     */
    class RecvGiftBean(
        @SerializedName("red")
        var red: SimpleMemberList, // 红队
        @SerializedName("blue")
        var blue: SimpleMemberList // 蓝队
    ) : JsonBean()
}

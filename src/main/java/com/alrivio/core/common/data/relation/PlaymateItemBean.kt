/*
 * Holds one row of a playmate list, where itemViewType selects the kind of row and titleType sets
 * the title style. The Gson-mapped fields carry the server's member and relation data. A few
 * fields, such as the red packet animation start position and rect, are set by the client. The
 * helper methods answer questions from these fields, comparing server times in seconds with the
 * current clock converted to seconds.
 */
package com.alrivio.core.common.data.relation

import android.graphics.PointF
import android.graphics.Rect
import app.date.TimeUtils
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Brand
import com.alrivio.core.common.data.member.MemberVipInfo
import com.alrivio.core.common.data.member.OnlineStatus
import com.alrivio.core.common.data.member.WealthInfo
import com.google.gson.annotations.SerializedName

/**
 * 玩伴列表实体类
 */
data class PlaymateItemBean(
    var itemViewType: Int = ITEM_VIEW_TYPE_PLAYMATE,

    var title: String? = null,
    var playmateCount: Int = 0,// 玩伴总数
    var rightTitle: String? = null,
    var titleType: Int = TITLE_TYPE_PLAYMATE, //0 玩伴头 1 玩伴列表title 2 玩伴申请 3 玩伴推荐 4 大玩伴列表
    var showMiniGame: Boolean = false, // 一起来玩
    var showInviteOffSiteFriend: Boolean = false, // 邀请线下游戏搭子

    @SerializedName("id")
    var id: String? = null,//唯一ID

    @SerializedName("member_id")
    var memberId: Int? = null,//成员ID

    @SerializedName("name")
    var name: String? = null,//玩伴的名字

    @SerializedName("nickname")
    var nickname: String? = null,//昵称

    @SerializedName("avatar")
    var avatar: String? = null,//玩伴的头像

    //创建关系时间  注意 服务器直接是秒
    @SerializedName("appliedAt")
    var appliedAt: Long = 0L,

    //同意有效时长 注意 服务器直接是秒
    @SerializedName("agree_deadline")
    var agreeDeadline: Long = 0L,

    @SerializedName("intimacy_type")
    var intimacyType: Int = -1,//-1：奇怪未知  1：已是玩伴

    @SerializedName("status")
    var status: Int = 0,//0:已经邀请 1: 已被邀请 2：同意被邀请，在关系成立

    //窃取红包开关，true:可窃取，false:不可窃取
    //这个主要控制我是否可以去偷别人的
    @SerializedName("steal_flag")
    var mineCanSteal: Boolean = false,

    //当日剩余窃取次数（伴侣 0为不限）
    //这个主要控制我去偷别人的次数
    @SerializedName("steal_times")
    var selfStealRemainCount: Int = 0,

    //当日最大剩余窃取次数（伴侣 0为不限）
    @SerializedName("steal_times_max")
    var selfStealMaxCount: Int = 0,

    //倒计时（s）
    @SerializedName("remain_seconds")
    var remainSeconds: Long = 0L,

    var recommendData: List<PlaymateRecommendBean>? = null,

    //以下三个字段是自己添加的 非服务器返回

    var redPacketCanStealEndTs: Long = 0,
    var animStartPos: PointF? = null,//红包起始坐标

    var animStartRect: Rect? = null,//红包起始rect

    //年龄-
    val age: Int = 0,

    //0 男 1 女-
    val sex: Int = 0,

    //财富等级-
    val member_wealth_info: WealthInfo? = null,

    val member_vip_info: MemberVipInfo? = null,

    //亲密度分数-
    val intimacy_score: Int = 0,

    //好友联系-
    val intimacy_relation: Int = 0,

    //在线/离线 状态-
    val online: OnlineStatus? = null,

    //头像框地址-
    val avatar_frame: String? = null,

    //品牌信息-
    val member_brand_info: Brand? = null,

    //房间号(如果是玩伴对象) 0 不在房间|-
    @SerializedName("in_room_id")
    var in_room_id: Int = 0,
    var power: Long = 0L,

    @SerializedName("cgy")
    var cgy: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
) : JsonBean() {
    // Only sex value 0 counts as male; isFemale treats every other value as female, so exactly one
    // of the two is true for any sex.
    fun isMale(): Boolean = sex == 0
    // An apply time limit is in force only when both the apply time and the allowed duration are
    // positive, so a zero from the server means no limit applies.
    fun isLimitAddPlaymateTime(): Boolean = appliedAt > 0 && agreeDeadline > 0

    //是否可以同意
    fun isAddPlaymateTimeWithinValidity(): Boolean {
        // The clock is divided by 1000 because appliedAt and agreeDeadline are in seconds. For
        // example, an apply at 1000 s with a 600 s deadline stays valid while the clock reads less
        // than 1600 s. With both fields at 0, the sum is 0 and the result is false.
        val timeStamp = TimeUtils.currentTimeMillis() / 1000
        return (appliedAt + agreeDeadline) > timeStamp
    }

    // Stealing needs both the server's permission flag and a finished countdown, where
    // remainSeconds of 0 or below counts as finished. The remaining daily steal count is not
    // checked here.
    fun canStealRedPacket(): Boolean {
        return mineCanSteal && remainSeconds <= 0
    }

    fun isFemale(): Boolean = sex != 0

    //ItemType
    companion object {
        /**
         * These are the values for itemViewType, which picks the layout of each list row, and each
         * one is distinct.
         */
        const val ITEM_VIEW_TYPE_TITLE = 0
        const val ITEM_VIEW_TYPE_APPLY = 1
        const val ITEM_VIEW_TYPE_PLAYMATE = 2
        const val ITEM_VIEW_TYPE_PLAYMATE_RECOMMEND = 3
        const val ITEM_VIEW_TYPE_PAGE_END = 4
        const val ITEM_VIEW_TYPE_MINI_GAME = 5
        const val ITEM_VIEW_TYPE_INVITE_OFFSITE_FRIEND = 6 //线下
        const val ITEM_VIEW_TYPE_BIG_TITLE = 7 // 线下搭子标题subItem

        //TitleType
        const val TITLE_TYPE_PLAYMATE = 1
        /**
         * These are more values for titleType, whose default is TITLE_TYPE_PLAYMATE.
         */
        const val TITLE_TYPE_RECEIVE_APPLY = 2
        const val TITLE_TYPE_RECOMMEND = 3
        const val TITLE_TYPE_PLAYMATE_BIG = 4
    }
}

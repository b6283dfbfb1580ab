/*
 * Holds one pushed message after Gson parses it from JSON. The message's type is the string
 * msgType, and the companion object lists the type strings it can be compared against. The payload
 * arrives in whichever nullable fields the JSON fills, and every other field keeps its default.
 * @SerializedName maps a JSON key onto a Kotlin name that differs from it, so renaming a property
 * leaves parsing unchanged while the annotation stays. Changing an annotation's string does change
 * which key fills the field.
 */
package com.alrivio.core.common.data.zalvonor

import app.bingo.BingoProcessBean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.anchorplan.TalentCheckBean
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.common.data.equipment.MiningGameEquipmentResponseBean
import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.data.game_match.GmGameRoomBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.game_match.GmReceiveInviteBean
import com.alrivio.core.common.data.game_match.GmSettlementDetailBean
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.live.AiRecommendMemberBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.miner.MiningGuideToFamilyBean
import com.alrivio.core.common.data.miner.StealMineRecommendBean
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.new_star.NewStarInvitedBean
import com.alrivio.core.common.data.vip.VipInfoResponseBean
import com.alrivio.core.common.data.voice_match.LorsaFenInviteBean
import com.alrivio.core.common.data.voice_match.LorsaFenRoomBean

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, and keys missing from the JSON then keep these defaults: 0, an empty string or
 * null. A handler should therefore read 0 or "" as "not sent" rather than as a real value. Most
 * fields are var, but the last five are val, so code holding an instance cannot reassign them.
 * Gson fills them anyway when parsing. The annotation for lorsaFenJoinRoom sits above its comment,
 * and it still applies to the next property, lorsaFenJoinRoom. The content key fills
 * family_callback_content, not a field called content.
 */
data class ZalvonorMsgBean(
    var msgType: String = "",
    var apply_id: Int = 0,
    var data: ReceiveRelationBean? = null,
    //消息uuid
    var uniq_msg_id: String = "",
    //来源（0：默认； 1：信鸽（房间））
    var source: Int = 0,
    //親密关系类型
    var intimacy_relation_req: Int = 0,
    var room_id: Int = 0,
    var relationBindMsg: RelationBindMsgBean? = null,
    // 礼物数据
    var send_gift_data: SendGiftDataBean? = null,
    // 达成成就等级
    var level: Int = 0,
    var count: Long = 0,
    // CP等级icon
    var cp_level_icon: String? = null,
    // 家族上麦邀请返回房间模块-回调文案
    @SerializedName("content")
    var family_callback_content: String? = null,
    // 对应一键上麦用户
    var member: Member? = null,
    var target: Member? = null,
    // 图鉴ID
    var achievement_id: Int? = null,
    // 房间详情
    var room: RoomBean? = null,
    // 游戏ID
    var game_id: Int = 0,
    // 系统消息（公屏 + 小喇叭全服推广）
    var official_announcement_data: OfficialAnnouncementDataBean? = null,
    var national_day_cake_data: NationalDayMsgBean? = null,
    // CP奖励
    var title: String? = null,
    var sub_title: String? = null,
    var reward: CpRewardInfoBean? = null,
    // 新星-徽章点亮通知
    @SerializedName("badge_info")
    var badge: BadgeBean? = null,
    @SerializedName("game_match_info")
    var gameMatchInfo: GmMatchingBean? = null,
    @SerializedName("game_room_info")
    var gmRoomInfo: GmGameRoomBean? = null,
    // 收到的游戏邀请
    @SerializedName("game_invite_info")
    var gameInviteInfo: GmReceiveInviteBean? = null,
    @SerializedName("game_settle_info")
    var gameSettle: GmSettlementDetailBean? = null,
    // 聊天界面发游戏邀请
    @SerializedName("chat_game_invite_info")
    var chatGameInviteInfo: ChatInviteGameNotifyBean? = null,
    // 语音配对 邀请
    @SerializedName("voice_match_invite")
    var lorsaFenInvite: LorsaFenInviteBean? = null,
    @SerializedName("voice_match_join_room")
    // 语音配对 进入房间
    var lorsaFenJoinRoom: LorsaFenRoomBean? = null,
    // 跳转到指定房间
    @SerializedName("redirect_target_room_info")
    var aiRecommendMemberBean: AiRecommendMemberBean? = null,
    // 铁子升级引导家族
    @SerializedName("mining_guide_to_family_info")
    var minerGuideToFamilyInfo: MiningGuideToFamilyBean? = null,
    // 引导盗矿推荐
    @SerializedName("guide_steal_mine_info")
    var guideStealMineInfo: StealMineRecommendBean? = null,
    // 新星-被官方邀请
    @SerializedName("new_star_invited_info")
    var newStarInvitedInfo: NewStarInvitedBean? = null,
    @SerializedName("intimacy_info")
    var intimacyInfo: IntimacyInfoBean? = null,
    // 用户任务弹窗消息
    @SerializedName("user_task_info")
    var userTask: UserTaskBean? = null,
    // 繁荣豆奖励
    @SerializedName("frp")
    var frp: FRPRechargeRewardBean? = null,

    // 挖矿碎片
    // 赠送装备碎片
    var equip_piece_list: List<MiningGameEquipmentResponseBean>? =null,

    // VIP
    @SerializedName("vip_info")
    var vipInfo: VipInfoResponseBean? = null,
    //人才测评预通知
    @SerializedName("talent_check_data")
    var talentCheckData: TalentCheckBean?=null,
    // bingo游戏 悬浮消息通知
    @SerializedName("bingo")
    var bingoFloatingNotify: BingoProcessBean? = null,
    @SerializedName("create_room_rewards")
    val create_room_rewards: List<CreateRoomRewardBean>? =null,
    //搜索hi被提醒
    @SerializedName("find_female")
    val findFemale: Boolean? = null,
    val host: SearchHiMemberBean? =null,
    val guest: SearchHiMemberBean? =null,
    val receiver: SearchHiMemberBean? =null
) : JsonBean() {
    // Type strings are compared by exact, case-sensitive equality. Their spelling must match the
    // sender's byte for byte: "GameMatch" and "GAMEMATCH" are different types. The naming style
    // varies between upper snake case, camel case and lower snake case, so copy each value rather
    // than derive it from the constant's name.
    companion object {
        // 后台兼容字符串
        const val NationalDayNotifyNew = "NATIONAL_DAY_CAKE_NOTIFY_GLOBAL_NEW"
        /**
         * This value is spelled the same as the constant's own name, in camel case. An upper-case
         * spelling would not match it.
         */
        const val RelationBindNotify = "RelationBindNotify"
        /**
         * This holds the same string as SEND_IMY_BIND_REQ further down. A msgType of
         * "SEND_IMY_BIND_REQ" equals both constants, so either name can be used in a comparison.
         * Changing one value without the other would make them stop agreeing.
         */
        const val MSG_TYPE_SEND_IMY_BIND_REQ = "SEND_IMY_BIND_REQ"

        // cp等级升级
        const val ACHIEVEMENT_NOTIFICATION = "ACHIEVEMENT_NOTIFICATION"

        // 房间活动开始通知
        const val ROOM_ACTIVITY_START = "ROOM_ACTIVITY_START"

        /**
         * 本地类型
         * LocalMsgInfo msgType
         */
        const val SEND_IMY_BIND_REQ = "SEND_IMY_BIND_REQ"
        /**
         * This is the reply partner of SEND_IMY_BIND_REQ. The two strings differ only in their
         * last three letters, REQ against RES, and SEND_IMY_BIND_REQ_ROOM below adds a _ROOM
         * suffix to the request. An exact comparison tells all three apart, but a prefix check on
         * "SEND_IMY_BIND_REQ" would match both the plain request and the room variant.
         */
        const val SEND_IMY_BIND_RES = "SEND_IMY_BIND_RES"
        // 房间发起好友绑定请求(跨天)
        const val SEND_IMY_BIND_REQ_ROOM = "SEND_IMY_BIND_REQ_ROOM"


        // 礼物消息
        const val SendGiftNotify = "SEND_GIFT_FLOAT_WINDOW"

        // 魅力等级升级
        const val CHARM_UPGRADE_MESSAGE = "CHARM_UPGRADE_MESSAGE"

        // 官方公告通知
        const val OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL = "OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL"

        // 新CP弹窗通知 NEW_COUPLE_NOTIFY
        const val NEW_COUPLE_NOTIFY = "NEW_COUPLE_NOTIFY"

        // 新星-徽章点亮
        const val BadgeLightUp = "BADGE_LIGHT_UP"

        // 匹配游戏界面停止匹配
        const val GAME_MATCH_STOP = "GameMatchStop"

        // 开启游戏资源下载进度通知
        const val GameResourceProgress = "GameResourceProgress"

        // 游戏邀请组局
        const val GameInvite = "GameInvite"

        // 开始游戏
        const val GameMatch = "GameMatch"

        /**
         * This value is the constant's name in camel case, like GameMatch and GameInvite around
         * it. "GameStartRoom" and "GameMatch" share only the "Game" prefix, so an exact comparison
         * keeps them separate.
         */
        const val GameStartRoom = "GameStartRoom"

        // 聊天界面的游戏邀请
        const val CHAT_GAME_INVITE = "ChatGameInvite"

        // 支付渠道问题
        const val PayPopUp = "PayPopUp"

        // 支付成功消息
        const val PAY_SUCCESS_NOTIFY = "PAY_SUCCESS_NOTIFY"

        // 邀请组局
        const val VOICE_MATCH_INVITE = "LorsaFenInvite"
        /**
         * This value is VOICE_MATCH_INVITE's string with "Default" appended. Under equality,
         * "LorsaFenInvite" and "LorsaFenInviteDefault" never match each other. A check like
         * startsWith("LorsaFenInvite") would catch both.
         */
        const val VOICE_MATCH_INVITE_DEFAULT = "LorsaFenInviteDefault"

        // 语音配对进入房间
        const val VOICE_MATCH_JOIN_ROOM = "LorsaFenJoinRoom"

        // 新星-被官方邀请
        const val NEW_STAR_INVITED = "NewStarTrainingInvite"

        // 亲密度升级
        const val INTIMACY_LEVEL_UP = "UpgradeIntimacy"

        // 引导盗矿推荐
        const val STEAL_MINE_RECOMMEND = "StealMineRecommend"

        /**
         * This value is spelled exactly like the constant's name. It is one of the upper snake
         * case strings.
         */
        const val ROOM_EXP = "ROOM_EXP"

        // 用户任务弹窗消息
        const val USER_TASK_POP_INFO = "UserTaskPopInfo"

        // 繁荣豆发放  totalExperience — 激活原因exp  发放可提现金额 amount
        const val FRP_RECEIVE_RECHARGE_REWARD = "reward_for_family_red_package"

        // 赠送装备碎片 data : EquipmentPieceInfo
        const val GIVING_EQUIPMENT_PIECES = "GivingEquipmentPieces"

        // 铁子升级引导家族
        const val MINER_UPGRADE_GUIDE_INTO_FAMILY_ROOM = "MinerUpgradeGuideIntoFamilyRoom"

        //vip升级 VipInfoResponseBean
        const val VIP_UP_GRADE = "VipUpGrade"

        // 家族成员邀请人员上麦
        const val FAMILY_SUMMON_MEMBERS = "FAMILY_SUMMON_MEMBERS"

        // 引导游戏多比分
        const val PayGameSettleRewardV2 = "PAY_GAME_SETTLE_REWARD_V2"

        //超级明星任务倒计时 data 任务状态 TaskProgressStatus
        const val SUPERSTAR_TASK_FINISH = "SUPER_STAR_TASK_FINISH"


        //主持人邀请成功提醒 ： MemberGroupDevelopmentWelcomeNoticeBean
        const val MEMBER_GROUP_EVENT_UPGRADE_HOST = "MEMBER_GROUP_EVENT_UPGRADE_HOST"

        //导师新可邀请的徒弟信息 MentorCanInviteBean
        const val MENTOR_CAN_INVITE = "MentorCanInvite"

        //锦鲤宝通知 MentorApprenticeSendBean
        const val MENTOR_APPRENTICE_SEND = "MentorApprenticeSend"

        //锦鲤宝结果通知 MentorApprenticeResultBean
        const val MENTOR_APPRENTICE_RESULT = "MentorApprenticeResult"

        // 主播测评预通知
        const val ANCHOR_PLAY_ASSESSMENT_NOTIFY = "TalentCheckPrepare"

        // >>>>>>>>>超级明星任务相关
        // 超级明星任务，各个阶段小于某得数量就弹窗
        const val SUPER_STAR_TASK_BFF_COUNT = "SUPER_STAR_TASK_BFF_COUNT"

        // 超级明星选择完成，弹出选择结果的弹窗
        const val USER_SELECT_PATRTITON_POPUP = "USER_SELECT_PATRTITON_POPUP"

        //queenMmitationFinishTaskKey 短任务
        const val TALENT_FINISH_TASK = "TalentFinishTask"

        // bingo进行中弹窗
        const val BINGO_PROCESS_MESSAGE = "BingoProcessMessage"

        // 开房间积分奖励
        const val CREATE_ROOM_REWARD_MESSAGE = "CREATE_ROOM_REWARD_MESSAGE"

        // 搜索hi弹窗
        const val SEARCH_HI_POPUP = "SearchHiPopup"
        const val AI_RECOMMEND_MEMBER_TO_ROOM="redirect_target_room_msg"

        // 聊天界面风控气泡
        const val RISK_REFUND_POP = "RiskRefundPop"
    }
}

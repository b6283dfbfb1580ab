/*
 * Holds one room message as a flat, mutable bean that Gson fills from JSON. Each kind of message
 * uses only some of the many nullable fields, and the rest stay at their defaults. Fields without
 * @SerializedName are matched to JSON keys by their Kotlin names. Annotated fields take the key
 * given, so short generic keys such as "value", "id" and "deadline" land in specifically named
 * properties. The only derived value is seconds, recomputed from two timestamps on every read, and
 * copy builds a fresh message from a chosen subset of another message's fields.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.date.TimeUtils
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.OnMicCost
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankBean
import com.cydanix.dranolor.dranolor_api.bean.packetrain.MemberDamageInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainInfo
import com.alrivio.core.common.data.gift.Asset
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.GiftSendExtInfo
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import com.alrivio.core.common.data.skill.SkillMsgBean
import com.google.gson.annotations.SerializedName

/**
 * Extends DranoLorRoomMsgCommon, which supplies inherited fields such as member. The class has a
 * no-argument constructor, so Gson creates instances through it, and each initializer below is the
 * value a field keeps when its key is missing from the JSON.
 */
class DranoLorRoomMsg : DranoLorRoomMsgCommon() {
    var token: String? = null
    var score_members: ArrayList<Member>? = null
    var members: List<DranoLorMember>? = null
    var song_info: SongInfo? = null
    var content: String? = null
    var target: DranoLorMember? = null // 打招呼接口和打招呼消息
    var hurt_list: List<MemberDamageInfo>? = null // 受伤害榜单
    var damage_list: List<Member>? = null
    var defense_list: List<Member>? = null // 防御榜单
    var rage_list: List<Member>? = null // 怒气榜
    var player_count: Int? = null // 游戏参与人数
    var data: DataWrapper? = null
    var ring_pop_data: DataWrapper? = null // 榜一大哥弹幕数据
    var guanxuan_data: DataWrapper? = null // 冠宣支付成功, 或房主收到冠宣消息, 或刚进房提示房内有哪些待处理的冠宣订单, 或体验冠宣
    var chatMsg: PublicLiveChatMsgBean? = null // 妹妹币提醒弹框
    var slogan: String? = null // 上麦通知
    var title_slogan: String? = null
    var task_info: TaskInfoBean? = null // 天天星推任务
    var toast: String? = null // 对方关注状态变更， type=friend_follow_change
    var game_id: Int? = null
    var sud_game_id: Long = 0
    var sud_room_id: String? = null
    var zego_game_id: String? = null
    var package_item: Gift? = null // for msg_type = "package_op"
    var follow_type: Int? = 0 // 关注回关更新房间类型 0默认 1关注 -1防消息延迟取消
    var event: Int? = 0 // 麦位事件再次触发类型，1是点击过添加机器人按钮
    var game_pk_event: Int? = 0 // 木马/石头起子PK的麦位事件，1是钻石魔方，2是金币魔方（不传或0都是普通）
    var reward_name: String? = null // 补款消息弹框 请跳转至我的->宝箱查看 "请至  下的 宝箱 - 开启宝箱 中查看领取"
    var reward_price: Int = 0
    var blind_box_name: String? = null
    var game_level: Int? = null
    var game_icon: String? = null
    var game_type: Int = 0
    /**
     * Maps the JSON key "redpacket_num" onto a camel-case name. Camel-case fields without an
     * annotation, such as msgType and activityBanner, are read only from keys spelled exactly that
     * way.
     */
    @SerializedName("redpacket_num")
    var redpacketNum: Long = 0
    var coin: Long = 0L
    var coin_reward: Long = 0L
    var gift_name: String? = ""
    var gift_price: Long = 0
    var game_ty: Int? = null// 游戏类型
    var avatar_url: String? = null// 头像
    var scene_id:Int ?=null
    var scene_type: String? = null
    var ext: DranoLorRoomMsgExt? = null
    var scene: String? = null
    var room: DranoLorRoom? = null
    var cur_timestamp: Long? = null // 当前时间是服务端消息通知里的字段，其他都是前端自己码的
    var deadline_timestamp: Long? = null

    // 距截止时间的剩余秒数，没有服务端当前时间时用本地时间计算
    var seconds: Int = 0
        get() {
            val deadline = deadline_timestamp ?: 0L
            val current = cur_timestamp
            // The server-sent cur_timestamp is preferred, so the countdown follows the server
            // clock. A null or zero value falls back to the local clock from TimeUtils.
            val now = if (current == null || current == 0L) TimeUtils.currentTimeMillis() else current
            // Long division truncates toward zero before narrowing to Int. A deadline of 1,065,900
            // against a current time of 1,000,000 gives 65,900 / 1000 = 65, and a gap of -1,500
            // gives -1 rather than -2.
            return ((deadline - now) / 1000).toInt()
        }
    var member_id: String? = null

    @SerializedName("mine_game_mic_on_reward_data")
    var mineGameMicOnRewardData: FamilyRoomMicOnMineGameRewardBean?=null//上麦时，进入挖矿活动展示房间金币
    var unique_id: String? = null
    var red_packet_data: PacketRainInfo? = null  // 红包雨数据
    var game_settle_list: List<GameSettle>?= null
    var variable: Int = 0   // 埋骰子玩法抽中几个点
    var mic_num: Int? = null
    var buy_mount: Gift? = null // 小助手用的礼物
    var mic_area_income_value: List<PublicLiveMicStateInfo>? = null  // 收益值排行榜
    var mic_area_income_value_pk: List<PublicLiveMicStateInfo>? = null  // 收益值排行榜 PK收益排行榜

    var giver: DranoLorMember? = null  // 礼物赠送人
    var receiver: DranoLorMember? = null  // 礼物接收人
    var gift: Gift? = null
    var gift_send: GiftSend? = null
    var msgType: String? = null // 移动端自定义字段
    var ty: String? = null // 移动端自定义字段,3v3游戏类型
    var random_expression: RandomExpression? = null
    var sender: DranoLorMember? = null// 使用此字段来判是不是钻石盲盒

    var red_envelope: Int? = null // 抢到的红包id
    var ope: Int = 0
    var mount_data: Gift? = null

    var activityBanner: PublicLiveBannerActivityData? = null // 横幅

    var level: Int = 0
    var slogans: List<String>? = null
    var official_announcement_data: OfficialAnnouncementBean? = null // 官方公告消息
    var bulletin_board: String? = null
    var event_type: String? = null
    var intimacy_score_icon: String? = null
    var refresh: Boolean? = null
    var come_from: String? = null //marry表示从结婚房来的
    var member_only: List<String>? = null
    var relation_state: Int = 0 // 礼物接盒人关系
    var is_friend: Boolean = false // 礼物接盒人关系
    var is_multi: Boolean = false // 礼物是大区还是小区
    var min_notify_level: Int = 0
    var free_cp_blind_box_times: Int? = 0 // 抽到的情侣盲盒名额
    var golden_pig_wrap: PublicLiveHitGoldPigMsgData? = null
    var family_name: String? = null
    var gold_num: Int = 0
    var loss_coin_rate: Float? = 0.0f// 抽奖扣款比例
    var is_show_recv_gift: Boolean? = null
    @SerializedName("uniq_msg_id")
    var uniq_msg_id: String? = null //pk语音离线时存库对齐用的字段
    var expire_at: Long? = null
    var pk_room: DranoLorRoom? = null
    @SerializedName("invite_id")
    var pk_invite_id: Int? = null
    var next_cost_type: OnMicCost? = null // 进房消息携带 => 下一场上麦扣费
    var rank: Int = 0 // 精灵音符动效, 上麦接单避开狠人, 进房的排名位置
    var skill_data: SkillMsgBean? = null
    /**
     * Unlike most numeric fields here, this starts at -1, so an absent key reads as -1 rather than
     * 0.
     */
    var reward_score: Long = -1L //游戏排位积分
    @SerializedName("gift_send_ext")
    var gift_send_ext: GiftSendExtInfo? = null
    var room_from: DranoLorRoom? = null
    var room_arrive: DranoLorRoom? = null
    var has_mount: Boolean = false

    /**
     * The JSON key "value" carries the three-mic task number. The default of 0 applies when the
     * key is absent, which differs from the -1 the existing comment gives for leaving the mic.
     */
    @SerializedName("value")
    var three_mic_task_num: Int? = 0 // 三麦中任务值 下麦为-1
    @SerializedName("big_prize")
    var big_prize: Boolean = false
    var accelerate: Boolean? = false // 是否快速绑定
    /**
     * The JSON key "deadline" fills this field, not deadline_timestamp, which is read from its own
     * key. This value therefore plays no part in seconds.
     */
    @SerializedName("deadline")
    var pk_invite_deadline: Long? = null // pk_invite系列字段 到期时间
    @SerializedName("appliedAt")
    var applyAddPlaymateTime: Long = 0L // 好友申请通知时间
    @SerializedName("not_meng_new")
    var notMengNew: Boolean = false // 不显示萌新标志（超级加好友用）
    @SerializedName("target_leaders")
    var pk_invite_target_leaders: List<Member>? = null
    @SerializedName("asset")
    var assetList: List<Asset> ?= null
    /**
     * The generic JSON key "id" fills this field. It is separate from unique_id and uniq_msg_id,
     * which are read from their own keys.
     */
    @SerializedName("id")
    var id: String? = null // 计费信息等的唯一ID

    var fee_type: String? = null // 计费类型
    @SerializedName("myself")
    var ktv_popular_rank_self: PublicLiveKtvPopularRankBean? = null
    @SerializedName("hot_list")
    var ktv_popular_rank_hot_list: List<PublicLiveKtvPopularRankBean>? = null
    @SerializedName("next_award_time")
    var nextAwardTime: Long = 0L // 下一轮倒计时
    @SerializedName("agreeDeadline")
    var applyAddPlaymateExpiry: Long = 0L // 同意或拒绝通过的倒计时
    var amateur_invite_info: AmateurInviteBean? = null
    var assisted_user_list: ArrayList<String>? = null

    /**
     * Because Gson keeps the initializer when the key is absent, a message is shown unless the
     * server explicitly sends false.
     */
    @SerializedName("need_show")
    var need_show = true//不传默认显示

    /**
     * Ignores the receiver instance and returns a new message built from origin, so it can be
     * called on any instance, e.g. DranoLorRoomMsg().copy(msg). Only the fields assigned in the
     * apply block carry over. Every other field, such as hurt_list, coin or redpacketNum, keeps
     * its constructor default in the result.
     */
    fun copy(origin: DranoLorRoomMsg): DranoLorRoomMsg {
        // Plain assignments make the copy shallow. Lists, gifts, rooms and members are the same
        // objects as in origin, so a change made to one of those objects through either message
        // shows in both.
        return DranoLorRoomMsg().apply {
            msgType = origin.msgType
            scene = origin.scene
            room = origin.room
            mic_area_income_value = origin.mic_area_income_value
            content = origin.content
            // member is not declared in this class; it comes from DranoLorRoomMsgCommon.
            member = origin.member
            target = origin.target
            token = origin.token
            chatMsg = origin.chatMsg
            toast = origin.toast
            song_info = origin.song_info
            task_info = origin.task_info
            members = origin.members
            gift_send = origin.gift_send
            slogan = origin.slogan
            title_slogan = origin.title_slogan
            follow_type = origin.follow_type
            game_id = origin.game_id
            event = origin.event
            game_level = origin.game_level
            cur_timestamp = origin.cur_timestamp
            deadline_timestamp = origin.deadline_timestamp
            member_id = origin.member_id
            // Reading origin.seconds runs its getter at this moment, and writing it here sets only
            // the backing field. Reads on the copy still recompute from the cur_timestamp and
            // deadline_timestamp copied just above.
            seconds = origin.seconds
            reward_price = origin.reward_price
            reward_name = origin.reward_name
            blind_box_name = origin.blind_box_name
            data = origin.data
            ring_pop_data = origin.ring_pop_data
            guanxuan_data = origin.guanxuan_data
            giver = origin.giver
            receiver = origin.receiver
            gift = origin.gift
            scene_type = origin.scene_type
            sender = origin.sender
            relation_state = origin.relation_state
            is_friend = origin.is_friend
            member_only = origin.member_only
            come_from = origin.come_from
            golden_pig_wrap = origin.golden_pig_wrap
            ope = origin.ope
            buy_mount = origin.buy_mount
            official_announcement_data = origin.official_announcement_data
            red_envelope = origin.red_envelope
            min_notify_level = origin.min_notify_level
            family_name = origin.family_name
            gold_num = origin.gold_num
            ty = origin.ty
            random_expression = origin.random_expression
            room_from = origin.room_from
            room_arrive = origin.room_arrive
            activityBanner = origin.activityBanner
            // skill_data is the one field passed through its own copy() call instead of being
            // shared by reference, so the new message gets a separate SkillMsgBean. A null stays
            // null through the safe call.
            skill_data = origin.skill_data?.copy()
            variable = origin.variable
            zego_game_id = origin.zego_game_id
            coin_reward = origin.coin_reward
            applyAddPlaymateTime = origin.applyAddPlaymateTime
            applyAddPlaymateExpiry = origin.applyAddPlaymateExpiry
            big_prize = origin.big_prize
            // need_show has to be copied explicitly because the new instance starts at true.
            // Without this line, a false in origin would be lost.
            need_show =  origin.need_show
        }
    }
}

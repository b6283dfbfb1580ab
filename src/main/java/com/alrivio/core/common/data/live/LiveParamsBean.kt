package com.alrivio.core.common.data.live

import app.gift.select.GiftSelectInfo
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData

/**
 * Parameters for entering a room. Almost every field is nullable and starts unset, so readers must
 * cope with any value being absent.
 */
class LiveParamsBean : JsonBean() {

    var come_from: String? = null

    var scene: String? = null

    var title: String? = null

    var room_id: Int? = null

    var attachment_id: String? = null

    /** 进房类型。public=1全员 sub=2半开放 friend=3好友 other=4异国 follow=5关注 **/
    var enter_type: String? = null

    /** 连麦间模式。1开放 2半开放 3邀请直播间 4动态在线贝壳 5动态离线                                                   贝壳6幸运乱斗 7房主模式 8异国房 **/
    var mode: Int? = null

    var tag: Int? = null

    var sub_tags: List<Int>? = null

    var password: String? = null

    var n_type: Int? = null

    var gameTy: Long? = null

    var recommendId: String? = null

    /**
     * Nullable, yet both flags start as false, so an unset flag reads as false rather than null.
     */
    var notify_friend: Boolean? = false
    var ensure_join: Boolean? = false

    var target_id: String? = null

    /** The room the user was in when this entry started (the referrer), if any. */
    var refer_room_id: String? = null

    var target_nickname: String? = null

    var target_avatar: String? = null

    var h5GameBean: GameInfoBean? = null

    /**
     * 房间类型: 1.voice 普通房-语音 2. game 游戏房 3. content 贝壳房
     */
    var room_type: Int? = null

    /**
     * 游戏分区
     */
    var game_area: String? = null
    /**
     * 审核token
     */
    var token: String? = null

    var theme_title: String? = null

    /**
     * Starts null, unlike the flags above, so unset stays distinct from an explicit false.
     */
    var needCheckInRoom: Boolean? = null


    /**
     * 是否需要在进入房间之前，写入Boss直播位
     */
    var isNeedAutoOpenBoss: Boolean? = null

    /** 在进入房间之前 直接连麦到麦位上 */
    var isAutoOnMic = false


    /** 贝壳房守护送礼 可一次性选择房间内所有成员 来增加送礼礼物数量 buffer. */
    var giftSelectInfo: GiftSelectInfo? = null

    /** 贝壳房守护 是否是从IM消息里 去锁房间的 */
    var needRedirectLandingPage: Boolean? = null


    /** 金猪数据 */
    var gold_pig: PublicLiveHitGoldPigMsgData? = null

    /** 是否展示从首页上往下的红包动画 */
    var isShowFlyRedPacketAnim: Boolean = false

    /** 在sud的game id */
    var sudGameId: Long? = 0
}

/*
 * Models one public live chat message. It carries the message type and meta, the members involved
 * and optional payloads for gifts, room events, games and skills. It also holds display state such
 * as folding and rich text. Two methods decide whether a timed add-playmate request is still open.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.date.TimeUtils
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.alrivio.business.gift.view.panel.bean.LuckyLottoRewardBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillMsgBean
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.bean.RoomBossOpenMsgBean
import com.velneto.bean.RoomBossPublicMessageAttackBean
import display.Displayable

class PublicLiveChatMsgBean : JsonBean() {
    /**
     * Nullable even though it defaults to true, so readers must handle null apart from false.
     */
    var needShowColon: Boolean? = true
    var followType: Int? = 0
    var isRead: Boolean = true
    var is_friend: Boolean = false
    var showType: Int = 0
    var meta_type: String? = null
    var richTextBean: Displayable? = null//富文本
    var isFold: Boolean = false//是否折叠
    var come_from: String? = null

    var meta: Meta? = null
    var member: DranoLorMember? = null
    var msg_type: String? = null
    var addTimeStamp: Long = 0//当前接受到消息时候的时间

    var sender: DranoLorMember? = null
    var target: DranoLorMember? = null
    var receiver: DranoLorMember? = null
    var gift: Gift? = null
    var room_id: Int? = null
    var attentionMember: Member? = null

    //游戏加为好友的过期事件戳
    var expire_at: Long? = null
    //game加为好友发出时间戳,单位s
    var applyAddPlaymateTime: Long = 0
    //game加为好友等待有限时间，单位s
    var applyAddPlaymateExpiry: Long = 0
    //game礼物赠送
    var giftSend: GiftSend? = null
    var preheatActivityBean: PreHeatActivityBean? = null
    var room: DranoLorRoom? = null
    var roomBossOpen: RoomBossOpenMsgBean? = null
    var roomBossAttack: RoomBossPublicMessageAttackBean? = null
    var caravanAttackBean: CaravanAttackBean? = null
    var luckyLottoRewardBean: LuckyLottoRewardBean? = null

    var ext: DranoLorRoomMsgExt? = null
    var skillInfo: SkillMsgBean? = null
    var coinCount: Long = 0
    /**
     * Untyped, so any reader has to cast it to the expected payload type.
     */
    var businessData: Any? = null

    /**
     * 判断加为好友的请求是否在有效期内
     */
    fun isAddPlaymateTimeWithinValidity(): Boolean {
        // The current time is divided by 1000 because both add-playmate fields are in seconds. For
        // example, a request sent at 1000 with expiry 60 stays valid up to 1059; at 1060 the
        // strict comparison turns false.
        val newTime = TimeUtils.currentTimeMillis() / 1000
        return applyAddPlaymateTime + applyAddPlaymateExpiry > newTime
    }
    /**
    * 判断是否限时
    */
    fun isLimitAddPlaymateTime(): Boolean {
        // Both values must be positive. With their defaults of 0, the request counts as having no
        // time limit.
        return applyAddPlaymateTime > 0 && applyAddPlaymateExpiry > 0
    }
}
